/*
 * Binds eighteen views of the exam booking detail screen to fields of PhysicalDetailActivity.
 * Three of them, the two cancel buttons and the pay button, also get a click listener that calls
 * the activity's single onClick. The three clickable views are also kept in private fields. unbind
 * uses them to clear all eighteen fields and detach the listeners.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds PhysicalDetailActivity's fields and routes the pay and both cancel clicks to onClick.
 */
public class PhysicalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws.
   */
  private PhysicalDetailActivity target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener.
   */
  private View view2131361938;

  private View view2131362092;

  private View view2131361937;

  @UiThread
  public PhysicalDetailActivity_ViewBinding(PhysicalDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalDetailActivity_ViewBinding(final PhysicalDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, between its lookup and its cast.
    View view;
    target.llCancel = Utils.findRequiredViewAsType(source, R.id.ll_cancel, "field 'llCancel'", LinearLayout.class);
    target.pay_status = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'pay_status'", TextView.class);
    target.tv_appointment_type = Utils.findRequiredViewAsType(source, R.id.tv_appointment_type, "field 'tv_appointment_type'", TextView.class);
    target.iv_appointment_register_type = Utils.findRequiredViewAsType(source, R.id.iv_appointment_register_type, "field 'iv_appointment_register_type'", ImageView.class);
    target.patient_name = Utils.findRequiredViewAsType(source, R.id.patient_name, "field 'patient_name'", TextView.class);
    target.patient_gender = Utils.findRequiredViewAsType(source, R.id.patient_gender, "field 'patient_gender'", TextView.class);
    target.marriage = Utils.findRequiredViewAsType(source, R.id.marriage, "field 'marriage'", TextView.class);
    target.patient_id_card = Utils.findRequiredViewAsType(source, R.id.patient_id_card, "field 'patient_id_card'", TextView.class);
    target.patient_phone = Utils.findRequiredViewAsType(source, R.id.patient_phone, "field 'patient_phone'", TextView.class);
    // findRequiredView throws if the id is missing. The text names both the field and the method
    // for that error.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel' and method 'onClick'");
    // castView throws if the view is not a Button.
    target.btn_cancel = Utils.castView(view, R.id.btn_cancel, "field 'btn_cancel'", Button.class);
    view2131362092 = view;
    // The debouncing listener ignores a further click until the current one has been handled, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three buttons reach the same onClick, which must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btn_go_pay' and method 'onClick'");
    target.btn_go_pay = Utils.castView(view, R.id.btn_go_pay, "field 'btn_go_pay'", Button.class);
    view2131361938 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_re_appointment = Utils.findRequiredViewAsType(source, R.id.rl_re_appointment, "field 'rl_re_appointment'", LinearLayout.class);
    target.submit_time = Utils.findRequiredViewAsType(source, R.id.submit_time, "field 'submit_time'", TextView.class);
    target.schedule_time = Utils.findRequiredViewAsType(source, R.id.schedule_time, "field 'schedule_time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.package_name = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'package_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel_appointment, "field 'btn_cancel_appointment' and method 'onClick'");
    target.btn_cancel_appointment = Utils.castView(view, R.id.btn_cancel_appointment, "field 'btn_cancel_appointment'", Button.class);
    view2131361937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_appointment_title = Utils.findRequiredViewAsType(source, R.id.tv_appointment_title, "field 'tv_appointment_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at once.
    this.target = null;

    target.llCancel = null;
    target.pay_status = null;
    target.tv_appointment_type = null;
    target.iv_appointment_register_type = null;
    target.patient_name = null;
    target.patient_gender = null;
    target.marriage = null;
    target.patient_id_card = null;
    target.patient_phone = null;
    target.btn_cancel = null;
    target.btn_go_pay = null;
    target.rl_re_appointment = null;
    target.submit_time = null;
    target.schedule_time = null;
    target.price = null;
    target.package_name = null;
    target.btn_cancel_appointment = null;
    target.tv_appointment_title = null;

    // Removing the listeners stops the views from holding the target through the anonymous
    // classes.
    view2131361938.setOnClickListener(null);
    view2131361938 = null;
    view2131362092.setOnClickListener(null);
    view2131362092 = null;
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
  }
}
