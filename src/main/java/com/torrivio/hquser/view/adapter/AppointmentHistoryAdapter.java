/*
 * Shows appointment and registration records in a RecyclerView. setData swaps in the whole list
 * and redraws, and onBindViewHolder maps each record's fields to six text views. Each row's detail
 * and fast-appointment buttons pass the row's current adapter position and record to the listener
 * given to setOnItemClickListener. That listener has to be set before any button can be tapped.
 */
package com.torrivio.hquser.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.view.listener.OnAppointmentHistoryItemClickListener;

import java.util.List;

/**
 * 预约挂号记录：每行可查看详情或再次挂该科室
 */
public class AppointmentHistoryAdapter extends RecyclerView.Adapter<AppointmentHistoryAdapter.ViewHolder> {
    /**
     * Set by reference in setData and may be null, which getItemCount treats as zero rows.
     */
    List<SubscriptionRegisterInfoBean> mData;
    OnAppointmentHistoryItemClickListener mListener;

    public void setOnItemClickListener(OnAppointmentHistoryItemClickListener listener) {
        mListener = listener;
    }

    /**
     * null 时没有行
     */
    public void setData(List<SubscriptionRegisterInfoBean> data) {
        // All rows are rebound, since notifyDataSetChanged gives no finer change information.
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_appointment_history, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubscriptionRegisterInfoBean bean = mData.get(position);
        // type "1" 预约，"2" 挂号
        holder.type.setText("1".equals(bean.type) ? "预约" : "挂号");
        holder.department.setText(bean.department_name);
        // Only status "3" shows text. Every other status, null included, sets an empty text, so a
        // recycled row does not keep an old label.
        holder.status.setText("3".equals(bean.status) ? "已取消" : "");
        // Doctor and time lines join their fields with single spaces, and a null field shows as
        // "null".
        holder.doctor.setText(bean.clinic_type + " " + bean.doctor_name);
        holder.time.setText(bean.clinic_date + " " + bean.clinic_time + " " + bean.visit_time);
        holder.patient.setText(bean.real_name);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView department;
        TextView status;
        TextView doctor;
        TextView time;
        TextView patient;

        ViewHolder(View itemView) {
            super(itemView);
            type = (TextView) itemView.findViewById(R.id.txt_type);
            department = (TextView) itemView.findViewById(R.id.txt_department_name);
            status = (TextView) itemView.findViewById(R.id.txt_status);
            doctor = (TextView) itemView.findViewById(R.id.txt_doctor);
            time = (TextView) itemView.findViewById(R.id.txt_clinic_time);
            patient = (TextView) itemView.findViewById(R.id.txt_patient);
            // The click listeners are attached once per holder and read mData at click time, so
            // they see the list set by the latest setData.
            itemView.findViewById(R.id.btn_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind, so
                    // it follows any moves or inserts since then.
                    int position = getAdapterPosition();
                    mListener.onDetailClick(position, mData.get(position));
                }
            });
            itemView.findViewById(R.id.btn_fast_appointment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mListener.onFastAppointmentClick(position, mData.get(position));
                }
            });
        }
    }
}
