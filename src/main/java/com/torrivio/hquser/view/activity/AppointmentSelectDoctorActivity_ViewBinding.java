/*
 * Connects the activity's views to its fields, routes clicks on the two tabs to its onClick, and
 * undoes both in unbind.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class AppointmentSelectDoctorActivity_ViewBinding implements Unbinder {
  private AppointmentSelectDoctorActivity target;

  private View view2131230910;

  private View view2131230920;

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(AppointmentSelectDoctorActivity target) {
    // Without a given root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentSelectDoctorActivity_ViewBinding(final AppointmentSelectDoctorActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names both the field and the
    // method that depend on it.
    view = Utils.findRequiredView(source, R.id.expert_outpatient, "field 'mExpertOutpatient' and method 'onClick'");
    target.mExpertOutpatient = Utils.castView(view, R.id.expert_outpatient, "field 'mExpertOutpatient'", CheckedTextView.class);
    // The view is kept so unbind can remove its click listener later.
    view2131230910 = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.general_clinic, "field 'mGeneralClinic' and method 'onClick'");
    target.mGeneralClinic = Utils.castView(view, R.id.general_clinic, "field 'mGeneralClinic'", CheckedTextView.class);
    view2131230920 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHospitalDepartmentDoctorPager = Utils.findRequiredViewAsType(source, R.id.vp_hospital_department_doctor_pager, "field 'mHospitalDepartmentDoctorPager'", ViewPager.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.tv_empty_bg, "field 'rlNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentSelectDoctorActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExpertOutpatient = null;
    target.mGeneralClinic = null;
    target.mHospitalDepartmentDoctorPager = null;
    target.rlNodata = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131230920.setOnClickListener(null);
    view2131230920 = null;
  }
}
