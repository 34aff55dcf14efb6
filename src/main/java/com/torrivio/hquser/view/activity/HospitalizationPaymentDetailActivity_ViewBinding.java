/*
 * Ties HospitalizationPaymentDetailActivity's twelve view fields to views in its layout. Each
 * lookup is required and typed, so a missing id or a mismatched view class fails during binding
 * with the field named in the message. No click listeners are attached, so unbind only nulls the
 * fields. unbind runs only once; a second call throws.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class HospitalizationPaymentDetailActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must come before binding.
   */
  @UiThread
  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any root view can be passed, as long as it contains every id looked up below.
   */
  @UiThread
  public HospitalizationPaymentDetailActivity_ViewBinding(HospitalizationPaymentDetailActivity target,
      View source) {
    this.target = target;

    // The lookup order does not matter; each field depends only on its own id being present.
    target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.patientno = Utils.findRequiredViewAsType(source, R.id.patientno, "field 'patientno'", TextView.class);
    target.inpatient_area = Utils.findRequiredViewAsType(source, R.id.inpatient_area, "field 'inpatient_area'", TextView.class);
    target.bed_no = Utils.findRequiredViewAsType(source, R.id.bed_no, "field 'bed_no'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_amount_in_words = Utils.findRequiredViewAsType(source, R.id.order_amount_in_words, "field 'order_amount_in_words'", TextView.class);
    target.pay_type_name = Utils.findRequiredViewAsType(source, R.id.pay_type_name, "field 'pay_type_name'", TextView.class);
    target.serial_number = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serial_number'", TextView.class);
    target.invoiceNo = Utils.findRequiredViewAsType(source, R.id.invoiceNo, "field 'invoiceNo'", TextView.class);
    target.pay_update_time = Utils.findRequiredViewAsType(source, R.id.pay_update_time, "field 'pay_update_time'", TextView.class);
    // The only field bound as ImageView. The rest are TextViews.
    target.img_print = Utils.findRequiredViewAsType(source, R.id.img_print, "field 'img_print'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalizationPaymentDetailActivity target = this.target;
    // Refuses a second call rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fee_type = null;
    target.real_name = null;
    target.patientno = null;
    target.inpatient_area = null;
    target.bed_no = null;
    target.order_amount = null;
    target.order_amount_in_words = null;
    target.pay_type_name = null;
    target.serial_number = null;
    target.invoiceNo = null;
    target.pay_update_time = null;
    target.img_print = null;
  }
}
