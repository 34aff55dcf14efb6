/*
 * Shows each saved search string in its own row. getCount and getView read the ArrayList the
 * caller passed in, not a copy, and the adapter has no methods of its own to add or remove
 * entries.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;

import java.util.ArrayList;

/**
 * 搜索历史；列表由页面原地修改后 notifyDataSetChanged
 */
public class SearchHistoryAdapter extends BaseAdapter {
    private Context context;
    ArrayList<String> list;

    public SearchHistoryAdapter(Context context, ArrayList<String> list) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_history)).setText(list.get(position));
        return convertView;
    }
}
