/*
 * Assigns OutPatientListActivity's five view fields from a root view and sets them back to null on
 * unbind. Each lookup throws if the id is missing or the view has the wrong type. No click
 * listeners are bound here; the activity sets its own at runtime from store events.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class OutPatientListActivity_ViewBinding implements Unbinder {
  private OutPatientListActivity target;

  @UiThread
  public OutPatientListActivity_ViewBinding(OutPatientListActivity target) {
    // Uses the decor view as the root, so the content view must already be set, as onCreate does
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientListActivity_ViewBinding(OutPatientListActivity target, View source) {
    this.target = target;

    target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
    target.listInfo = Utils.findRequiredViewAsType(source, R.id.lst_info, "field 'listInfo'", ExpandableListView.class);
    target.txt_total = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txt_total'", TextView.class);
    target.nothing = Utils.findRequiredViewAsType(source, R.id.nothing, "field 'nothing'", TextView.class);
    target.btn_topay = Utils.findRequiredViewAsType(source, R.id.btn_topay, "field 'btn_topay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutPatientListActivity target = this.target;
    // Unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.listInfo = null;
    target.txt_total = null;
    target.nothing = null;
    target.btn_topay = null;
  }
}
