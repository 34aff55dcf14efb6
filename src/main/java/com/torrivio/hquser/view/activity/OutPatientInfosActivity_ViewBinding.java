/*
 * Assigns OutPatientInfosActivity's three view fields from a root view and clears them on unbind.
 * Each lookup throws if the layout lacks the id or the view has the wrong type.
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

public class OutPatientInfosActivity_ViewBinding implements Unbinder {
  private OutPatientInfosActivity target;

  @UiThread
  public OutPatientInfosActivity_ViewBinding(OutPatientInfosActivity target) {
    // Uses the decor view as the root, so it must run after setContentView, as onCreate does
    // before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientInfosActivity_ViewBinding(OutPatientInfosActivity target, View source) {
    this.target = target;

    target.listInfo = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'listInfo'", ListView.class);
    target.item_name = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'item_name'", TextView.class);
    target.order_amount = Utils.findRequiredViewAsType(source, R.id.order_amount, "field 'order_amount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPatientInfosActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listInfo = null;
    target.item_name = null;
    target.order_amount = null;
  }
}
