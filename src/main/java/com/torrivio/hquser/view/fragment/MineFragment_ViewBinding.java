/*
 * Ties MineFragment's two view fields and six click targets to the inflated layout, and undoes
 * both on unbind. Each click target gets a DebouncingOnClickListener that forwards to
 * MineFragment.onClick, where the view id picks the screen. The clickable views are kept in fields
 * so unbind can detach their listeners. A missing id throws during construction, with the
 * description string in the message.
 */
package com.torrivio.hquser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.CircleImage;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View imgHeadView;

  private View rlSettingsView;

  private View appointmentHistoryView;

  private View rlCommonPatientView;

  private View recordPatientView;

  private View recordInhosView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mUserName'", TextView.class);
    // img_head is both a field and a click target, so it is fetched once with findRequiredView and
    // then cast to CircleImage.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'mUserImage' and method 'onClick'");
    target.mUserImage = Utils.castView(view, R.id.img_head, "field 'mUserImage'", CircleImage.class);
    imgHeadView = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been re-enabled on the main thread, so a quick double tap starts one activity. Its enabled
    // flag is shared by all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_settings, "method 'onClick'");
    rlSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment_history, "method 'onClick'");
    appointmentHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_common_patient, "method 'onClick'");
    rlCommonPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_patient, "method 'onClick'");
    recordPatientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_inhos, "method 'onClick'");
    recordInhosView = view;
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
    // A second call throws at the guard below, because the first call clears the target.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserName = null;
    target.mUserImage = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment after unbind.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    rlSettingsView.setOnClickListener(null);
    rlSettingsView = null;
    appointmentHistoryView.setOnClickListener(null);
    appointmentHistoryView = null;
    rlCommonPatientView.setOnClickListener(null);
    rlCommonPatientView = null;
    recordPatientView.setOnClickListener(null);
    recordPatientView = null;
    recordInhosView.setOnClickListener(null);
    recordInhosView = null;
  }
}
