/*
 * Connects OutPatientActivity's fields to views found under a root view and routes clicks from
 * three views to the activity's onClick. The constructor looks up each view, throwing if a
 * required one is absent, assigns five activity fields and keeps the three clickable views in its
 * own fields. unbind must then be called once: it nulls the activity's fields and detaches the
 * listeners.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class OutPatientActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterward, which is how a second unbind is detected.
   */
  private OutPatientActivity target;

  private View btnNextView;

  private View txtExchangeView;

  private View tvAddPatientView;

  @UiThread
  public OutPatientActivity_ViewBinding(OutPatientActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutPatientActivity_ViewBinding(final OutPatientActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // The debouncing listener drops a click that follows another too quickly, so one quick double
    // tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.tv_patient_name, "field 'mPatientName'", TextView.class);
    target.mPatientIDCard = Utils.findRequiredViewAsType(source, R.id.tv_patient_id_card_content, "field 'mPatientIDCard'", TextView.class);
    target.noPatient = Utils.findRequiredView(source, R.id.no_patient, "field 'noPatient'");
    target.hasPatient = Utils.findRequiredView(source, R.id.select_patient, "field 'hasPatient'");
    // This view is only a click target; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.txt_exchange, "method 'onClick'");
    txtExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_patient, "method 'onClick'");
    tvAddPatientView = view;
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
    OutPatientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.mPatientName = null;
    target.mPatientIDCard = null;
    target.noPatient = null;
    target.hasPatient = null;

    // Detaching the listeners drops their references to the activity, whose fields were nulled
    // above.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    txtExchangeView.setOnClickListener(null);
    txtExchangeView = null;
    tvAddPatientView.setOnClickListener(null);
    tvAddPatientView = null;
  }
}
