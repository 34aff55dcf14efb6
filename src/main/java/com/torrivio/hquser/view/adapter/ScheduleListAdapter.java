/*
 * A RecyclerView adapter for the schedule slots of one clinic day. It takes no constructor
 * arguments and shows nothing until setData supplies the slots and the date printed before each
 * one. setVisitTime marks the slot whose clinic_time matches the chosen visit, and row taps go to
 * the listener set through setOnItemClickListener.
 */
package com.torrivio.hquser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.hquser.model.VisitTimeBean;
import com.torrivio.hquser.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 一天的排班时段（上午、下午…）；选中的就诊时间显示在它所在的时段上
 */
public class ScheduleListAdapter extends RecyclerView.Adapter<ScheduleListAdapter.ViewHolder> {
    List<DepartmentCommonScheduleDetailBean> mData;
    String mClinicDate;
    /**
     * Null until a visit time is set. While it is null, every row shows its number availability.
     */
    VisitTimeBean mVisitTime;
    OnItemClickListener<DepartmentCommonScheduleDetailBean> mListener;

    public void setData(List<DepartmentCommonScheduleDetailBean> data, String clinicDate) {
        mData = data;
        mClinicDate = clinicDate;
        notifyDataSetChanged();
    }

    public void setVisitTime(VisitTimeBean visitTime) {
        mVisitTime = visitTime;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<DepartmentCommonScheduleDetailBean> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DepartmentCommonScheduleDetailBean bean = mData.get(position);
        holder.clinicTime.setText(mClinicDate + " " + bean.clinic_time + " " + bean.register_level);
        holder.money.setText("¥" + bean.money);
        // The chosen visit_time replaces the availability text only on the slot whose clinic_time
        // equals it. All other rows keep 有号 or 无号.
        if (mVisitTime != null && mVisitTime.clinic_time.equals(bean.clinic_time)) {
            holder.state.setText(mVisitTime.visit_time);
        } else {
            // Only have_number "1" counts as available. Any other value, null included, shows 无号.
            holder.state.setText("1".equals(bean.have_number) ? "有号" : "无号");
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero before setData, so the list can be attached while empty.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView clinicTime;
        TextView money;
        TextView state;

        ViewHolder(View itemView) {
            super(itemView);
            clinicTime = (TextView) itemView.findViewById(R.id.txt_clinic_time);
            money = (TextView) itemView.findViewById(R.id.txt_money);
            state = (TextView) itemView.findViewById(R.id.txt_state);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than at bind time, so the bean
                    // passed matches the row the user tapped.
                    int position = getAdapterPosition();
                    mListener.onItemClick(position, mData.get(position));
                }
            });
        }
    }
}
