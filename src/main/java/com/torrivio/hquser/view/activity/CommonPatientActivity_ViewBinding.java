/*
 * Connects CommonPatientActivity's layout to its fields and click handler. The constructor looks
 * up the patient list and the empty text by id and wires the add button. unbind() undoes all of
 * it, and only once. The lookups are required, so a layout missing any of the three ids fails at
 * bind time instead of leaving a null field.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

/**
 * Binds CommonPatientActivity's list and empty text and routes the add button to onClick.
 */
public class CommonPatientActivity_ViewBinding implements Unbinder {
  private CommonPatientActivity target;

  /**
   * Kept so unbind() can detach the listener, because the add button has no field on the activity.
   */
  private View view_btn_add_patient;

  @UiThread
  public CommonPatientActivity_ViewBinding(CommonPatientActivity target) {
    // Searches from the window's decor view, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientActivity_ViewBinding(final CommonPatientActivity target, View source) {
    this.target = target;

    View view;
    target.mPatientListView = Utils.findRequiredViewAsType(source, R.id.lv_patient, "field 'mPatientListView'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "method 'onClick'");
    view_btn_add_patient = view;
    // The debouncing listener ignores repeat taps that arrive before the first one is handled, so
    // a double tap reaches onClick once.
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
    CommonPatientActivity target = this.target;
    // A second unbind() throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientListView = null;
    target.txtEmpty = null;

    view_btn_add_patient.setOnClickListener(null);
    view_btn_add_patient = null;
  }
}
