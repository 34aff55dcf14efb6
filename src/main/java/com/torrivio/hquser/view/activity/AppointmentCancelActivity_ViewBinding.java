/*
 * Each bound field is valid from construction until unbind, which nulls the fields and detaches
 * the listener, and may run only once.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds AppointmentCancelActivity's record fields and routes btn_re_sub to onClick.
 */
public class AppointmentCancelActivity_ViewBinding implements Unbinder {
  private AppointmentCancelActivity target;

  /**
   * Kept so unbind can remove the click listener.
   */
  private View view_btn_re_sub;

  @UiThread
  public AppointmentCancelActivity_ViewBinding(AppointmentCancelActivity target) {
    // With no view given, lookups search the window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentCancelActivity_ViewBinding(final AppointmentCancelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view is not of the
    // stated class; the quoted name appears in that error.
    target.mTextTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_title, "field 'mTextTypeTitle'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.registrationType = Utils.findRequiredViewAsType(source, R.id.registration_type, "field 'registrationType'", TextView.class);
    target.mSeeDoctorTime = Utils.findRequiredViewAsType(source, R.id.clinic_date, "field 'mSeeDoctorTime'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.subDiagnosticFee = Utils.findRequiredViewAsType(source, R.id.sub_diagnostic_fee, "field 'subDiagnosticFee'", TextView.class);
    target.mUpdateDate = Utils.findRequiredViewAsType(source, R.id.update_date, "field 'mUpdateDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_sub, "field 'btnReSub' and method 'onClick'");
    target.btnReSub = Utils.castView(view, R.id.btn_re_sub, "field 'btnReSub'", Button.class);
    view_btn_re_sub = view;
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // quick double tap does not open the doctor list twice.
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
    AppointmentCancelActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextTypeTitle = null;
    target.mDepartmentName = null;
    target.registrationType = null;
    target.mSeeDoctorTime = null;
    target.mPatientName = null;
    target.subDiagnosticFee = null;
    target.mUpdateDate = null;
    target.btnReSub = null;

    // Removing the listener drops the anonymous listener that still holds target.
    view_btn_re_sub.setOnClickListener(null);
    view_btn_re_sub = null;
  }
}
