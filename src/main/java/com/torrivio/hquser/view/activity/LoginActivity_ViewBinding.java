/*
 * Binds the login screen's views into fields of a LoginActivity and sends clicks from seven views
 * to its single onClick method. The constructor looks up each id under a source view and stores
 * the view on the target. For each clickable view it also keeps its own reference in a view2131…
 * field, so unbind can detach that listener later. unbind is meant to run once after construction:
 * it clears the target's fields and every stored listener, and a second call throws.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first thing in unbind; a null here is how unbind spots a
   * repeated call.
   */
  private LoginActivity target;

  /**
   * Each of these seven fields holds one clickable view, and in this class it is used only so
   * unbind can remove that view's listener.
   */
  private View view2131230959;

  private View view2131231379;

  private View view2131231394;

  private View view2131230919;

  private View view2131231224;

  private View view2131231233;

  private View view2131230750;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so every bound id may sit anywhere in the
    // activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has a different class. If a
    // layout drops any of these ids, binding fails in the constructor instead of leaving a null
    // field.
    target.mMobileView = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileView'", EditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", EditText.class);
    target.verify_code = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verify_code'", EditText.class);
    target.checkBtn = Utils.findRequiredViewAsType(source, R.id.check_btn, "field 'checkBtn'", CheckBox.class);
    target.img_clear = Utils.findRequiredViewAsType(source, R.id.img_clear, "field 'img_clear'", ImageView.class);
    // For a clickable field the view is found once and cast into the field. That same instance
    // gets the listener and is kept for unbind. The description string names both the field and
    // the method, so an error points at both.
    view = Utils.findRequiredView(source, R.id.img_eye, "field 'imgEye' and method 'onClick'");
    target.imgEye = Utils.castView(view, R.id.img_eye, "field 'imgEye'", ImageView.class);
    view2131230959 = view;
    // DebouncingOnClickListener drops quick repeat clicks, so a double tap reaches onClick once.
    // Each listener passes the clicked view on, so onClick must tell the seven sources apart by
    // that view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast.
    target.view_line1 = Utils.findRequiredView(source, R.id.view_line1, "field 'view_line1'");
    target.rl_send_code = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rl_send_code'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_login, "field 'txtLogin' and method 'onClick'");
    target.txtLogin = Utils.castView(view, R.id.txt_login, "field 'txtLogin'", TextView.class);
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_regist, "field 'txtRegist' and method 'onClick'");
    target.txtRegist = Utils.castView(view, R.id.txt_regist, "field 'txtRegist'", TextView.class);
    view2131231394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = Utils.castView(view, R.id.forget_password, "field 'forgetPwd'", TextView.class);
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llRegist = Utils.findRequiredViewAsType(source, R.id.ll_regist, "field 'llRegist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    view2131231224 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.sign_in_button, "field 'btnLogin'", Button.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement view gets a click handler but no field on the target, so this class holds the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'onClick'");
    view2131230750 = view;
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
    // The target is copied to a local and this.target is nulled before any other work. A second
    // unbind therefore throws instead of touching the activity again.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's references are cleared here; the views stay in the window.
    target.mMobileView = null;
    target.mPasswordView = null;
    target.verify_code = null;
    target.checkBtn = null;
    target.img_clear = null;
    target.imgEye = null;
    target.view_line1 = null;
    target.rl_send_code = null;
    target.txtLogin = null;
    target.txtRegist = null;
    target.forgetPwd = null;
    target.llRegist = null;
    target.send_verify_code = null;
    target.btnLogin = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the target activity. Every one of these calls relies on the constructor having set all
    // seven fields.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
    view2131231394.setOnClickListener(null);
    view2131231394 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131230750.setOnClickListener(null);
    view2131230750 = null;
  }
}
