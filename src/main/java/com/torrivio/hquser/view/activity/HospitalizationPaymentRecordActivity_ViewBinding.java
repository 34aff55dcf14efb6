/*
 * Binds three views of the payment record screen to the activity's fields and releases them on
 * unbind. A constructor looks each view up by id in the given root and stores it on the target.
 * unbind then clears the same fields.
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

/**
 * Binds HospitalizationPaymentRecordActivity's patient name, record list and empty text.
 */
public class HospitalizationPaymentRecordActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private HospitalizationPaymentRecordActivity target;

  @UiThread
  public HospitalizationPaymentRecordActivity_ViewBinding(HospitalizationPaymentRecordActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the whole content;
    // the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalizationPaymentRecordActivity_ViewBinding(HospitalizationPaymentRecordActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.txtName = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'txtName'", TextView.class);
    target.lvRecord = Utils.findRequiredViewAsType(source, R.id.lv_record, "field 'lvRecord'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospitalizationPaymentRecordActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtName = null;
    target.lvRecord = null;
    target.txtEmpty = null;
  }
}
