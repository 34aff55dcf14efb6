/*
 * Assigns the four TextViews of DepartmentIntroduceActivity from its layout and clears them on
 * unbind. There are no click handlers, so unbind() only nulls fields. Each lookup is required and
 * type-checked, so a missing id, or a view that is not a TextView, fails at bind time.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds DepartmentIntroduceActivity's four text fields.
 */
public class DepartmentIntroduceActivity_ViewBinding implements Unbinder {
  private DepartmentIntroduceActivity target;

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(DepartmentIntroduceActivity target) {
    // Searches the window's decor view, which holds the layout only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepartmentIntroduceActivity_ViewBinding(DepartmentIntroduceActivity target, View source) {
    this.target = target;

    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentFeature = Utils.findRequiredViewAsType(source, R.id.depart_feature, "field 'mDepartmentFeature'", TextView.class);
    target.mIntroduction = Utils.findRequiredViewAsType(source, R.id.txt_introduction, "field 'mIntroduction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepartmentIntroduceActivity target = this.target;
    // Rejects a second unbind() so that misuse surfaces instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDepartmentName = null;
    target.mDepartmentAddress = null;
    target.mDepartmentFeature = null;
    target.mIntroduction = null;
  }
}
