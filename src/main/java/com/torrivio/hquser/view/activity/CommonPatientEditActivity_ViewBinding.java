/*
 * Connects CommonPatientEditActivity's view fields and click handling to its layout. The
 * constructor looks up each required view by id, casts it into the matching field of the target,
 * and gives six views a DebouncingOnClickListener that forwards to target.onClick. The six
 * view-typed fields here keep those clickable views so unbind can detach their listeners later.
 * unbind clears the target reference, nulls every bound field, removes the listeners, and throws
 * if it is called a second time.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class CommonPatientEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value here is how unbind detects a
   * repeated call.
   */
  private CommonPatientEditActivity target;

  /**
   * Each of these six fields holds one view that gets a click listener in the constructor (this
   * one holds the relationship selector); they are kept only so unbind can remove those listeners.
   */
  private View view2131230853;

  private View view2131231224;

  private View view2131230777;

  private View view2131230783;

  private View view2131230805;

  private View view2131231219;

  @UiThread
  public CommonPatientEditActivity_ViewBinding(CommonPatientEditActivity target) {
    // Binds against the window's decor view, so the content view must already be set; onCreate
    // calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonPatientEditActivity_ViewBinding(final CommonPatientEditActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.mPatientName = Utils.findRequiredViewAsType(source, R.id.et_patient_name, "field 'mPatientName'", EditText.class);
    target.mPatientIdCard = Utils.findRequiredViewAsType(source, R.id.et_patient_card, "field 'mPatientIdCard'", EditText.class);
    target.mPatientPhone = Utils.findRequiredViewAsType(source, R.id.et_patient_phone, "field 'mPatientPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A view that is both a field and a click target is found once, then cast into its field and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'send_verify_code' and method 'onClick'");
    target.send_verify_code = Utils.castView(view, R.id.send_verify_code, "field 'send_verify_code'", Button.class);
    view2131231224 = view;
    // DebouncingOnClickListener ignores a click that follows closely on one already handled, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAddPatientContent = Utils.findRequiredViewAsType(source, R.id.ll_add_patient, "field 'mAddPatientContent'", LinearLayout.class);
    target.mEditPatientLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_patient, "field 'mEditPatientLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ct_relationship, "field 'mRelationshipSelector' and method 'onClick'");
    target.mRelationshipSelector = Utils.castView(view, R.id.ct_relationship, "field 'mRelationshipSelector'", CheckedTextView.class);
    view2131230853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mScroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScroll'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_patient, "field 'mSubmitBtn' and method 'onClick'");
    target.mSubmitBtn = Utils.castView(view, R.id.btn_add_patient, "field 'mSubmitBtn'", Button.class);
    view2131230777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDefaultSwitch = Utils.findRequiredViewAsType(source, R.id.default_switch, "field 'mDefaultSwitch'", Switch.class);
    target.mDefaultHint = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'mDefaultHint'", TextView.class);
    target.rlSelectNo = Utils.findRequiredViewAsType(source, R.id.rl_selectno, "field 'rlSelectNo'", RelativeLayout.class);
    target.etSelectNo = Utils.findRequiredViewAsType(source, R.id.et_selectno, "field 'etSelectNo'", EditText.class);
    // lineselect is declared as a plain View, so only its presence is checked and no cast is
    // needed.
    target.lineselect = Utils.findRequiredView(source, R.id.lineselect, "field 'lineselect'");
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    // see_example, btn_del_patient and btn_save_patient have no field in the activity; they are
    // held only in this class's view fields for the listener cleanup.
    view = Utils.findRequiredView(source, R.id.see_example, "method 'onClick'");
    view2131231219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_del_patient, "method 'onClick'");
    view2131230783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_patient, "method 'onClick'");
    view2131230805 = view;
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
    CommonPatientEditActivity target = this.target;
    // Because target is cleared before any field, a second unbind throws instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPatientName = null;
    target.mPatientIdCard = null;
    target.mPatientPhone = null;
    target.etCode = null;
    target.send_verify_code = null;
    target.mAddPatientContent = null;
    target.mEditPatientLl = null;
    target.mRelationshipSelector = null;
    target.mScroll = null;
    target.mSubmitBtn = null;
    target.mDefaultSwitch = null;
    target.mDefaultHint = null;
    target.rlSelectNo = null;
    target.etSelectNo = null;
    target.lineselect = null;
    target.llCode = null;
    target.ivBarCode = null;

    // Removing each listener drops the anonymous listener and its reference to the activity.
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131230853.setOnClickListener(null);
    view2131230853 = null;
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131231219.setOnClickListener(null);
    view2131231219 = null;
    view2131230783.setOnClickListener(null);
    view2131230783 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
