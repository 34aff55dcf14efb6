/*
 * Shows queue information rows, one per QueueInformationBean, with department, date, current
 * number and waiting count as text. When the last row is bound, getView also hands that bean's
 * updateTime to the ShowUpdate callback supplied at construction.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.QueueInformationBean;

import java.util.List;

/**
 * 队列查询
 */

public class QueueAdapter extends BaseAdapter {
    List<QueueInformationBean> list;
    ShowUpdate mShowUpdate;
    private Context context;

    public QueueAdapter(Context context, List<QueueInformationBean> list, ShowUpdate mShowUpdate) {
        this.context = context;
        this.list = list;
        this.mShowUpdate = mShowUpdate;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position index rather than the bean.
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
            // Inflated without a parent, so the root layout parameters from the XML are not
            // applied. Rows are reused through the holder kept in the view tag.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_queue, null);
            holder = new ViewHolder();
            holder.txt_dep = (TextView) convertView.findViewById(R.id.txt_dep);
            holder.txt_date = (TextView) convertView.findViewById(R.id.txt_date);
            holder.txt_nownum = (TextView) convertView.findViewById(R.id.txt_nownum);
            holder.txt_waiting_person = (TextView) convertView.findViewById(R.id.txt_waiting_person);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        QueueInformationBean bean = list.get(position);
        holder.txt_dep.setText(bean.queue_type);
        holder.txt_date.setText(bean.date);
        holder.txt_nownum.setText(bean.nownum);
        holder.txt_waiting_person.setText(bean.waiting_person);
        // Fires on every bind of the last row, including each time it scrolls back into view, so
        // showUpdate can be called many times. An empty list never calls it.
        if (position == list.size() - 1) {
            mShowUpdate.showUpdate(bean.updateTime);
        }
        return convertView;
    }

    private class ViewHolder {
        TextView txt_dep;
        TextView txt_date;
        TextView txt_nownum;
        TextView txt_waiting_person;
    }

    public interface ShowUpdate {
        void showUpdate(String updateTime);
    }
}
