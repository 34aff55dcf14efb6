/*
 * Fills the view fields of the clinic row holder from an inflated row and later clears them,
 * following ButterKnife's Unbinder contract. The constructor looks up each of the nine views by
 * resource id and stores it on the holder. unbind detaches the holder and nulls the same nine
 * fields, and it may run only once per binding.
 */
package com.torrivio.hquser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.CHScrollView;

public class GeneralClinicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value afterwards marks the binding as
   * spent.
   */
  private GeneralClinicAdapter.ViewHolder target;

  @UiThread
  public GeneralClinicAdapter$ViewHolder_ViewBinding(GeneralClinicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted text names the field in that error.
    target.mDoctorLogo = Utils.findRequiredViewAsType(source, R.id.iv_doctor_logo, "field 'mDoctorLogo'", ImageView.class);
    target.mDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'mDoctorName'", TextView.class);
    target.mDoctorTitle = Utils.findRequiredViewAsType(source, R.id.doc_title, "field 'mDoctorTitle'", TextView.class);
    target.mDoctorDes = Utils.findRequiredViewAsType(source, R.id.tv_doctor_des, "field 'mDoctorDes'", TextView.class);
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mAppointmentData'", CHScrollView.class);
    target.gvSelectData = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gvSelectData'", GridView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mEmpty'", TextView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.tv_department, "field 'mDepartment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralClinicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call hits the check above and throws
    // instead of running twice.
    this.target = null;

    // Dropping every view reference lets the row's views be collected even while the holder object
    // stays reachable.
    target.mDoctorLogo = null;
    target.mDoctorName = null;
    target.mDoctorTitle = null;
    target.mDoctorDes = null;
    target.mAppointmentData = null;
    target.gvSelectData = null;
    target.mEmpty = null;
    target.mShowMoreArrow = null;
    target.mDepartment = null;
  }
}
