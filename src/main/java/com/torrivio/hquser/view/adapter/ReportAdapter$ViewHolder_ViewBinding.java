/*
 * Wires a ReportAdapter.ViewHolder to one report row. The constructor finds six required views by
 * id and stores each in the matching holder field, throwing if any is absent or of another type.
 * unbind reads the target once and refuses a second call with IllegalStateException. It then
 * clears the stored target and all six fields, so the holder no longer references the row's views.
 */
package com.torrivio.hquser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class ReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ViewHolder target;

  @UiThread
  public ReportAdapter$ViewHolder_ViewBinding(ReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.img_arrow, "field 'imgArrow'", ImageView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", TextView.class);
    target.txtRename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txtRename'", TextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtHosArea = Utils.findRequiredViewAsType(source, R.id.txt_hos_area, "field 'txtHosArea'", TextView.class);
    target.txtDep = Utils.findRequiredViewAsType(source, R.id.txt_dep, "field 'txtDep'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes any later unbind fail fast.
    this.target = null;

    target.imgArrow = null;
    target.txtStatus = null;
    target.txtRename = null;
    target.txtDate = null;
    target.txtHosArea = null;
    target.txtDep = null;
  }
}
