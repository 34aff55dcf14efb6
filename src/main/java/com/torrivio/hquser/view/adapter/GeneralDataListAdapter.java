/*
 * Builds the day cells for one schedule row. The constructor turns the incoming schedule entries
 * into a date-sorted list of fresh beans, then prepends empty cells for earlier days depending on
 * the current weekday label. getView renders each cell's date and availability and forwards a tap
 * on a cell to the callback registered with setOnclicked. setOpenAll decides whether only the
 * first seven cells or all of them are counted.
 */
package com.torrivio.hquser.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeneralDataListAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Holds the copies built in the constructor, not the caller's list, and is not changed
     * afterwards.
     */
    List<DepartmentCommonScheduleDetailBean> scheduleList;

    /**
     * Callback for a tapped day; it receives the copied bean for that cell.
     */
    public interface setOnclick{
        void onClicked(DepartmentCommonScheduleDetailBean bean);
    }
    setOnclick mClick;

    public GeneralDataListAdapter(Context context,List<DepartmentCommonScheduleDetailBean> list) {
        mContext = context;
        // Collects each entry's date. Duplicates stay, so two entries for one date yield two
        // cells.
        List<String> dates = new ArrayList<>();
        for (int i = 0; i < list.size(); i++){
            dates.add(list.get(i).clinic_date);
        }
        // Uses natural string order, so dates sort chronologically only if they all share one
        // fixed-width format.
        Collections.sort(dates);

        // Each cell is a new bean holding only the date and have_number, so no other field of the
        // input beans reaches the click callback.
        List<DepartmentCommonScheduleDetailBean> scheduleBeans = new ArrayList<>();
        for (String date : dates){
            DepartmentCommonScheduleDetailBean bean = new DepartmentCommonScheduleDetailBean();
            bean.clinic_date = date;
            for (int i = 0; i < list.size(); i++){
                // When several entries share a date, the last matching one wins, so every
                // duplicate cell shows that entry's have_number.
                if (date.equals( list.get(i).clinic_date)){
                    bean.have_number = list.get(i).have_number;
                }
            }
            scheduleBeans.add(bean);
        }
        // Pad the list with empty days before today, falling through back to Monday
        switch (TimeUtils.getWeekDay(TimeUtils.getCurrentDate())){
            // Cases fall through, so the current weekday label sets how many padding cells are
            // added: six for 六 down to one for 一, and none for any other label. Each step
            // decrements dayOffset before use and inserts at index 0. With three cells, for
            // example, the list ends as day -3, -2, -1, then the sorted schedule.
            case "六":
                DepartmentCommonScheduleDetailBean bean1 = new DepartmentCommonScheduleDetailBean();
                // The empty value makes getView draw this padding cell disabled and grey.
                bean1.have_number = "";
                // dayOffset is already 0 here because field initializers run before the
                // constructor body, even though the field is declared below. The first padding
                // cell is therefore one day back.
                bean1.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleBeans.add(0,bean1);
            case "五":
                DepartmentCommonScheduleDetailBean bean2 = new DepartmentCommonScheduleDetailBean();
                bean2.have_number = "";
                bean2.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleBeans.add(0,bean2);
            case "四":
                DepartmentCommonScheduleDetailBean bean3 = new DepartmentCommonScheduleDetailBean();
                bean3.have_number = "";
                bean3.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleBeans.add(0,bean3);
            case "三":
                DepartmentCommonScheduleDetailBean bean4 = new DepartmentCommonScheduleDetailBean();
                bean4.have_number = "";
                bean4.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleBeans.add(0,bean4);
            case "二":
                DepartmentCommonScheduleDetailBean bean5 = new DepartmentCommonScheduleDetailBean();
                bean5.have_number = "";
                bean5.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleBeans.add(0,bean5);
            case "一":
                DepartmentCommonScheduleDetailBean bean6 = new DepartmentCommonScheduleDetailBean();
                bean6.have_number = "";
                bean6.clinic_date = TimeUtils.dateToStr(TimeUtils.addDay(--dayOffset));
                scheduleBeans.add(0,bean6);
                break;
            default:
                break;
        }
        scheduleList  = scheduleBeans;

    }
    /**
     * Counts days backwards from today while the padding cells are built; only the constructor
     * uses it.
     */
    int dayOffset = 0;

    boolean isOpenAll;
    /**
     * Changes only what getCount reports; the grid shows the new count only after the caller
     * refreshes it.
     */
    public void setOpenAll(boolean openAll) {
        isOpenAll = openAll;
    }

    @Override
    public int getCount() {
        // Shows only the first 7 cells (fewer when there are fewer) until setOpenAll(true) is called.
        return !isOpenAll ? Math.min(7, scheduleList.size()) : scheduleList.size();
    }

    @Override
    public Object getItem(int i) {
        return scheduleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder mHolder;
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_data, null);
            mHolder = new ViewHolder(view);
            view.setTag(mHolder);
        } else
            mHolder = (ViewHolder) view.getTag();

        DepartmentCommonScheduleDetailBean bean = scheduleList.get(position);
        // Only cells with a non-empty date get text, colours and a click listener.
        if (!scheduleList.get(position).clinic_date.equals("")){
            // substring(5) drops the first five characters of the date; with a four-digit year and
            // a separator, only the month-day part remains.
            mHolder.subTime.setText(scheduleList.get(position).clinic_date.substring(5));
            // Only have_number "1" enables the cell. Padding cells and any other value are
            // disabled and drawn in tx_color_999999.
            if (bean.have_number.equals("1")){
                mHolder.subTime.setEnabled(true);
                // An enabled cell for today's date shows the fixed label in btn_blue instead of
                // the date. Other enabled days keep the date in tx_color_02c9bf.
                if (bean.clinic_date.equals(TimeUtils.getCurrentDate())){
                    mHolder.subTime.setText("挂号");
                    mHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.btn_blue));
                }else{
                    mHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_02c9bf));
                }
            }else{
                mHolder.subTime.setEnabled(false);
                mHolder.subTime.setTextColor(mContext.getResources().getColor(R.color.tx_color_999999));
            }

            // Attached even to disabled cells, but a disabled view does not deliver clicks, so
            // only enabled cells reach mClick.
            mHolder.subTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mClick.onClicked(scheduleList.get(position));
                }
            });
        }else{
            // Disabled, so the cell ignores taps.
            mHolder.subTime.setEnabled(false);
        }

        return view;
    }

    /**
     * Declared static, so it keeps no reference to the adapter.
     */
    static class ViewHolder {
        @BindView(R.id.sub_time)
        TextView subTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Must be called before any enabled cell is tapped, since the click handler calls mClick
     * directly.
     */
    public void setOnclicked(setOnclick click){
        this.mClick = click;
    }
}
