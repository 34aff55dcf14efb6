/*
 * Binds PhysicalInfoFragment's expandable list and empty-state layout from the given root view,
 * and throws if either id is missing or has the wrong view type. unbind nulls both fields, and a
 * second call throws IllegalStateException.
 */
package com.torrivio.hquser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalInfoFragment_ViewBinding implements Unbinder {
  private PhysicalInfoFragment target;

  @UiThread
  public PhysicalInfoFragment_ViewBinding(PhysicalInfoFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listView'", ExpandableListView.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any later unbind call.
    this.target = null;

    target.listView = null;
    target.rl_empty = null;
  }
}
