/*
 * Binds PayedFailedActivity's warning text and retry button from a root view, and sends button
 * clicks through ButterKnife's debouncing listener to target.onClick. unbind clears both fields
 * and the listener. A second unbind throws IllegalStateException.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PayedFailedActivity_ViewBinding implements Unbinder {
  private PayedFailedActivity target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View view2131231233;

  @UiThread
  public PayedFailedActivity_ViewBinding(PayedFailedActivity target) {
    // Looks views up under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayedFailedActivity_ViewBinding(final PayedFailedActivity target, View source) {
    this.target = target;

    View view;
    target.txt_warn = Utils.findRequiredViewAsType(source, R.id.txt_warn, "field 'txt_warn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_in_button, "field 'sign_in_button' and method 'onClick'");
    target.sign_in_button = Utils.castView(view, R.id.sign_in_button, "field 'sign_in_button'", Button.class);
    view2131231233 = view;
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
    PayedFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_warn = null;
    target.sign_in_button = null;

    view2131231233.setOnClickListener(null);
    view2131231233 = null;
  }
}
