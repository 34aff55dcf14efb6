/*
 * Finds OutPatientRecordActivity's list, name text and empty view in the layout, stores them in
 * its fields, and routes clicks on rl_patient_info to its onClick. unbind reverses both steps.
 * Each lookup throws, naming the field, if the view is missing or has another type.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class OutPatientRecordActivity_ViewBinding implements Unbinder {
  private OutPatientRecordActivity target;

  private View viewRlPatientInfo;

  @UiThread
  public OutPatientRecordActivity_ViewBinding(OutPatientRecordActivity target) {
    // The one-argument form searches the whole window decor view, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientRecordActivity_ViewBinding(final OutPatientRecordActivity target, View source) {
    this.target = target;

    View view;
    target.lstPay = Utils.findRequiredViewAsType(source, R.id.list_pay, "field 'lstPay'", ExpandableListView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    viewRlPatientInfo = view;
    // DebouncingOnClickListener drops quick repeat clicks before calling onClick.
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
    OutPatientRecordActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstPay = null;
    target.txtName = null;
    target.rl_empty = null;

    // Removing the listener drops its hold on the activity.
    viewRlPatientInfo.setOnClickListener(null);
    viewRlPatientInfo = null;
  }
}
