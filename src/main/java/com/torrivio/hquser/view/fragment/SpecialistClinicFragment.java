/*
 * Shows a department's specialist doctors as rows of clinic dates, and opens the visit-time screen
 * for the date tapped. The schedule arrives through setHospitalRegisterAndAppointment and is kept
 * in mScheduleInfo. initView reshapes each doctor into the row form that GeneralClinicAdapter
 * takes and fills the list from it. onAttach reads the department from the host, and each tap
 * forwards it with the tapped doctor and date. A null schedule or an empty doctor list shows the
 * no-source message instead of the list.
 */
package com.torrivio.hquser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.hquser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentGeneralScheduleBean;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleSourceBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.hquser.view.adapter.GeneralClinicAdapter;

import java.util.ArrayList;

/**
 * 专家门诊：科室的专家一行一位，各带出诊日期格；点一天进入选择就诊时间。数据由
 * setHospitalRegisterAndAppointment 给出，宿主须是 AppointmentSelectDoctorActivity。
 */
public class SpecialistClinicFragment extends BaseFragment<AppointmentActionsCreator, AppointmentRegisterStore> {

    ListView mDoctorList;
    TextView mAppointmentDataEmpty;

    /**
     * Kept after being set, so a view created again later is refilled from it by onCreateView's
     * call to initView.
     */
    DepartmentScheduleInfoBean mScheduleInfo;
    DepartmentInfoBean mDepartmentCategory;

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read once when the fragment is attached, and reused for every tap; a host of any other
        // class fails this cast.
        mDepartmentCategory = ((AppointmentSelectDoctorActivity) context).getDepartmentCategory();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_specialist_clinic, container, false);
        mDoctorList = (ListView) view.findViewById(R.id.lv_doctor);
        mAppointmentDataEmpty = (TextView) view.findViewById(R.id.appointment_data_empty);
        initView();
        return view;
    }

    private void initView() {
        // onCreateView calls this before any data has arrived; the layout then keeps its own
        // initial state until data is set.
        if (mScheduleInfo == null) {
            return;
        }
        // A schedule that lists no doctors counts as having no source, just as a null schedule
        // does.
        if (mScheduleInfo.doctorList == null || mScheduleInfo.doctorList.isEmpty()) {
            showNoSource();
            return;
        }
        // GeneralClinicAdapter 按 generalScheduleList 出行：每位专家一行，名称为医生姓名，日期格为其排班
        DepartmentScheduleInfoBean doctors = new DepartmentScheduleInfoBean();
        doctors.department_logo = mScheduleInfo.department_logo;
        // A null feature is passed on as an empty string.
        doctors.department_feature = mScheduleInfo.department_feature == null ? "" : mScheduleInfo.department_feature;
        doctors.generalScheduleList = new ArrayList<>();
        for (DepartmentDoctorScheduleInfoBean doctor : mScheduleInfo.doctorList) {
            DepartmentGeneralScheduleBean row = new DepartmentGeneralScheduleBean();
            row.schedule_name = doctor.doctor_name;
            // A doctor with no schedule gets an empty list rather than null.
            row.scheduleList = doctor.specialScheduleList == null ? new ArrayList<DepartmentCommonScheduleDetailBean>() : doctor.specialScheduleList;
            doctors.generalScheduleList.add(row);
        }
        GeneralClinicAdapter adapter = new GeneralClinicAdapter(getActivity(), doctors);
        adapter.setOnItemRecyclerClickListener(new GeneralClinicAdapter.RecyclerViewItemClickListener() {
            @Override
            public void onRecyclerViewItemClick(int position, DepartmentCommonScheduleDetailBean bean) {
                // The source bean carries only the tapped clinic date.
                DepartmentScheduleSourceBean source = new DepartmentScheduleSourceBean();
                source.clinic_date = bean.clinic_date;
                Intent intent = new Intent(getActivity(), AppointmentSelectTimeActivity.class);
                intent.putExtra("where_from", 100101);
                // Rows were built one per doctor in doctorList order, so a row's position is its
                // doctor's index; for example, position 2 forwards the third doctor.
                intent.putExtra("doctorScheduleInfo", mScheduleInfo.doctorList.get(position));
                intent.putExtra("scheduleSourceBean", source);
                intent.putExtra("DepartmentInfoBean", mDepartmentCategory);
                // 就诊日为今天是挂号，其余为预约
                intent.putExtra("registerOrAppointment", bean.clinic_date.equals(DateUtils.getCurrentDate()) ? "register" : "appointment");
                startActivity(intent);
            }
        });
        // The list is shown and the message hidden, which undoes an earlier showNoSource.
        mDoctorList.setAdapter(adapter);
        mDoctorList.setVisibility(View.VISIBLE);
        mAppointmentDataEmpty.setVisibility(View.GONE);
    }

    private void showNoSource() {
        mDoctorList.setVisibility(View.GONE);
        mAppointmentDataEmpty.setVisibility(View.VISIBLE);
        mAppointmentDataEmpty.setText("该科室暂无号源\n您可以选择其他在线预约方式或直接前往医院就诊");
    }

    /**
     * null 即科室没有号源。须在 onCreateView 之后调用。
     */
    public void setHospitalRegisterAndAppointment(DepartmentScheduleInfoBean scheduleInfoBean, String hospitalid, String hospital_id_name, String current_patient_id) {
        // Returns without storing, so a schedule set earlier stays in mScheduleInfo.
        if (scheduleInfoBean == null) {
            showNoSource();
            return;
        }
        mScheduleInfo = scheduleInfoBean;
        initView();
    }
}
