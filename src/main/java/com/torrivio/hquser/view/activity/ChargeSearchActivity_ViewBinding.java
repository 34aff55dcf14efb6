/*
 * Each field is valid from construction until unbind, which nulls the fields and removes the one
 * listener, and may run only once.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.LoadMoreListView;

/**
 * Binds ChargeSearchActivity's lists and panels and routes the iv_search_delete click to onClick.
 */
public class ChargeSearchActivity_ViewBinding implements Unbinder {
  private ChargeSearchActivity target;

  private View view2131362104;

  @UiThread
  public ChargeSearchActivity_ViewBinding(ChargeSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChargeSearchActivity_ViewBinding(final ChargeSearchActivity target, View source) {
    this.target = target;

    View view;
    // lv_search must be a LoadMoreListView; rl_search_empty and search_history are bound as plain
    // View, so any view type passes there.
    target.mSearchList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchList'", LoadMoreListView.class);
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    // The delete icon has no field on the activity; only the view is kept, so that unbind can
    // reach its listener.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    view2131362104 = view;
    // Taps pass through the debouncing listener to onClick with the icon view as argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargeSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchList = null;
    target.mSearchContentEmpty = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;

    // The icon view is nulled here after its listener is removed, since no activity field refers
    // to it.
    view2131362104.setOnClickListener(null);
    view2131362104 = null;
  }
}
