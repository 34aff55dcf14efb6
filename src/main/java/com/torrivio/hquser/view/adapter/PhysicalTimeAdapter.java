/*
 * Lays out a booking calendar for a grid. The constructor builds one cell per date from
 * DateUtils.getDateday(1) to getDateday(30), then pads the front with blank cells so the first
 * date lands in its weekday column. getView makes a date selectable only when realDateList holds
 * the same date with a source_num other than "0", and copies that entry's source fields into the
 * cell. setBg stores the chosen grid position and redraws; the cell at that position, if
 * selectable, is circled and reported through showSelectDate.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.MedicalScheduleBean;

import java.util.ArrayList;
import java.util.List;

public class PhysicalTimeAdapter extends BaseAdapter {
    showSelectDate mShowSelectDate;
    List<MedicalScheduleBean> list;
    List<MedicalScheduleBean> realDateList;
    private Context mContext;
    int i=0;
    /**
     * Grid position chosen through setBg. It counts the leading blank cells, and -1 means no
     * choice.
     */
    int pos=-1;

    public PhysicalTimeAdapter(Context context, List<MedicalScheduleBean> realDateList, showSelectDate listener) {
        this.mContext = context;
        this.realDateList = realDateList;
        this.mShowSelectDate = listener;
        List<MedicalScheduleBean> cells = new ArrayList<>();
        for (int i = 1; i < 31; i++) {
            MedicalScheduleBean bean = new MedicalScheduleBean();
            bean.schedule_date = DateUtils.getDateday(i);
            cells.add(bean);
        }
        String weekDay = TimeUtils.getWeekDay(DateUtils.getDateday(1));
        // Weeks start on Monday; the fall-through below inserts (6 - type) leading blanks
        int type = -1;
        switch (weekDay) {
            case "日":
                type = 0;
                break;
            case "二":
                type = 5;
                break;
            case "三":
                type = 4;
                break;
            case "四":
                type = 3;
                break;
            case "五":
                type = 2;
                break;
            case "六":
                type = 1;
                break;
        }
        // Example: a first date on Thursday gives type 3, so cases 3, 4 and 5 run and three blanks
        // precede it. Monday matches no case above and leaves type at -1, so no blank is added;
        // Sunday adds six.
        switch (type) {
            case 0:
                cells.add(0, new MedicalScheduleBean());
            case 1:
                cells.add(0, new MedicalScheduleBean());
            case 2:
                cells.add(0, new MedicalScheduleBean());
            case 3:
                cells.add(0, new MedicalScheduleBean());
            case 4:
                cells.add(0, new MedicalScheduleBean());
            case 5:
                cells.add(0, new MedicalScheduleBean());
                break;
        }
        // The list holds 30 dated cells plus 0 to 6 blanks, so its size ranges from 30 to 36.
        list = cells;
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
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_data, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MedicalScheduleBean bean = list.get(position);
        // isSelect is recomputed from realDateList on each bind rather than kept from an earlier
        // bind.
        bean.isSelect = false;
        // Blank leading cells are cleared: no text, disabled, no highlight.
        if (bean.schedule_date != null) {
            // Shows the text from index 8 on, which for a yyyy-MM-dd date is the two-digit day.
            // The date must be at least 8 characters long.
            holder.subTime.setText(bean.schedule_date.substring(8));
            holder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
            holder.subTime.setEnabled(false);
            // If several entries share this date, each non-zero one overwrites the copied source
            // fields, so the last match wins.
            for (int i = 0; i < realDateList.size(); i++) {
                if (bean.schedule_date.equals(realDateList.get(i).schedule_date)) {
                    if(!realDateList.get(i).source_num.equals("0")) {
                        bean.source_id=realDateList.get(i).source_id;
                        bean.source_num=realDateList.get(i).source_num;
                        holder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_333333));
                        holder.subTime.setEnabled(true);
                        bean.isSelect=true;
                    }
                }
            }
            if (pos==position&&bean.isSelect) {
                // The listener fires each time this cell is rebound while selected, not just once
                // per setBg call.
                mShowSelectDate.showDate(bean);
                holder.subTime.setBackgroundResource(R.drawable.shape_circle_image5);
            } else {
                holder.subTime.setBackgroundResource(R.color.white);
            }
        } else {
            holder.subTime.setText("");
            holder.subTime.setEnabled(false);
            holder.subTime.setBackgroundResource(R.color.white);
        }
        return convertView;
    }

    /**
     * Takes a list index that includes the blanks. A blank or unselectable index draws no
     * highlight and triggers no callback.
     */
    public void setBg(int pos) {
        this.pos = pos;
        notifyDataSetChanged();
    }

    public interface showSelectDate {
        void showDate(MedicalScheduleBean bean);
    }

    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
