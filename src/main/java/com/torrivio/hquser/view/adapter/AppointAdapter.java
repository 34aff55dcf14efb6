/*
 * Fills a ListView with medical exam packages from the list given to the constructor, one row per
 * bean, showing the package name, discounted price and note. Rows are recycled: a new row is
 * inflated only when no convertView is offered, and its three text views are cached in a
 * ViewHolder kept as the row's tag. The caller's list is read directly, so changes to it show once
 * the owner calls notifyDataSetChanged.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.MedicalExamBean;

import java.util.List;

/**
 * 体检套餐列表: name, price and note of each package; a tap is handled by the list's owner.
 */
public class AppointAdapter extends BaseAdapter {
    /**
     * Held by reference rather than copied; getCount and getView read it on every call.
     */
    List<MedicalExamBean> list;
    private Context context;

    public AppointAdapter(Context context, List<MedicalExamBean> list) {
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
        // The position serves as the id, so ids do not stay with a package if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the row, which the ListView does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_appoint_package, parent, false);
            holder = new ViewHolder();
            holder.packageName = (TextView) convertView.findViewById(R.id.txt_package_name);
            holder.price = (TextView) convertView.findViewById(R.id.txt_price);
            holder.note = (TextView) convertView.findViewById(R.id.txt_note);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries its ViewHolder, so no findViewById runs again.
            holder = (ViewHolder) convertView.getTag();
        }
        MedicalExamBean bean = list.get(position);
        holder.packageName.setText(bean.package_name);
        // The price gets a yuan sign, so a discount_price of 299 shows "¥299" and a null price
        // shows "¥null".
        holder.price.setText("¥" + bean.discount_price);
        holder.note.setText(bean.note);
        return convertView;
    }

    private class ViewHolder {
        TextView packageName;
        TextView price;
        TextView note;
    }
}
