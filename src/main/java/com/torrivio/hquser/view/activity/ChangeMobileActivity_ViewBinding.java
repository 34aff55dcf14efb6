/*
 * Connects ChangeMobileActivity's five fields to views under a root and sends clicks on the
 * complete and send-code buttons to its onClick. Each lookup throws if the id is missing or the
 * view has another class, so the layout must hold all five ids. unbind nulls the fields, removes
 * both listeners and throws if called again.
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

public class ChangeMobileActivity_ViewBinding implements Unbinder {
  private ChangeMobileActivity target;

  /**
   * The binding keeps these itself so unbind can detach the listeners after the target's fields
   * are nulled.
   */
  private View btnCompleteView;
  private View sendVerifyCodeView;

  @UiThread
  public ChangeMobileActivity_ViewBinding(ChangeMobileActivity target) {
    // The root is the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMobileActivity_ViewBinding(final ChangeMobileActivity target, View source) {
    this.target = target;

    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEt'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
    View view;
    // One lookup serves both the Button field and the listener, so both refer to the same view.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'mCompleteBtn' and method 'onClick'");
    target.mCompleteBtn = Utils.castView(view, R.id.btn_complete, "field 'mCompleteBtn'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'mSendCodeBtn' and method 'onClick'");
    target.mSendCodeBtn = Utils.castView(view, R.id.send_verify_code, "field 'mSendCodeBtn'", Button.class);
    sendVerifyCodeView = view;
    // Debouncing drops a second tap that lands before the first is handled, on top of onClick's
    // own canSendVerify check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCurrentMobile = Utils.findRequiredViewAsType(source, R.id.current_mobile, "field 'mCurrentMobile'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMobileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.mMobileEt = null;
    target.mVerifyCode = null;
    target.mCompleteBtn = null;
    target.mSendCodeBtn = null;
    target.mCurrentMobile = null;

    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
  }
}
