/*
 * Looks up AppointmentDetailActivity's views by id, assigns them to its fields, and hooks three
 * buttons to the single onClick, which must tell them apart by the view it receives. unbind nulls
 * every field, removes the three listeners, and may run only once. Every lookup is required, so
 * each id must exist in the activity's layout with the stated view type, or binding fails at once.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds AppointmentDetailActivity's fields and routes the cancel, pay and re-book clicks to onClick.
 */
public class AppointmentDetailActivity_ViewBinding implements Unbinder {
  private AppointmentDetailActivity target;

  /**
   * Holds the cancel button view so unbind can remove its listener.
   */
  private View view2131361937;

  /**
   * Holds the pay button view, for the same reason.
   */
  private View view2131361938;

  /**
   * Holds the re-book button view, for the same reason.
   */
  private View view2131361939;

  @UiThread
  public AppointmentDetailActivity_ViewBinding(AppointmentDetailActivity target) {
    // Searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentDetailActivity_ViewBinding(final AppointmentDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    target.mSeeDoctorTime = Utils.findRequiredViewAsType(source, R.id.clinic_date, "field 'mSeeDoctorTime'", TextView.class);
    target.mSeeDoctorAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mSeeDoctorAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.registrationType = Utils.findRequiredViewAsType(source, R.id.registration_type, "field 'registrationType'", TextView.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mSubmitData = Utils.findRequiredViewAsType(source, R.id.update_date, "field 'mSubmitData'", TextView.class);
    // The same View is stored on mCancel through castView and also kept for unbind; castView fails
    // if the view with that id is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.castView(view, R.id.btn_cancel_appointment, "field 'mCancel'", Button.class);
    view2131361937 = view;
    // Each listener passes the tapped view itself, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'mPay' and method 'onClick'");
    target.mPay = Utils.castView(view, R.id.btn_go_pay, "field 'mPay'", Button.class);
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups need no listener, so they are plain field assignments.
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.mImageType = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'mImageType'", ImageView.class);
    target.mTextType = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_type, "field 'mTextType'", TextView.class);
    target.mTextTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_appointment_register_title, "field 'mTextTypeTitle'", TextView.class);
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_re_sub, "field 'btnReSub' and method 'onClick'");
    target.btnReSub = Utils.castView(view, R.id.btn_re_sub, "field 'btnReSub'", Button.class);
    view2131361939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.subDiagnosticFee = Utils.findRequiredViewAsType(source, R.id.sub_diagnostic_fee, "field 'subDiagnosticFee'", TextView.class);
    target.rl_trade_no = Utils.findRequiredViewAsType(source, R.id.rl_trade_no, "field 'rl_trade_no'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.tradeNo = Utils.findRequiredViewAsType(source, R.id.trade_no, "field 'tradeNo'", TextView.class);
    // The stated class is what gets checked: rl_re_appointment must be a LinearLayout and
    // rl_trade_no a RelativeLayout.
    target.rl_re_appointment = Utils.findRequiredViewAsType(source, R.id.rl_re_appointment, "field 'rl_re_appointment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointmentDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScroll = null;
    target.mSeeDoctorTime = null;
    target.mSeeDoctorAddress = null;
    target.mDepartmentName = null;
    target.registrationType = null;
    target.mPatientName = null;
    target.mSubmitData = null;
    target.mCancel = null;
    target.mPay = null;
    target.mBarCode = null;
    target.mImageType = null;
    target.mTextType = null;
    target.mTextTypeTitle = null;
    target.ll_code = null;
    target.btnReSub = null;
    target.subDiagnosticFee = null;
    target.rl_trade_no = null;
    target.status = null;
    target.tradeNo = null;
    target.rl_re_appointment = null;

    // Only the three clickable views hold listeners; clearing them drops the anonymous listeners
    // that capture target.
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
    view2131361939.setOnClickListener(null);
    view2131361939 = null;
  }
}
