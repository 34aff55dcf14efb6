/*
 * Backs a ListView with charge items. Each row is inflated from item_hos_charge once, and its two
 * text views are cached in a ViewHolder kept as the row's tag. getCount, getItem and getView all
 * read the list the caller passed in, not a copy, so the caller's later edits show after
 * notifyDataSetChanged.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.HosChageBean;

import java.util.List;

/**
 * Rows of the charge-item search: each item's name and its price per unit.
 */
public class HosChargeAdapter extends BaseAdapter {
    private Context context;
    private List<HosChageBean> list;

    public HosChargeAdapter(Context context, List<HosChageBean> list) {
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
        // The holder is built only when a row is first inflated. A recycled convertView hands it
        // back through getTag, so scrolling does not repeat findViewById.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_hos_charge, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.txt_item_name);
            holder.price = (TextView) convertView.findViewById(R.id.txt_item_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HosChageBean item = list.get(position);
        holder.name.setText(item.item_name);
        // Shown as yuan sign, price, slash, unit. For item_price 12.5 and item_unit 次 the row
        // reads ¥12.5/次.
        holder.price.setText("¥" + item.item_price + "/" + item.item_unit);
        return convertView;
    }

    private class ViewHolder {
        TextView name;
        TextView price;
    }
}
