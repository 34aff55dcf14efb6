/*
 * Looks up each of PhysicalReportFragment's nine bound views in the given root and assigns them to
 * its fields. A missing id or a wrong view type throws an exception that names the field. unbind
 * nulls the same nine fields. No listeners are installed here; the fragment sets the suggestion
 * click itself once data arrives.
 */
package com.torrivio.hquser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalReportFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can clear the fields and detect a repeated unbind.
   */
  private PhysicalReportFragment target;

  @UiThread
  public PhysicalReportFragment_ViewBinding(PhysicalReportFragment target, View source) {
    this.target = target;

    // Each lookup casts to the declared type, so changing a widget's type in the layout means
    // changing both the fragment field and this call.
    target.txtSugg = Utils.findRequiredViewAsType(source, R.id.txt_sugg, "field 'txtSugg'", TextView.class);
    target.list_result = Utils.findRequiredViewAsType(source, R.id.list_result, "field 'list_result'", ListView.class);
    target.txt_conclusion = Utils.findRequiredViewAsType(source, R.id.txt_conclusion, "field 'txt_conclusion'", TextView.class);
    target.txt_rename = Utils.findRequiredViewAsType(source, R.id.txt_rename, "field 'txt_rename'", TextView.class);
    target.real_name = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'real_name'", TextView.class);
    target.age = Utils.findRequiredViewAsType(source, R.id.age, "field 'age'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    target.inspect_date = Utils.findRequiredViewAsType(source, R.id.inspect_date, "field 'inspect_date'", TextView.class);
    target.txt_doctor = Utils.findRequiredViewAsType(source, R.id.txt_doctor, "field 'txt_doctor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhysicalReportFragment target = this.target;
    // target is nulled right after this check, so only the first unbind clears the fields and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtSugg = null;
    target.list_result = null;
    target.txt_conclusion = null;
    target.txt_rename = null;
    target.real_name = null;
    target.age = null;
    target.sex = null;
    target.inspect_date = null;
    target.txt_doctor = null;
  }
}
