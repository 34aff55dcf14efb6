/*
 * Lists fee lines, caching a ViewHolder on each row's tag so findViewById runs only when a row is
 * first inflated. Each row shows name, spec, a price-times-number line and the amount, all taken
 * as sent in the bean. The adapter itself does no arithmetic.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OutpatientPayRecordDetailBean;

import java.util.List;

/**
 * The fee lines of one outpatient item: name and spec, price times number, and their amount.
 */
public class SelfInfosAdapter extends BaseAdapter {
    private Context context;
    private List<OutpatientPayRecordDetailBean> list;

    public SelfInfosAdapter(Context context, List<OutpatientPayRecordDetailBean> list) {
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
        ViewHolder holder;
        // New rows get a holder filled once. Recycled rows fetch it back from the tag, which works
        // because every row inflated here sets one.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_self_infos, parent, false);
            holder = new ViewHolder();
            holder.item_name = (TextView) convertView.findViewById(R.id.item_name);
            holder.item_spec = (TextView) convertView.findViewById(R.id.item_spec);
            holder.item_num = (TextView) convertView.findViewById(R.id.item_num);
            holder.item_amount = (TextView) convertView.findViewById(R.id.item_amount);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OutpatientPayRecordDetailBean bean = list.get(position);
        holder.item_name.setText(bean.item_name);
        holder.item_spec.setText(bean.item_spec);
        // This is built as text, not computed. For item_price 3.5 and item_num 4 it reads ¥3.5 ×
        // 4, while item_amount below is shown separately, as sent.
        holder.item_num.setText("¥" + bean.item_price + " × " + bean.item_num);
        holder.item_amount.setText("¥" + bean.item_amount);
        return convertView;
    }

    /**
     * Holds the four text views of one row, so binding only has to set text.
     */
    private class ViewHolder {
        TextView item_name;
        TextView item_spec;
        TextView item_num;
        TextView item_amount;
    }
}
