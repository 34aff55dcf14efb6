package com.torrivio.hquser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of search results of the charge-item search.
 */
public class LoadMoreListView extends ListView {

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
