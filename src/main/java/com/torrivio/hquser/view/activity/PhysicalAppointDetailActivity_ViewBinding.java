/*
 * Binds the package name TextView and the item ListView of PhysicalAppointDetailActivity from the
 * source view, which defaults to the window's decor view. It fails at once if either id is missing
 * or has the wrong type. unbind nulls both fields, and a second call throws IllegalStateException
 * because the first call clears target.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalAppointDetailActivity_ViewBinding implements Unbinder {
  private PhysicalAppointDetailActivity target;

  @UiThread
  public PhysicalAppointDetailActivity_ViewBinding(PhysicalAppointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointDetailActivity_ViewBinding(PhysicalAppointDetailActivity target,
      View source) {
    this.target = target;

    target.package_name = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'package_name'", TextView.class);
    target.lst_appoint_list = Utils.findRequiredViewAsType(source, R.id.lst_appoint_list, "field 'lst_appoint_list'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.package_name = null;
    target.lst_appoint_list = null;
  }
}
