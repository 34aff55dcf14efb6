/*
 * Assigns InHospitalFragment's grid and banner fields from the inflated layout, throwing if either
 * id is missing or has the wrong type. unbind nulls both fields and clears the target, so a second
 * unbind throws IllegalStateException.
 */
package com.torrivio.hquser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class InHospitalFragment_ViewBinding implements Unbinder {
  private InHospitalFragment target;

  @UiThread
  public InHospitalFragment_ViewBinding(InHospitalFragment target, View source) {
    this.target = target;

    target.gvInhospital = Utils.findRequiredViewAsType(source, R.id.gv_inhospital, "field 'gvInhospital'", GridView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InHospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvInhospital = null;
    target.banner = null;
  }
}
