/*
 * Lists overall exam results with one bean per row. Only the item name and result text are shown;
 * the unit and reference fields the same bean type carries elsewhere are not displayed here.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.PhysicalDetailInfoBean;

import java.util.List;

/**
 * 体检总检结果: each result item with its finding.
 */
public class PhysicalResListdapter extends BaseAdapter {
    List<PhysicalDetailInfoBean> list;
    private Context context;

    public PhysicalResListdapter(Context context, List<PhysicalDetailInfoBean> list) {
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
            // A view is inflated only when none can be recycled. Both text views are written on
            // every bind, so nothing carries over from the row's previous position.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_res, parent, false);
        }
        PhysicalDetailInfoBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.txt_item_name)).setText(bean.item_name);
        ((TextView) convertView.findViewById(R.id.txt_result)).setText(bean.result);
        return convertView;
    }
}
