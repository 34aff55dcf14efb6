/*
 * Binds HospitalizationCostActivity's date, total, list and empty text. Taps on the two
 * day-stepping text views go to onClick, which picks the direction by view id. Both clickable
 * views are kept in private fields so unbind() can detach their listeners after clearing the
 * activity's fields. A second unbind() throws.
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
 * Binds HospitalizationCostActivity's day, total, list and empty text, and routes the previous and
 * next day buttons to onClick.
 */
public class HospitalizationCostActivity_ViewBinding implements Unbinder {
  private HospitalizationCostActivity target;

  /**
   * txt_before and txt_after have no activity fields, so these are the only references held to
   * them.
   */
  private View view_txt_before;

  private View view_txt_after;

  @UiThread
  public HospitalizationCostActivity_ViewBinding(HospitalizationCostActivity target) {
    // Uses the decor view as the search root, so call it only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HospitalizationCostActivity_ViewBinding(final HospitalizationCostActivity target, View source) {
    this.target = target;

    View view;
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txtDate'", TextView.class);
    target.txtTotal = Utils.findRequiredViewAsType(source, R.id.txt_total, "field 'txtTotal'", TextView.class);
    target.lvCost = Utils.findRequiredViewAsType(source, R.id.lv_cost, "field 'lvCost'", ListView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_before, "method 'onClick'");
    view_txt_before = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The same local is reused for the second view once the first listener is set.
    view = Utils.findRequiredView(source, R.id.txt_after, "method 'onClick'");
    view_txt_after = view;
    // Debouncing keeps a fast double tap from moving the day twice and sending two queries.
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
    HospitalizationCostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDate = null;
    target.txtTotal = null;
    target.lvCost = null;
    target.txtEmpty = null;

    view_txt_before.setOnClickListener(null);
    view_txt_before = null;
    view_txt_after.setOnClickListener(null);
    view_txt_after = null;
  }
}
