/*
 * Stores the lst_view ListView in SelectMedicalNoActivity.lst_view and forwards clicks on the
 * confirm view to the activity's onClick through a DebouncingOnClickListener. The confirm view is
 * kept so unbind can detach its listener. unbind clears the target first, so calling it twice
 * throws IllegalStateException.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class SelectMedicalNoActivity_ViewBinding implements Unbinder {
  private SelectMedicalNoActivity target;

  private View confirmView;

  @UiThread
  public SelectMedicalNoActivity_ViewBinding(SelectMedicalNoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectMedicalNoActivity_ViewBinding(final SelectMedicalNoActivity target, View source) {
    this.target = target;

    View view;
    target.lst_view = Utils.findRequiredViewAsType(source, R.id.lst_view, "field 'lst_view'", ListView.class);
    // The "method 'onClick'" description is what a missing confirm view's error message will name.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmView = view;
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
    SelectMedicalNoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lst_view = null;

    // Detaching the listener releases the anonymous listener's hold on the activity through the
    // confirm view.
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
