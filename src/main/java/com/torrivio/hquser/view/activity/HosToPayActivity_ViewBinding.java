/*
 * Wires HosToPayActivity's layout to its fields: four TextViews for the stay, the amount EditText,
 * and the pay button's click routed to onClick. unbind() reverses each assignment and removes the
 * listener, throwing if called again. The field names here must match the activity's snake_case
 * names, so renaming either side needs the other changed too.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds HosToPayActivity's stay fields and amount, and routes btn_topay to onClick.
 */
public class HosToPayActivity_ViewBinding implements Unbinder {
  private HosToPayActivity target;

  /**
   * The only reference to the pay button, kept to remove its listener in unbind().
   */
  private View view_btn_topay;

  @UiThread
  public HosToPayActivity_ViewBinding(HosToPayActivity target) {
    // Relies on setContentView having run, since the lookups start at the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HosToPayActivity_ViewBinding(final HosToPayActivity target, View source) {
    this.target = target;

    View view;
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.hos_id = Utils.findRequiredViewAsType(source, R.id.hos_id, "field 'hos_id'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.remain_amt = Utils.findRequiredViewAsType(source, R.id.remain_amt, "field 'remain_amt'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_topay, "method 'onClick'");
    view_btn_topay = view;
    // Debounced so a rapid double tap does not reach onClick twice and create two prepay orders.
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
    HosToPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.real_name = null;
    target.hos_id = null;
    target.department = null;
    target.remain_amt = null;
    target.edtMoney = null;

    view_btn_topay.setOnClickListener(null);
    view_btn_topay = null;
  }
}
