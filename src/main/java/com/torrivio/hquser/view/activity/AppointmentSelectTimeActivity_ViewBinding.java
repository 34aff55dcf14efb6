/*
 * Binds the views of an AppointmentSelectTimeActivity's layout to its fields and sends clicks from
 * three views to its onClick, using ButterKnife's Utils lookups and DebouncingOnClickListener. The
 * constructor resolves every field from one root view and throws when a required id is missing or
 * its view has the wrong class. unbind later nulls those fields and detaches the listeners. The
 * three click views are kept in this binding's own fields so that unbind can still reach them
 * after the target's references are gone, and unbind may run only once.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.CircleImage;

public class AppointmentSelectTimeActivity_ViewBinding implements Unbinder {
  private AppointmentSelectTimeActivity target;

  /**
   * Held so unbind can remove listeners; only the submit button is also stored on the target, the
   * other two views live here alone.
   */
  private View btnSubmitAppointView;
  private View tvAddPatientView;
  private View txtExchangeView;

  @UiThread
  public AppointmentSelectTimeActivity_ViewBinding(AppointmentSelectTimeActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window and
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectTimeActivity_ViewBinding(final AppointmentSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not the named class; the
    // quoted text only names the field in that error.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", CircleImage.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorType = Utils.findRequiredViewAsType(source, R.id.tv_doctor_type, "field 'mDoctorType'", TextView.class);
    target.tvDep = Utils.findRequiredViewAsType(source, R.id.tv_dep, "field 'tvDep'", TextView.class);
    target.mDoctorCost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_cost, "field 'mDoctorCost'", TextView.class);
    target.mClinicTime = Utils.findRequiredViewAsType(source, R.id.tv_clinic_time, "field 'mClinicTime'", TextView.class);
    target.mClinicWeek = Utils.findRequiredViewAsType(source, R.id.tv_clinic_week, "field 'mClinicWeek'", TextView.class);
    // One lookup serves both the typed field and the listener, so the field and the click handler
    // refer to the same button.
    view = Utils.findRequiredView(source, R.id.btn_submit_appoint, "field 'mSubmitAppointment' and method 'onClick'");
    target.mSubmitAppointment = Utils.castView(view, R.id.btn_submit_appoint, "field 'mSubmitAppointment'", Button.class);
    btnSubmitAppointView = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScheduleList = Utils.findRequiredViewAsType(source, R.id.schedule_list, "field 'mScheduleList'", RecyclerView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.mPatientIDCardHint = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card, "field 'mPatientIDCardHint'", TextView.class);
    target.mTimeSelected = Utils.findRequiredViewAsType(source, R.id.txt_selected, "field 'mTimeSelected'", TextView.class);
    // noPatient and hasPatient are bound as plain View, so no class check applies to them.
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    target.llCast = Utils.findRequiredViewAsType(source, R.id.ll_cast, "field 'llCast'", LinearLayout.class);
    // The add-patient and exchange views only forward clicks; no field on the target holds them.
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    tvAddPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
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
    AppointmentSelectTimeActivity target = this.target;
    // Because target was set to null on the first call, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields drops its references into the view tree.
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorType = null;
    target.tvDep = null;
    target.mDoctorCost = null;
    target.mClinicTime = null;
    target.mClinicWeek = null;
    target.mSubmitAppointment = null;
    target.mScheduleList = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.mPatientIDCardHint = null;
    target.mTimeSelected = null;
    target.noPatient = null;
    target.hasPatient = null;
    target.llCast = null;

    // Detaching listeners stops these views from holding anonymous classes that reference the
    // target.
    btnSubmitAppointView.setOnClickListener(null);
    btnSubmitAppointView = null;
    tvAddPatientView.setOnClickListener(null);
    tvAddPatientView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
  }
}
