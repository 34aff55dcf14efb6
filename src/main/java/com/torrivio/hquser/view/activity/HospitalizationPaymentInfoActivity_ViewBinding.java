/*
 * Ties HospitalizationPaymentInfoActivity's ten view fields to views in its layout and routes
 * clicks on the pay button to its onClick. Each lookup is required, so a missing id or a wrong
 * view class fails at binding time and names the field. unbind nulls every field, detaches the pay
 * button's listener and can run only once.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class HospitalizationPaymentInfoActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentInfoActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view the field points to.
   */
  private View btnTopayView;

  @UiThread
  public HospitalizationPaymentInfoActivity_ViewBinding(HospitalizationPaymentInfoActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final because the anonymous listener below captures it.
   */
  @UiThread
  public HospitalizationPaymentInfoActivity_ViewBinding(final HospitalizationPaymentInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.remain_amt = Utils.findRequiredViewAsType(source, R.id.remain_amt, "field 'remain_amt'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.hos_id = Utils.findRequiredViewAsType(source, R.id.hos_id, "field 'hos_id'", TextView.class);
    target.hos_area = Utils.findRequiredViewAsType(source, R.id.hos_area, "field 'hos_area'", TextView.class);
    target.department = Utils.findRequiredViewAsType(source, R.id.department, "field 'department'", TextView.class);
    target.totle_amt = Utils.findRequiredViewAsType(source, R.id.totle_amt, "field 'totle_amt'", TextView.class);
    target.used_amt = Utils.findRequiredViewAsType(source, R.id.used_amt, "field 'used_amt'", TextView.class);
    target.txt_emlpty = Utils.findRequiredViewAsType(source, R.id.txt_emlpty, "field 'txt_emlpty'", TextView.class);
    target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
    // One lookup feeds both the btn_topay field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_topay, "field 'btn_topay' and method 'onClick'");
    target.btn_topay = Utils.castView(view, R.id.btn_topay, "field 'btn_topay'", TextView.class);
    btnTopayView = view;
    // Rapid repeat taps are debounced, so a double tap starts HosToPayActivity once.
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
    HospitalizationPaymentInfoActivity target = this.target;
    // A second unbind finds target cleared and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remain_amt = null;
    target.real_name = null;
    target.hos_id = null;
    target.hos_area = null;
    target.department = null;
    target.totle_amt = null;
    target.used_amt = null;
    target.txt_emlpty = null;
    target.ll_data = null;
    target.btn_topay = null;

    // Without this the view would keep a listener that still points at the activity after
    // unbinding.
    btnTopayView.setOnClickListener(null);
    btnTopayView = null;
  }
}
