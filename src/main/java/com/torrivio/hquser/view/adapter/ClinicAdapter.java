/*
 * Supplies pages to a ViewPager from a fragment list given by the caller. Page i is element i, and
 * the list's size is the page count. The list is held, not copied.
 */
package com.torrivio.hquser.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 专家门诊、普通门诊两页，按列表顺序
 */
public class ClinicAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> mList;

    public ClinicAdapter(FragmentManager fm, ArrayList<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
