/*
 * Looks up the WebView with id web_view and stores it in SatisfactionWebActivity.mWebView, and
 * unbind sets that field back to null. The one-argument constructor searches from the activity
 * window's decor view. A missing or mistyped view throws at lookup.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class SatisfactionWebActivity_ViewBinding implements Unbinder {
  private SatisfactionWebActivity target;

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SatisfactionWebActivity_ViewBinding(SatisfactionWebActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SatisfactionWebActivity target = this.target;
    // A second call finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
  }
}
