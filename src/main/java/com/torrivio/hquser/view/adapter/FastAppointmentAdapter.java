/*
 * Lists past departments for quick re-registration in a RecyclerView. The click listener comes in
 * through the constructor, and setData replaces the list and redraws. Each row shows the
 * department name and a line with patient, clinic type and doctor. Tapping a row reports the row's
 * current position and its record.
 */
package com.torrivio.hquser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.view.listener.OnItemClickListener;

import java.util.List;

/**
 * 快速挂号：之前预约、挂号过的科室，点一行再挂该科室
 */
public class FastAppointmentAdapter extends RecyclerView.Adapter<FastAppointmentAdapter.ViewHolder> {
    OnItemClickListener<SubscriptionRegisterInfoBean> mListener;
    /**
     * Set only through setData, and null means no rows.
     */
    List<SubscriptionRegisterInfoBean> mData;

    public FastAppointmentAdapter(OnItemClickListener<SubscriptionRegisterInfoBean> listener) {
        mListener = listener;
    }

    /**
     * null 时没有行
     */
    public void setData(List<SubscriptionRegisterInfoBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fast_appointment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubscriptionRegisterInfoBean bean = mData.get(position);
        holder.department.setText(bean.department_name);
        // The three fields are joined with single spaces, and a null field shows as "null".
        holder.info.setText(bean.real_name + " " + bean.clinic_type + " " + bean.doctor_name);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView department;
        TextView info;

        ViewHolder(View itemView) {
            super(itemView);
            department = (TextView) itemView.findViewById(R.id.txt_department_name);
            info = (TextView) itemView.findViewById(R.id.txt_info);
            // The whole row is the click target, and its listener is attached once when the holder
            // is created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, so it matches the data after
                    // any later insert or move.
                    int position = getAdapterPosition();
                    mListener.onItemClick(position, mData.get(position));
                }
            });
        }
    }
}
