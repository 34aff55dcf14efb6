/*
 * Binds and later releases the single time-label view of a day cell holder. It finds the view by
 * resource id on construction and nulls it in unbind, which may run only once.
 */
package com.torrivio.hquser.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class GeneralDataListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GeneralDataListAdapter.ViewHolder target;

  @UiThread
  public GeneralDataListAdapter$ViewHolder_ViewBinding(GeneralDataListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout lacks the id or the view is not a TextView.
    target.subTime = Utils.findRequiredViewAsType(source, R.id.sub_time, "field 'subTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GeneralDataListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind fails the null check above.
    this.target = null;

    target.subTime = null;
  }
}
