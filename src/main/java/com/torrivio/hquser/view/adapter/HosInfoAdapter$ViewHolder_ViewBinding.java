/*
 * Connects the three views of a hospital-info row holder to an inflated row and releases them. The
 * constructor looks each view up by id and type, and unbind nulls the same three fields once,
 * throwing if called again.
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

public class HosInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HosInfoAdapter.ViewHolder target;

  @UiThread
  public HosInfoAdapter$ViewHolder_ViewBinding(HosInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws here, with the quoted field name in the message.
    target.imgArrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'imgArrow'", ImageView.class);
    target.area_name = Utils.findRequiredViewAsType(source, R.id.area_name, "field 'area_name'", TextView.class);
    target.area_name_content = Utils.findRequiredViewAsType(source, R.id.area_name_content, "field 'area_name_content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HosInfoAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a second unbind fail the check above.
    this.target = null;

    // Releases the view references so the row can be collected while the holder object lives on.
    target.imgArrow = null;
    target.area_name = null;
    target.area_name_content = null;
  }
}
