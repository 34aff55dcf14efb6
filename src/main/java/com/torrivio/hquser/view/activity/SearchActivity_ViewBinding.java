/*
 * Binds SearchActivity's two ListViews and two container views, and routes clicks on
 * iv_search_delete to the activity's onClick. The delete view is kept in a field so unbind can
 * remove its listener. After unbind, the activity fields and that reference are null, and a second
 * unbind throws IllegalStateException.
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

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View ivSearchDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mSearchContentList = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'mSearchContentList'", ListView.class);
    target.mSearchContentEmpty = Utils.findRequiredView(source, R.id.rl_search_empty, "field 'mSearchContentEmpty'");
    target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.lv_search_history, "field 'mSearchHistory'", ListView.class);
    target.mSearchHistoryContent = Utils.findRequiredView(source, R.id.search_history, "field 'mSearchHistoryContent'");
    // The description names the method, so the error for a missing view points at onClick rather
    // than at a field.
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "method 'onClick'");
    ivSearchDeleteView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // the view to the activity.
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchContentList = null;
    target.mSearchContentEmpty = null;
    target.mSearchHistory = null;
    target.mSearchHistoryContent = null;

    // Removing the listener drops the anonymous listener's hold on the activity through the delete
    // view.
    ivSearchDeleteView.setOnClickListener(null);
    ivSearchDeleteView = null;
  }
}
