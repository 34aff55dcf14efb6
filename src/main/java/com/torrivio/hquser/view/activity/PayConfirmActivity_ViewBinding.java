/*
 * Binds PayConfirmActivity's total text, pay radio group and pay button from a root view, and
 * routes button clicks through ButterKnife's debouncing listener to target.onClick. Each lookup is
 * required, so a missing id or wrong type fails at bind time. unbind clears these fields and the
 * listener, and a second call throws IllegalStateException.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PayConfirmActivity_ViewBinding implements Unbinder {
  private PayConfirmActivity target;

  /**
   * Kept so unbind can detach the click listener from the pay button.
   */
  private View view2131230793;

  @UiThread
  public PayConfirmActivity_ViewBinding(PayConfirmActivity target) {
    // Views are looked up from the activity window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayConfirmActivity_ViewBinding(final PayConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'mTotalMoney'", TextView.class);
    target.mPayGroup = Utils.findRequiredViewAsType(source, R.id.pay_group, "field 'mPayGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_go_pay, "field 'btnToPay' and method 'onClick'");
    target.btnToPay = Utils.castView(view, R.id.btn_go_pay, "field 'btnToPay'", Button.class);
    view2131230793 = view;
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
    PayConfirmActivity target = this.target;
    // Because target is nulled right after this check, any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalMoney = null;
    target.mPayGroup = null;
    target.btnToPay = null;

    view2131230793.setOnClickListener(null);
    view2131230793 = null;
  }
}
