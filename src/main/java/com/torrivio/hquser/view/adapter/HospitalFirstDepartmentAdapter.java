/*
 * Shows department categories by name and highlights one of them. The screen reports a choice
 * through setSelectedItemIndex, which redraws the list. getView then compares each position with
 * the stored index to pick the background and text colours.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentCategory;

import java.util.List;

/**
 * 一级科室（科室分类）列表，选中的一项高亮
 */
public class HospitalFirstDepartmentAdapter extends BaseAdapter {
    private Context context;
    List<DepartmentCategory> list;
    /**
     * Starts at 0, so the first category is drawn as selected before setSelectedItemIndex is ever
     * called.
     */
    int selectedItemIndex;

    public HospitalFirstDepartmentAdapter(Context context, List<DepartmentCategory> list) {
        this.context = context;
        this.list = list;
    }

    public void setSelectedItemIndex(int selectedItemIndex) {
        this.selectedItemIndex = selectedItemIndex;
        // Without this, rows already on screen keep their old colours, because getView is the only
        // place the highlight is applied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_first_department, parent, false);
        }
        TextView name = (TextView) convertView.findViewById(R.id.txt_category_name);
        name.setText(list.get(position).category_name);
        boolean selected = position == selectedItemIndex;
        // Both colours are written on every bind, not only for the selected row, because a
        // recycled view may still carry the highlight of the position it showed before.
        convertView.setBackgroundColor(ContextCompat.getColor(context, selected ? R.color.white : R.color.divider_bg_e5e5e5));
        name.setTextColor(ContextCompat.getColor(context, selected ? R.color.colorPrimary : R.color.tx_color_333333));
        return convertView;
    }
}
