/*
 * Binds sixteen views from IntelligentActivity's layout into the activity's fields, and sends
 * clicks on fifteen of them to the activity's one onClick method. The constructor finds each id in
 * the source view and casts it to ImageView or Button. It stores the view in the target and, for
 * clickable views, keeps its own reference and attaches a listener. unbind undoes this. It nulls
 * every target field, then detaches each listener through the kept references. Bind once and
 * unbind once, because a second unbind throws.
 */
package com.torrivio.hquser.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class IntelligentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses null here as its marker that the bindings
   * are already cleared.
   */
  private IntelligentActivity target;

  /**
   * These click-view fields hold the same View objects that are assigned to the target's fields.
   * They are kept here so unbind can still reach the views to remove listeners after the target's
   * fields are nulled. imgMain has no such field because it gets no listener.
   */
  private View headClickView;
  private View neckClickView;
  private View chestClickView;
  private View abdomenClickView;
  private View waistClickView;
  private View reproductiveClickView;
  private View hipClickView;
  private View leftLegClickView;
  private View rightLegClickView;
  private View rightArmClickView;
  private View leftArmClickView;
  private View imgPromptClickView;
  private View btnTurnClickView;
  private View iconManClickView;
  private View iconWomanClickView;

  @UiThread
  public IntelligentActivity_ViewBinding(IntelligentActivity target) {
    // Searches the whole window's decor view for the ids, so the activity's content view must
    // already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntelligentActivity_ViewBinding(final IntelligentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent. The description
    // string names the field and method in that error. castView likewise throws if the view is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.head, "field 'mHeadView' and method 'onClick'");
    target.mHeadView = Utils.castView(view, R.id.head, "field 'mHeadView'", ImageView.class);
    headClickView = view;
    // DebouncingOnClickListener filters repeated clicks before calling doClick. Every listener
    // here forwards to the same target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because all fifteen listeners call one method, IntelligentActivity.onClick must tell the
        // views apart, for example by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.neck, "field 'mNeckView' and method 'onClick'");
    target.mNeckView = Utils.castView(view, R.id.neck, "field 'mNeckView'", ImageView.class);
    neckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.chest, "field 'mChestView' and method 'onClick'");
    target.mChestView = Utils.castView(view, R.id.chest, "field 'mChestView'", ImageView.class);
    chestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.abdomen, "field 'mAbdomenView' and method 'onClick'");
    target.mAbdomenView = Utils.castView(view, R.id.abdomen, "field 'mAbdomenView'", ImageView.class);
    abdomenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.waist, "field 'mWaistView' and method 'onClick'");
    target.mWaistView = Utils.castView(view, R.id.waist, "field 'mWaistView'", ImageView.class);
    waistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reproductive, "field 'mReproductiveView' and method 'onClick'");
    target.mReproductiveView = Utils.castView(view, R.id.reproductive, "field 'mReproductiveView'", ImageView.class);
    reproductiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hip, "field 'mHipView' and method 'onClick'");
    target.mHipView = Utils.castView(view, R.id.hip, "field 'mHipView'", ImageView.class);
    hipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_leg, "field 'mLeftLegView' and method 'onClick'");
    target.mLeftLegView = Utils.castView(view, R.id.left_leg, "field 'mLeftLegView'", ImageView.class);
    leftLegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_leg, "field 'mRightLegView' and method 'onClick'");
    target.mRightLegView = Utils.castView(view, R.id.right_leg, "field 'mRightLegView'", ImageView.class);
    rightLegClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_arm, "field 'mRightArmView' and method 'onClick'");
    target.mRightArmView = Utils.castView(view, R.id.right_arm, "field 'mRightArmView'", ImageView.class);
    rightArmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_arm, "field 'mLeftArmView' and method 'onClick'");
    target.mLeftArmView = Utils.castView(view, R.id.left_arm, "field 'mLeftArmView'", ImageView.class);
    leftArmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The prompt image also forwards to the shared onClick, so a tap on it is handled by the same
    // method as the body-part views.
    view = Utils.findRequiredView(source, R.id.img_prompting, "field 'imgPrompt' and method 'onClick'");
    target.imgPrompt = Utils.castView(view, R.id.img_prompting, "field 'imgPrompt'", ImageView.class);
    imgPromptClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgMain is only looked up and typed. With no listener it is never stored in a click-view
    // field, and unbind simply nulls it.
    target.imgMain = Utils.findRequiredViewAsType(source, R.id.img_main, "field 'imgMain'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_turn, "field 'btnTurn' and method 'onClick'");
    // Cast to Button rather than ImageView, so the layout element for btn_turn must be a Button or
    // a subclass.
    target.btnTurn = Utils.castView(view, R.id.btn_turn, "field 'btnTurn'", Button.class);
    btnTurnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // icon_man and icon_woman keep their underscored names both as target fields and in the error
    // descriptions, so renaming a field means changing the string too.
    view = Utils.findRequiredView(source, R.id.icon_man, "field 'icon_man' and method 'onClick'");
    target.icon_man = Utils.castView(view, R.id.icon_man, "field 'icon_man'", ImageView.class);
    iconManClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_woman, "field 'icon_woman' and method 'onClick'");
    target.icon_woman = Utils.castView(view, R.id.icon_woman, "field 'icon_woman'", ImageView.class);
    iconWomanClickView = view;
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
    // The target is copied to a local before this.target is nulled. A repeated call then sees null
    // and throws instead of clearing twice.
    IntelligentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any code in IntelligentActivity that reads these fields gets null. Calls made
    // after unbind must check for that.
    target.mHeadView = null;
    target.mNeckView = null;
    target.mChestView = null;
    target.mAbdomenView = null;
    target.mWaistView = null;
    target.mReproductiveView = null;
    target.mHipView = null;
    target.mLeftLegView = null;
    target.mRightLegView = null;
    target.mRightArmView = null;
    target.mLeftArmView = null;
    target.imgPrompt = null;
    target.imgMain = null;
    target.btnTurn = null;
    target.icon_man = null;
    target.icon_woman = null;

    // Removing each listener drops the anonymous listener that captured the target. Views
    // outliving the binding then no longer hold the activity. The order matters because the kept
    // references are used before they are nulled.
    headClickView.setOnClickListener(null);
    headClickView = null;
    neckClickView.setOnClickListener(null);
    neckClickView = null;
    chestClickView.setOnClickListener(null);
    chestClickView = null;
    abdomenClickView.setOnClickListener(null);
    abdomenClickView = null;
    waistClickView.setOnClickListener(null);
    waistClickView = null;
    reproductiveClickView.setOnClickListener(null);
    reproductiveClickView = null;
    hipClickView.setOnClickListener(null);
    hipClickView = null;
    leftLegClickView.setOnClickListener(null);
    leftLegClickView = null;
    rightLegClickView.setOnClickListener(null);
    rightLegClickView = null;
    rightArmClickView.setOnClickListener(null);
    rightArmClickView = null;
    leftArmClickView.setOnClickListener(null);
    leftArmClickView = null;
    imgPromptClickView.setOnClickListener(null);
    imgPromptClickView = null;
    btnTurnClickView.setOnClickListener(null);
    btnTurnClickView = null;
    iconManClickView.setOnClickListener(null);
    iconManClickView = null;
    iconWomanClickView.setOnClickListener(null);
    iconWomanClickView = null;
  }
}
