/*
 * Shows one cell per schedule-source bean. Today's date is labelled "挂号"; any other date shows its
 * month-day and weekday. A tap passes that cell's bean to the callback set through setOnclicked.
 * Cells are recycled, but the text view is looked up again on every getView call.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.DateUtils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentScheduleSourceBean;

import java.util.List;

/**
 * 科室有号源的日期，一格一天；今天的一格为"挂号"
 */
public class DataListAdapter extends BaseAdapter {
    private Context mContext;
    List<DepartmentScheduleSourceBean> list;

    /**
     * Callback for a tapped date cell; it receives the bean that cell shows.
     */
    public interface setOnclick {
        void onClicked(DepartmentScheduleSourceBean bean);
    }

    setOnclick mClick;

    public DataListAdapter(Context context, List<DepartmentScheduleSourceBean> list) {
        mContext = context;
        this.list = list;
    }

    public void setOnclicked(setOnclick click) {
        this.mClick = click;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // A recycled view is reused as is. Inflating with a null parent drops the layout params
        // declared on the item layout's root.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_data, null);
        }
        TextView subTime = (TextView) view.findViewById(R.id.sub_time);
        final DepartmentScheduleSourceBean bean = list.get(position);
        // clinic_date is compared as a string with today's date from DateUtils, so both must use
        // the same format for today's cell to match. clinic_date must also be non-null for equals
        // to be called on it.
        if (bean.clinic_date.equals(DateUtils.getCurrentDate())) {
            subTime.setText("挂号");
            subTime.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
        } else {
            // yyyy-MM-dd 去掉年份
            subTime.setText(bean.clinic_date.substring(5) + "\n周" + bean.getClinicWeekDay());
            subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
        }
        // A new listener is set on each bind and captures this cell's bean, so a recycled cell
        // reports the bean it now shows.
        subTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClick.onClicked(bean);
            }
        });
        return view;
    }
}
