/*
 * Binds a PhysicalTimeAdapter.ViewHolder's subTime field to the row's sub_time TextView, throwing
 * if that view is missing or of another type. unbind clears the field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.torrivio.hquser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhysicalTimeAdapter.ViewHolder target;

  @UiThread
  public PhysicalTimeAdapter$ViewHolder_ViewBinding(PhysicalTimeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subTime = null;
  }
}
