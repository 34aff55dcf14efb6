/*
 * Performs the ButterKnife binding for QueueDepActivity. The constructor looks up the queue list
 * and the update-time view and assigns them into the activity's fields. It then attaches one
 * shared debouncing click listener to the add, update and delete buttons, which forwards to the
 * activity's onClick. unbind reverses this by nulling the activity's fields and removing the
 * listeners, and it may run only once.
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
 * Binds QueueDepActivity's queue list and update time, and routes the three reminder buttons to
 * onClick.
 */
public class QueueDepActivity_ViewBinding implements Unbinder {
  private QueueDepActivity target;

  private View view_btn_add_remind;

  private View view_btn_update_remind;

  private View view_btn_delete_remind;

  @UiThread
  public QueueDepActivity_ViewBinding(QueueDepActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QueueDepActivity_ViewBinding(final QueueDepActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type, instead of leaving the field null.
    target.mQueueList = Utils.findRequiredViewAsType(source, R.id.lv_queue, "field 'mQueueList'", ListView.class);
    target.mUpdateTime = Utils.findRequiredViewAsType(source, R.id.txt_update, "field 'mUpdateTime'", TextView.class);
    // One listener instance serves all three buttons, and onClick tells them apart by view id. The
    // debouncing base class ignores repeat clicks that arrive too close together.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.btn_add_remind, "method 'onClick'");
    // Each button is kept so that unbind can remove its listener.
    view_btn_add_remind = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_update_remind, "method 'onClick'");
    view_btn_update_remind = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.btn_delete_remind, "method 'onClick'");
    view_btn_delete_remind = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    QueueDepActivity target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are touched, which marks the binding as released.
    this.target = null;

    target.mQueueList = null;
    target.mUpdateTime = null;

    view_btn_add_remind.setOnClickListener(null);
    view_btn_add_remind = null;
    view_btn_update_remind.setOnClickListener(null);
    view_btn_update_remind = null;
    view_btn_delete_remind.setOnClickListener(null);
    view_btn_delete_remind = null;
  }
}
