package com.torrivio.hquser.view.widget;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrivio.hquser.R;

/**
 * Drives the title bar (layout_header) already inflated in a screen: its title and its back
 * button.
 */
public class HeaderBar {
    private final AppCompatActivity mActivity;
    private final ImageView mBack;
    private final TextView mTitle;

    /**
     * For an activity whose content view includes layout_header; call after setContentView.
     */
    public HeaderBar(AppCompatActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * For a fragment: the header is looked up in the fragment's own view.
     */
    public HeaderBar(AppCompatActivity activity, View root) {
        mActivity = activity;
        mBack = (ImageView) root.findViewById(R.id.header_back);
        mTitle = (TextView) root.findViewById(R.id.header_title);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setTitle(int resId) {
        mTitle.setText(resId);
    }

    /**
     * Shows the back button; pressing it closes the screen.
     */
    public void setDefaultBackIcon() {
        mBack.setVisibility(View.VISIBLE);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.finish();
            }
        });
    }

    public void setBackImgInVisible() {
        mBack.setVisibility(View.INVISIBLE);
    }
}
