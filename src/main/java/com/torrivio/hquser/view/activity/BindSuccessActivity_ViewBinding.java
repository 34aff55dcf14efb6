/*
 * Wires a BindSuccessActivity's four text fields and its confirm click through ButterKnife lookups
 * from a root view, and undoes this in unbind. The constructor throws if any id is missing or has
 * the wrong view class. unbind clears the fields and the confirm listener, and it throws if it is
 * called a second time.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View confirmView;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    target.realName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realName'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'tvPhone'", TextView.class);
    target.serialNumber = Utils.findRequiredViewAsType(source, R.id.serial_number, "field 'serialNumber'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    // Kept only so unbind can remove its listener; the target has no field for the confirm view.
    confirmView = view;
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
    BindSuccessActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.realName = null;
    target.idCard = null;
    target.tvPhone = null;
    target.serialNumber = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
