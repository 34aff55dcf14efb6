/*
 * Binds ForgetPwdActivity's two mode panels, its text inputs and its send-code button. Both the
 * send-code and complete buttons go to the same onClick, which tells them apart by view id.
 * unbind() releases every field and both listeners, and only once. The lookups are required, so a
 * layout lacking any bound id fails as soon as the binding is made.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds the two mode panels, the inputs and the send-code button, and routes both button clicks
 * to onClick.
 */
public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  /**
   * Held so unbind() can detach the listener; this view is also the activity's mSendCodeBtn.
   */
  private View sendVerifyCodeView;
  /**
   * The complete button has no activity field, so this is the only reference kept to it.
   */
  private View btnCompleteView;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.llForget = Utils.findRequiredViewAsType(source, R.id.ll_forget, "field 'llForget'", LinearLayout.class);
    target.llModify = Utils.findRequiredViewAsType(source, R.id.ll_modify, "field 'llModify'", LinearLayout.class);
    target.mMobileEt = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileEt'", EditText.class);
    target.mVerifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'mVerifyCode'", EditText.class);
    // One lookup serves both the field and the listener, so the view is found once and then cast.
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'mSendCodeBtn' and method 'onClick'");
    // castView checks that the found view is a Button and fails, naming the field, if it is not.
    target.mSendCodeBtn = Utils.castView(view, R.id.send_verify_code, "field 'mSendCodeBtn'", Button.class);
    sendVerifyCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mOldPwd = Utils.findRequiredViewAsType(source, R.id.pwd_old, "field 'mOldPwd'", EditText.class);
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onClick'");
    btnCompleteView = view;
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
    ForgetPwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llForget = null;
    target.llModify = null;
    target.mMobileEt = null;
    target.mVerifyCode = null;
    target.mSendCodeBtn = null;
    target.mOldPwd = null;
    target.mPassword = null;

    // Each listener captures the activity, so removing it stops a retained view from keeping the
    // activity reachable.
    sendVerifyCodeView.setOnClickListener(null);
    sendVerifyCodeView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
