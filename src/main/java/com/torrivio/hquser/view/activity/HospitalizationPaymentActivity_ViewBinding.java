/*
 * Ties HospitalizationPaymentActivity's view fields to views in its layout and sends clicks on the
 * next button and the exchange text to its onClick. Every lookup is required, so a missing id or a
 * view of the wrong type fails during binding and names the field. unbind clears both the fields
 * and the listeners, and can run only once.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class HospitalizationPaymentActivity_ViewBinding implements Unbinder {
  private HospitalizationPaymentActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view.
   */
  private View btnNextView;

  /**
   * The exchange text has no field in the activity, so this reference is the only way to detach
   * its listener.
   */
  private View txtExchangeView;

  @UiThread
  public HospitalizationPaymentActivity_ViewBinding(HospitalizationPaymentActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // binding happens.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalizationPaymentActivity_ViewBinding(final HospitalizationPaymentActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtCommName = Utils.findRequiredViewAsType(source, R.id.txt_comm_name, "field 'txtCommName'", TextView.class);
    target.txtWarn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txtWarn'", TextView.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'edtName'", TextView.class);
    target.edtHosId = Utils.findRequiredViewAsType(source, R.id.tv_hos_id, "field 'edtHosId'", EditText.class);
    // One lookup serves both the btnNext field and its listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap reaches onClick once
    // instead of opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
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
    HospitalizationPaymentActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtCommName = null;
    target.txtWarn = null;
    target.edtName = null;
    target.edtHosId = null;
    target.btnNext = null;
    target.hasPatient = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
  }
}
