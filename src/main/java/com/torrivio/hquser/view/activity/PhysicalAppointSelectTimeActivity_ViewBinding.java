/*
 * Binds PhysicalAppointSelectTimeActivity's annotated fields to views found under a source view,
 * and sends clicks on the confirm and show views to the activity's onClick. It keeps both clicked
 * views so that unbind can remove their listeners and null every bound field. A second unbind
 * throws.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalAppointSelectTimeActivity_ViewBinding implements Unbinder {
  private PhysicalAppointSelectTimeActivity target;

  private View view2131231229;

  private View view2131230846;

  @UiThread
  public PhysicalAppointSelectTimeActivity_ViewBinding(PhysicalAppointSelectTimeActivity target) {
    // The decor view is used as the root, so this only finds the views after setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointSelectTimeActivity_ViewBinding(final PhysicalAppointSelectTimeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the field name
    // is put in the message.
    target.package_name = Utils.findRequiredViewAsType(source, R.id.package_name, "field 'package_name'", TextView.class);
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gv_select_data, "field 'gridView'", GridView.class);
    target.schedule_date = Utils.findRequiredViewAsType(source, R.id.schedule_date, "field 'schedule_date'", TextView.class);
    target.source_num = Utils.findRequiredViewAsType(source, R.id.source_num, "field 'source_num'", TextView.class);
    target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", TextView.class);
    // The confirm view is looked up once and then used both for the field cast and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", Button.class);
    view2131230846 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // show has a click handler but no field, so it is kept only here for unbind.
    view = Utils.findRequiredView(source, R.id.show, "method 'onClick'");
    view2131231229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalAppointSelectTimeActivity target = this.target;
    // Clearing target first makes a second call fail here instead of dereferencing nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.package_name = null;
    target.year = null;
    target.gridView = null;
    target.schedule_date = null;
    target.source_num = null;
    target.note = null;
    target.confirm = null;

    // Removing the listeners stops the views from holding the activity after unbind.
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131231229.setOnClickListener(null);
    view2131231229 = null;
  }
}
