/*
 * Looks up the txt_info TextView by id in the source view, using the activity's decor view when
 * none is given, and assigns it to PhysicalAppointFailedActivity.txt_info. It fails if the view is
 * absent or is not a TextView. unbind clears that field, and calling it twice throws because
 * target is nulled first.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalAppointFailedActivity_ViewBinding implements Unbinder {
  private PhysicalAppointFailedActivity target;

  @UiThread
  public PhysicalAppointFailedActivity_ViewBinding(PhysicalAppointFailedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointFailedActivity_ViewBinding(PhysicalAppointFailedActivity target,
      View source) {
    this.target = target;

    target.txt_info = Utils.findRequiredViewAsType(source, R.id.txt_info, "field 'txt_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_info = null;
  }
}
