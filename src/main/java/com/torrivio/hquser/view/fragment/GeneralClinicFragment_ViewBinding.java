/*
 * Connects GeneralClinicFragment's view fields to its inflated layout when ButterKnife.bind runs,
 * and clears them again on unbind. The constructor looks up each id in the given root view and
 * assigns it to the matching field. Utils.findRequiredViewAsType throws when an id is absent or
 * has the wrong view type, naming the field in its message. unbind nulls the same eight fields and
 * drops the target.
 */
package com.torrivio.hquser.view.fragment;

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

public class GeneralClinicFragment_ViewBinding implements Unbinder {
  private GeneralClinicFragment target;

  /**
   * Reads views from source, so it needs the layout already inflated; the quoted field names are
   * used only in error messages.
   */
  @UiThread
  public GeneralClinicFragment_ViewBinding(GeneralClinicFragment target, View source) {
    this.target = target;

    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.iv_department_logo, "field 'mDepartmentLogo'", ImageView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.tv_department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.tv_department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.depart_feature, "field 'mDepartmentFeature'", TextView.class);
    target.mAppointmentDataEmpty = Utils.findRequiredViewAsType(source, R.id.appointment_data_empty, "field 'mAppointmentDataEmpty'", TextView.class);
    target.mAppointmentData = Utils.findRequiredViewAsType(source, R.id.item_scroll_title, "field 'mAppointmentData'", CHScrollView.class);
    target.gvSelectData = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gvSelectData'", GridView.class);
    target.mShowMoreArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow_des, "field 'mShowMoreArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralClinicFragment target = this.target;
    // Makes unbind single-use: the target is cleared just below, so a second call fails here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentLogo = null;
    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentFeature = null;
    target.mAppointmentDataEmpty = null;
    target.mAppointmentData = null;
    target.gvSelectData = null;
    target.mShowMoreArrow = null;
  }
}
