/*
 * Feeds a list view one row per ReportBean, showing a fixed examination-time label, the report
 * date and a status label. getView inflates a row only when no recycled view is offered. It keeps
 * the row's three text views in a ViewHolder stored as the view's tag, then rebinds every field
 * from the bean at that position.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.ReportBean;

import java.util.List;

public class PhysicalListdapter extends BaseAdapter {
    List<ReportBean> list;
    private Context context;

    public PhysicalListdapter(Context context, List<ReportBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position index rather than the bean; getView reads beans straight from
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_physical_list, null);
            holder = new ViewHolder();
            holder.report_name = (TextView) convertView.findViewById(R.id.txt_rename);
            holder.report_date = (TextView) convertView.findViewById(R.id.txt_date);
            holder.txtStatus = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReportBean bean=list.get(position);
        holder.report_name.setText("体检时间");
        holder.report_date.setText(bean.report_date);
        // Status "0" shows the in-progress label and "1" the finished label, each with its own
        // text color. Any other value, including an empty string, blanks the label. status must be
        // non-null, since equals is called on it.
        if (bean.status.equals("0")) {
            holder.txtStatus.setText("检查中");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_32b06b));
        } else if(bean.status.equals("1")){
            holder.txtStatus.setText("检查完成");
            holder.txtStatus.setTextColor(context.getResources().getColor(R.color.tx_color_999999));
        }else{
            holder.txtStatus.setText("");
            return  convertView;
        }
        return convertView;
    }

    private class ViewHolder {
        TextView report_name;
        TextView report_date;
        TextView txtStatus;
    }
}
