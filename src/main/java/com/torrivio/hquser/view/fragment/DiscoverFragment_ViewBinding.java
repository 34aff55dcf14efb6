/*
 * Wires a DiscoverFragment's grid to its field when bound, and on unbind sets that field back to
 * null so the fragment no longer holds the view.
 */
package com.torrivio.hquser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds the grid; a missing id throws at bind time.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; that null is how a repeated unbind is detected.
   */
  private DiscoverFragment target;

  @UiThread
  public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
    this.target = target;

    target.gvDiscover = Utils.findRequiredViewAsType(source, R.id.gv_discover, "field 'gvDiscover'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws instead of passing silently, because the first one already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvDiscover = null;
  }
}
