/*
 * Binds a RecommendDepartListAdapter.DepartViewHolder to one row. The constructor looks up six
 * required views by id into the holder's fields, throwing if any is missing or of the wrong type,
 * and routes clicks on the to_sub view to the holder's onClick. unbind must run at most once: it
 * nulls the fields and the stored target, and detaches the click listener.
 */
package com.torrivio.hquser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class RecommendDepartListAdapter$DepartViewHolder_ViewBinding implements Unbinder {
  private RecommendDepartListAdapter.DepartViewHolder target;

  /**
   * Kept only so that unbind can remove its click listener.
   */
  private View toSubView;

  @UiThread
  public RecommendDepartListAdapter$DepartViewHolder_ViewBinding(final RecommendDepartListAdapter.DepartViewHolder target, View source) {
    this.target = target;

    target.mRecommendPosition = Utils.findRequiredViewAsType(source, R.id.recommend_depart_position, "field 'mRecommendPosition'", TextView.class);
    target.mTotalSource = Utils.findRequiredViewAsType(source, R.id.source_total, "field 'mTotalSource'", TextView.class);
    target.mLeftSource = Utils.findRequiredViewAsType(source, R.id.source_left, "field 'mLeftSource'", TextView.class);
    target.mDepartmentAddress = Utils.findRequiredViewAsType(source, R.id.department_address, "field 'mDepartmentAddress'", TextView.class);
    target.mDepartmentName = Utils.findRequiredViewAsType(source, R.id.department_name, "field 'mDepartmentName'", TextView.class);
    target.mDepartmentLogo = Utils.findRequiredViewAsType(source, R.id.department_logo, "field 'mDepartmentLogo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.to_sub, "method 'onClick'");
    toSubView = view;
    // DebouncingOnClickListener drops a further click that arrives before its posted re-enable
    // runs, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendDepartListAdapter.DepartViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecommendPosition = null;
    target.mTotalSource = null;
    target.mLeftSource = null;
    target.mDepartmentAddress = null;
    target.mDepartmentName = null;
    target.mDepartmentLogo = null;

    // Detaching the listener stops a later click from calling onClick on a holder whose view
    // fields are already null.
    toSubView.setOnClickListener(null);
    toSubView = null;
  }
}
