/*
 * Shows a list of plain strings, one per row, in item_physical_detail_list. The list is held by
 * reference, so the caller's later changes appear after notifyDataSetChanged.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;

import java.util.List;

/**
 * 套餐详情: the items of an exam package, one per row.
 */
public class PhysicalDetailListdapter extends BaseAdapter {
    List<String> list;
    private Context context;

    public PhysicalDetailListdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_detail_list, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_item)).setText(list.get(position));
        return convertView;
    }
}
