/*
 * Connects AppointmentSelectDepartActivity's seven annotated view fields to views found by id.
 * Both ListViews get item-click listeners that forward to the activity's single onItemClick
 * method, which tells the two lists apart by the parent's id. unbind clears the fields and
 * detaches both listeners. Only the two lists are also kept in private fields, because they are
 * the only views that get listeners here. The search field's click handling is set up by the
 * activity itself.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class AppointmentSelectDepartActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDepartActivity target;

  private View listParentView;

  private View listChildView;

  @UiThread
  public AppointmentSelectDepartActivity_ViewBinding(AppointmentSelectDepartActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDepartActivity_ViewBinding(final AppointmentSelectDepartActivity target,
      View source) {
    this.target = target;

    View view;
    target.mFasterAppointmentList = Utils.findRequiredViewAsType(source, R.id.faster_appointment_list, "field 'mFasterAppointmentList'", RecyclerView.class);
    target.mFasterAppointmentContent = Utils.findRequiredViewAsType(source, R.id.ll_faster_appointment, "field 'mFasterAppointmentContent'", LinearLayout.class);
    // Each list is found once as a plain View, then cast to ListView for the field, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.list_parent, "field 'mListParent' and method 'onItemClick'");
    target.mListParent = Utils.castView(view, R.id.list_parent, "field 'mListParent'", ListView.class);
    listParentView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.list_child, "field 'mListChild' and method 'onItemClick'");
    target.mListChild = Utils.castView(view, R.id.list_child, "field 'mListChild'", ListView.class);
    listChildView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.search, "field 'edtSearch'", TextView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDepartActivity target = this.target;
    // Bindings can be cleared only once. A repeat call throws rather than silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFasterAppointmentList = null;
    target.mFasterAppointmentContent = null;
    target.mListParent = null;
    target.mListChild = null;
    target.edtSearch = null;
    target.rlEmpty = null;
    target.rlSearch = null;

    ((AdapterView<?>) listParentView).setOnItemClickListener(null);
    listParentView = null;
    ((AdapterView<?>) listChildView).setOnItemClickListener(null);
    listChildView = null;
  }
}
