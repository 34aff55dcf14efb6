/*
 * Connects the annotated fields and click handler of PhysicalAppointActivity to views in its
 * layout. The constructor looks up each view by id in the source view, which is the window's decor
 * view when only the activity is given, and fails if a view is missing or has the wrong type. The
 * patient row and the submit button each get a debouncing listener that forwards to
 * target.onClick. unbind undoes all of this, and a second call throws.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class PhysicalAppointActivity_ViewBinding implements Unbinder {
  private PhysicalAppointActivity target;

  /**
   * Kept so unbind can remove the click listener from the patient info row.
   */
  private View view2131756240;

  /**
   * Kept so unbind can remove the click listener from the submit button.
   */
  private View view2131756242;

  @UiThread
  public PhysicalAppointActivity_ViewBinding(PhysicalAppointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhysicalAppointActivity_ViewBinding(final PhysicalAppointActivity target, View source) {
    this.target = target;

    View view;
    target.rbMarriage = Utils.findRequiredViewAsType(source, R.id.rb_marriage, "field 'rbMarriage'", RadioGroup.class);
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'mPatientName'", TextView.class);
    target.sName = Utils.findRequiredViewAsType(source, R.id.name, "field 'sName'", TextView.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'idCard'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_patient_info, "method 'onClick'");
    view2131756240 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps starts the picker
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view2131756242 = view;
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
    PhysicalAppointActivity target = this.target;
    // target also serves as the bound flag. Once it is null, unbind has already run and a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMarriage = null;
    target.mPatientName = null;
    target.sName = null;
    target.idCard = null;
    target.mobile = null;
    target.sex = null;

    // Listeners are cleared on the views themselves so they stop calling into the activity after
    // unbind.
    view2131756240.setOnClickListener(null);
    view2131756240 = null;
    view2131756242.setOnClickListener(null);
    view2131756242 = null;
  }
}
