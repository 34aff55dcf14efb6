/*
 * Pages through a fixed list of ready-made views. Each page's key object is the view itself: it is
 * added to the container when the pager asks for it, removed when destroyed, and isViewFromObject
 * matches by identity.
 */
package com.torrivio.hquser.view.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class GvAdapter extends PagerAdapter {
    private List<View> list;

    public GvAdapter(List<View> list ) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view still has a parent, so a page can be shown again only after
        // destroyItem has removed it.
        container.addView(list.get(position));
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position,
                            Object object) {
        container.removeView(list.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
