/*
 * Connects OutPatientFragment's bound fields and click handler to views inside the given root. The
 * constructor looks up the grid, bind prompt and banner, and sends clicks on ll_appointment to
 * target.onClick. unbind undoes each of these steps. Both are marked to run on the UI thread.
 */
package com.torrivio.hquser.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torrivio.hquser.R;

public class OutPatientFragment_ViewBinding implements Unbinder {
    private OutPatientFragment target;

    /**
     * Kept so that unbind can remove the click listener installed on this view.
     */
    private View view2131231011;

    @UiThread
    public OutPatientFragment_ViewBinding(final OutPatientFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type, and the
        // message names the field.
        target.gvHome = Utils.findRequiredViewAsType(source, R.id.gv_home, "field 'gvHome'", GridView.class);
        target.txtTobond = Utils.findRequiredViewAsType(source, R.id.txt_tobond, "field 'txtTobond'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_appointment, "method 'onClick'");
        view2131231011 = view;
        // The debouncing listener forwards to target.onClick with the clicked view, whose id picks
        // the branch in the fragment's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OutPatientFragment target = this.target;
        // target is nulled just below, so a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gvHome = null;
        target.txtTobond = null;
        target.banner = null;

        // Detaching the listener drops the anonymous class's reference to the fragment.
        view2131231011.setOnClickListener(null);
        view2131231011 = null;
    }
}
