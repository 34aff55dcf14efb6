/*
 * Binds the lstAppoint ListView and the txt_emlpty TextView of PhysicalAppointListActivity from
 * the source view, using the window's decor view by default. It fails if either view is missing or
 * has another type. unbind sets both fields to null and rejects a second call with
 * IllegalStateException, because the first call clears target.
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

public class PhysicalAppointListActivity_ViewBinding implements Unbinder {
  private PhysicalAppointListActivity target;

  @UiThread
  public PhysicalAppointListActivity_ViewBinding(PhysicalAppointListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointListActivity_ViewBinding(PhysicalAppointListActivity target, View source) {
    this.target = target;

    target.lstAppoint = Utils.findRequiredViewAsType(source, R.id.lst_appoint_list, "field 'lstAppoint'", ListView.class);
    target.txt_emlpty = Utils.findRequiredViewAsType(source, R.id.txt_emlpty, "field 'txt_emlpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstAppoint = null;
    target.txt_emlpty = null;
  }
}
