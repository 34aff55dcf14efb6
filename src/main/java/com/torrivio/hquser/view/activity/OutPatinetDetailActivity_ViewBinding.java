/*
 * Binds each of OutPatinetDetailActivity's eleven view fields to the view with the matching id,
 * and unbind sets all of them back to null. Only fields are bound and no click handlers are set,
 * so unbind has no listener to detach. Lookups need the content view to be set first.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class OutPatinetDetailActivity_ViewBinding implements Unbinder {
  private OutPatinetDetailActivity target;

  @UiThread
  public OutPatinetDetailActivity_ViewBinding(OutPatinetDetailActivity target) {
    // Searches the activity's whole decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatinetDetailActivity_ViewBinding(OutPatinetDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message when an id is absent or the
    // view has another type, so the layout and these fields must stay in step.
    target.fee_type = Utils.findRequiredViewAsType(source, R.id.fee_type, "field 'fee_type'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
    target.order_status = Utils.findRequiredViewAsType(source, R.id.order_status, "field 'order_status'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.patient_card = Utils.findRequiredViewAsType(source, R.id.patient_card, "field 'patient_card'", TextView.class);
    target.trade_no = Utils.findRequiredViewAsType(source, R.id.trade_no, "field 'trade_no'", TextView.class);
    target.his_no = Utils.findRequiredViewAsType(source, R.id.his_no, "field 'his_no'", TextView.class);
    target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
    target.pay_name = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'pay_name'", TextView.class);
    target.mBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'mBarCode'", ImageView.class);
    target.bar_code_container = Utils.findRequiredViewAsType(source, R.id.bar_code_container, "field 'bar_code_container'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPatinetDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the activity object is still held.
    target.fee_type = null;
    target.order_amount = null;
    target.order_status = null;
    target.real_name = null;
    target.patient_card = null;
    target.trade_no = null;
    target.his_no = null;
    target.create_time = null;
    target.pay_name = null;
    target.mBarCode = null;
    target.bar_code_container = null;
  }
}
