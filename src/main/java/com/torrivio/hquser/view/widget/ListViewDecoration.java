/*
 * Reserves one pixel below each row in getItemOffsets and paints the divider into that gap in
 * onDraw.
 */
package com.torrivio.hquser.view.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torrivio.hquser.R;

/**
 * A one-pixel divider under each row of a list, starting leftInset pixels from the list's left
 * edge.
 */
public class ListViewDecoration extends RecyclerView.ItemDecoration {
    private final int mLeftInset;
    private final Paint mPaint = new Paint();

    public ListViewDecoration(int leftInset) {
        mLeftInset = leftInset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The one-pixel bottom offset makes the gap the divider fills, so rows are not drawn over
        // it.
        outRect.set(0, 0, 0, 1);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The colour is looked up from the list's context on each draw.
        mPaint.setColor(ContextCompat.getColor(parent.getContext(), R.color.divider_bg_e5e5e5));
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // With a list 720 wide, no padding and an inset of 32, the divider runs from x 32 to
            // 720, from the row's bottom to one pixel below it.
            c.drawRect(parent.getPaddingLeft() + mLeftInset, child.getBottom(),
                    parent.getWidth() - parent.getPaddingRight(), child.getBottom() + 1, mPaint);
        }
    }
}
