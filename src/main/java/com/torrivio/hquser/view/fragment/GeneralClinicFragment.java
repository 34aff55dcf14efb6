/*
 * Shows one department's schedule for booking: a header with name, logo and expandable feature
 * text, and a grid of dates that have slots, or an empty-state message when there are none. The
 * host passes a schedule bean to setDepartmentsAppointment, which stores it and renders it through
 * initView. initView also runs from onCreateView and returns at once while no bean is held.
 * Tapping a date opens the time-selection screen with the chosen date, the whole schedule bean and
 * the department category that onAttach read from the host. Expanding or collapsing the feature
 * text flips a flag on the bean itself and re-renders.
 */
package com.torrivio.hquser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DateUtils;
import appframe.utils.DisplayHelperUtils;
import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleSourceBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.view.activity.AppointmentSelectDoctorActivity;
import com.torrivio.hquser.view.activity.AppointmentSelectTimeActivity;
import com.torrivio.hquser.view.adapter.DataListAdapter;
import com.torrivio.hquser.view.widget.CHScrollView;

import java.util.ArrayList;

public class GeneralClinicFragment extends BaseFragment<AppointmentActionsCreator, AppointmentRegisterStore>{

    @BindView(R.id.item_scroll_title) CHScrollView mAppointmentData;
    @BindView(R.id.gv_select_data) GridView gvSelectData;
    @BindView(R.id.appointment_data_empty) TextView mAppointmentDataEmpty;
    @BindView(R.id.iv_department_logo) ImageView mDepartmentLogo;
    @BindView(R.id.tv_department_name) TextView mDepartmentName;
    @BindView(R.id.tv_department_address) TextView mDepartmentAddress;
    @BindView(R.id.depart_feature) TextView mDepartmentFeature;
    @BindView(R.id.iv_arrow_des) ImageView mShowMoreArrow;

    /**
     * Last non-null bean passed to setDepartmentsAppointment; it stays null until then, which
     * makes initView a no-op.
     */
    DepartmentScheduleInfoBean mScheduleInfo;
    private ArrayList<DepartmentScheduleSourceBean> mScheduleList = new ArrayList<>();
    String hos_area;

    DepartmentInfoBean mDepartmentCategory;

    /**
     * Computed once in onCreateView. For example, a 1080 px screen with margins resolving to 29
     * and 24 px leaves 1027 px, the width the collapsed feature text is fitted to.
     */
    float mTextViewWidth; // 科室特色textview宽度
    String mHospitalId;
    String mHospitalName;
    String mCurentPatientID;

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_general_clinic, container, false);
        ButterKnife.bind(this, view);
        /**
         * 科室特色剪去的长度
         *      mDepartmentFeature距离左边margin此处为29, 右边margin 24
         */
        mTextViewWidth = DisplayHelperUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.px29_margin) - getResources().getDimensionPixelSize(R.dimen.px24_margin);

        // Renders at once if a schedule bean was stored before the view was created; otherwise it
        // returns and waits for setDepartmentsAppointment.
        initView();

        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so the category is in place before any date-click handler
        // reads it. The host must be an AppointmentSelectDoctorActivity or this cast throws
        // ClassCastException.
        mDepartmentCategory = ((AppointmentSelectDoctorActivity) context).getDepartmentCategory();
    }

    private void initView(){
        if (mScheduleInfo == null) {
            return;
        }
        mDepartmentName.setText(mScheduleInfo.department_name);
        // A null logo is passed to Glide as an empty string instead; the placeholder drawable
        // fills the image while loading.
        Glide.with(this)
                .load(mScheduleInfo.department_logo == null ? "" : mScheduleInfo.department_logo)
                .dontAnimate()
                .placeholder(R.drawable.pic_generaldepartment)
                .into(mDepartmentLogo);
        refreshDepartmentFeature(mScheduleInfo);  // 刷新科室特色展示
        /**
         * 显示号源日期列表
         */
        if(mScheduleInfo.departmentHasNum()) {
            DataListAdapter adapter = new DataListAdapter(getActivity(), mScheduleInfo.scheduleSourceList);
            gvSelectData.setAdapter(adapter);
            mAppointmentData.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setVisibility(View.GONE);

            adapter.setOnclicked(new DataListAdapter.setOnclick() {
                @Override
                public void onClicked(DepartmentScheduleSourceBean departDoctorScheduleSource) {
                    Intent intent = new Intent(getActivity(), AppointmentSelectTimeActivity.class);
                    intent.putExtra("scheduleSourceBean", departDoctorScheduleSource);
                    intent.putExtra("departdoctorScheduleInfo", mScheduleInfo);
                    // Picks the mode by date. A slot whose clinic_date string equals
                    // DateUtils.getCurrentDate() is sent as "register" and any other date as
                    // "appointment". This plain string comparison only matches when both values
                    // use the same date format.
                    if (departDoctorScheduleSource.clinic_date.equals(DateUtils.getCurrentDate())) {
                        intent.putExtra("registerOrAppointment", "register");
                    } else {
                        intent.putExtra("registerOrAppointment", "appointment");
                    }
                    // The where_from tag 100102 and the department category from onAttach go to
                    // the next screen unchanged.
                    intent.putExtra("where_from", 100102);
                    intent.putExtra("DepartmentInfoBean", mDepartmentCategory);
                    startActivity(intent);
                }
            });

            // Clearing first means that re-rendering replaces the fragment's copy of the source
            // list instead of appending the same entries again.
            mScheduleList.clear();
            mScheduleList.addAll(mScheduleInfo.scheduleSourceList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }else {
            mAppointmentData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 刷新科室特色展示
     */
    private void refreshDepartmentFeature(final DepartmentScheduleInfoBean scheduleInfo){
        // The label prefix is the same five characters whether the feature is present or replaced
        // by "暂无", which the highlight range below relies on.
        String depart_feature = "科室特色：" + (TextUtils.isEmpty(scheduleInfo.department_feature) ? "暂无" : scheduleInfo.department_feature);

        // The arrow shows only when there is a feature text to expand.
        if(TextUtils.isEmpty(scheduleInfo.department_feature)) {
            mShowMoreArrow.setVisibility(View.GONE);
        } else {
            mShowMoreArrow.setVisibility(View.VISIBLE);
        }

        // When collapsed, StringUtils.getShowMoreSubString shortens the text against
        // mTextViewWidth and the arrow points down. When expanded, the full text stays and the
        // arrow points up.
        if(scheduleInfo.shouldEllipsisSpecialty){
            depart_feature = StringUtils.getShowMoreSubString(mDepartmentFeature,
                    depart_feature,
                    mTextViewWidth,
                    2,
                    DisplayHelperUtils.getScreenWidth()/3);
            mShowMoreArrow.setImageResource(R.drawable.arrow_down_more);
        }else{
            mShowMoreArrow.setImageResource(R.drawable.arrow_up_more);
        }
        // The arrow and the text share this one listener. Each tap flips shouldEllipsisSpecialty
        // on the bean and reruns this method, which rebuilds the text and installs fresh
        // listeners.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scheduleInfo.shouldEllipsisSpecialty = !scheduleInfo.shouldEllipsisSpecialty;
                refreshDepartmentFeature(scheduleInfo);
            }
        };
        mShowMoreArrow.setOnClickListener(clickListener);
        mDepartmentFeature.setOnClickListener(clickListener);
        // The 0..5 range given to getHighLightText spans exactly the five-character label prefix,
        // which is drawn in the grey colour.
        mDepartmentFeature.setText(
                StringUtils.getHighLightText(depart_feature, ContextCompat.getColor(getActivity(), R.color.tx_color_999999), 0, 5));
    }

    /**
     * Entry point for the host to supply data. It writes to views directly, so call it only after
     * onCreateView has bound them. A null bean shows the no-slots message and returns, keeping any
     * previously stored bean and ids. A non-null bean is stored with the hospital and patient ids,
     * then rendered.
     */
    public void setDepartmentsAppointment(DepartmentScheduleInfoBean scheduleInfoBean, String hospitalid, String hospital_id_name,String current_patient_id){
        if (scheduleInfoBean == null){
            mAppointmentData.setVisibility(View.GONE);
            mAppointmentDataEmpty.setVisibility(View.VISIBLE);
            mAppointmentDataEmpty.setText("该科室暂无号源\n您可以选择其他在线预约方式或直接前往医院就诊");
            return;
        }
        mScheduleInfo = scheduleInfoBean;
        mHospitalId = hospitalid;
        mHospitalName = hospital_id_name;
        mCurentPatientID = current_patient_id;
        initView();

    }
}
