package com.torrivio.hquser.view.widget;

import android.support.v7.app.AppCompatActivity;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.torrivio.hquser.R;

/**
 * Drives the search bar (layout_search_header) already inflated in a search screen: back button,
 * search box and its clear button.
 */
public class SearchHeaderBar {
    private final AppCompatActivity mActivity;
    private final ImageView mBack;
    private final EditText mContent;
    private final ImageView mClear;

    public SearchHeaderBar(AppCompatActivity activity) {
        mActivity = activity;
        mBack = (ImageView) activity.findViewById(R.id.search_back);
        mContent = (EditText) activity.findViewById(R.id.search_content);
        mClear = (ImageView) activity.findViewById(R.id.search_clear);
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

    public void setHintText(String hint) {
        mContent.setHint(hint);
    }

    public void setDeleteClickListener(View.OnClickListener listener) {
        mClear.setOnClickListener(listener);
    }

    /**
     * Replaces the search text, which the text watchers see as an edit; the cursor goes to its
     * end.
     */
    public void setSearchContent(String content) {
        mContent.setText(content);
        mContent.setSelection(mContent.length());
    }

    public void addTextWatcher(TextWatcher watcher) {
        mContent.addTextChangedListener(watcher);
    }

    public String getSearchContent() {
        return mContent.getText().toString();
    }

    public void showClearBtn() {
        mClear.setVisibility(View.VISIBLE);
    }

    public void hideClearBtn() {
        mClear.setVisibility(View.GONE);
    }
}
