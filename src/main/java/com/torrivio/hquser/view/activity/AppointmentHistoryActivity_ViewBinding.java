/*
 * Connects AppointmentHistoryActivity's four annotated view fields to views found by id, and sends
 * clicks on the patient-info panel to the activity's onClick through a debouncing listener. unbind
 * reverses every assignment.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class AppointmentHistoryActivity_ViewBinding implements Unbinder {
  private AppointmentHistoryActivity target;

  private View rlPatientInfoView;

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(AppointmentHistoryActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentHistoryActivity_ViewBinding(final AppointmentHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    target.mAppointmentHistoryList = Utils.findRequiredViewAsType(source, R.id.appointment_history_list, "field 'mAppointmentHistoryList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mPatientName'", TextView.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mEmptyView'", RelativeLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    // The panel is kept in a field only so that unbind can detach its click listener.
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    rlPatientInfoView = view;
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
    AppointmentHistoryActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppointmentHistoryList = null;
    target.mPatientName = null;
    target.mEmptyView = null;
    target.tvEmpty = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    rlPatientInfoView.setOnClickListener(null);
    rlPatientInfoView = null;
  }
}
