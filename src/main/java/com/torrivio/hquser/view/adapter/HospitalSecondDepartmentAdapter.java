/*
 * Lists the departments of one category, showing one name per row read straight from the list it
 * was given. The list is held by reference, so a caller that changes its contents and calls
 * notifyDataSetChanged gets the new rows.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentInfoBean;

import java.util.List;

/**
 * 二级科室列表
 */
public class HospitalSecondDepartmentAdapter extends BaseAdapter {
    private Context context;
    List<DepartmentInfoBean> list;

    public HospitalSecondDepartmentAdapter(Context context, List<DepartmentInfoBean> list) {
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
        // A view is inflated only when there is none to recycle. Either way the name is set afresh
        // below, so a reused row never keeps an old name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_second_department, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_department_name)).setText(list.get(position).department_name);
        return convertView;
    }
}
