/*
 * Shows the schedule for one clinic day, for either an expert doctor or a general department, and
 * lets the user pick a schedule row, a visit time and a patient, then submit a registration or an
 * appointment. onCreate reads the caller's extras, fills the header and starts two requests
 * through mActions: the day's schedule and the default patient. Results come back as
 * StoreChangeEvents in onStoreChange, which reads data from mStore by event type. Tapping a row
 * queries its visit times, and picking one in the popup records the time and the row's schedule
 * id. Submit success opens AppointmentDetailActivity, and duplicate-booking errors open a dialog
 * that can fetch the existing record.
 */
package com.torrivio.hquser.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import appframe.network.response.ErrorBean;
import appframe.utils.CommonUtils;
import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartNewScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentCommonScheduleDetailBean;
import com.torrivio.hquser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleSourceBean;
import com.torrivio.hquser.model.ListScheduleVoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;
import com.torrivio.hquser.stores.AppointmentScheduleStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.ScheduleListAdapter;
import com.torrivio.hquser.view.listener.OnItemClickListener;
import com.torrivio.hquser.view.widget.CircleImage;
import com.torrivio.hquser.view.widget.HeaderBar;
import com.torrivio.hquser.view.widget.ListViewDecoration;
import com.torrivio.hquser.view.widget.PopWindowGenerator;
import com.torrivio.hquser.view.widget.SelectVisitTimeDialog;

import java.util.List;

/**
 * The store holds the selected patient and visit time that enable the submit button, and the
 * submit call reads the patient id from the store. The activity keeps its own copies
 * (mSelectedVisitTime, mSelectedPatient) to build requests and the detail intent.
 */
public class AppointmentSelectTimeActivity extends BaseActivity<AppointmentActionsCreator,AppointmentScheduleStore> {
    @BindView(R.id.iv_doctor_logo)
    CircleImage mDoctorLogo;
    @BindView(R.id.tv_clinic_time)
    TextView mClinicTime;
    @BindView(R.id.tv_clinic_week)
    TextView mClinicWeek;
    @BindView(R.id.tv_doctor_name)
    TextView mDoctorName;
    @BindView(R.id.tv_doctor_type)
    TextView mDoctorType;
    @BindView(R.id.schedule_list)
    RecyclerView mScheduleList;
    @BindView(R.id.ll_cast)
    LinearLayout llCast;
    @BindView(R.id.btn_submit_appoint)
    Button mSubmitAppointment;
    @BindView(R.id.txt_selected)
    TextView mTimeSelected;
    @BindView(R.id.tv_dep)
    TextView tvDep;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    @BindView(R.id.tv_patient_id_card)
    TextView mPatientIDCardHint;
    @BindView(R.id.tv_doctor_cost)
    TextView mDoctorCost;
    @BindView(R.id.select_patient)
    View hasPatient;
    @BindView(R.id.no_patient)
    View noPatient;

    SelectVisitTimeDialog mSelectVisitTimeDialog;

    DepartmentScheduleSourceBean mSelectedScheduleSourceBean;
    ScheduleListAdapter mScheduleListAdapter;
    DepartmentDoctorScheduleInfoBean mDoctorInfoBean;
    DepartmentScheduleInfoBean mScheduleInfo;
    PopupWindow popupWindow;
    DepartmentInfoBean mDepartmentCategory;
    PatientInfoBean mSelectedPatient;
    /**
     * Copied from mTappedSchedule.resource_id only when a visit time is picked, not when the row
     * is tapped, so it stays null until the first pick.
     */
    String schedule_id;
    /**
     * Both doctor fields are empty strings in general-clinic mode, so the schedule query and the
     * submit calls send empty doctor values there.
     */
    String doctor_code;
    String doctor_name;
    String department_id;
    String register_level;
    ListScheduleVoBean mListScheduleVoBean;
    VisitTimeBean mSelectedVisitTime;
    /**
     * Last schedule row tapped; the visit-time popup copies its resource_id and register_level
     * when an item is picked.
     */
    DepartmentCommonScheduleDetailBean mTappedSchedule;

    /**
     * 100101 selects expert mode; any other value, including the default 0 when the extra is
     * absent, selects general mode.
     */
    int where_from;

    /**
     * "register" means registration; any other value means appointment. The equals call in
     * onCreate needs this extra to be non-null.
     */
    String registerOrAppointment;

    String clinicTypeName;
    /**
     * Sent as the registration type argument of both submit calls.
     */
    String registrationType;
    String CuurentPatientID;
    int parentPosition;

    /**
     * Holds the most recent error dialog; each showDialog call replaces it.
     */
    AlertDialog mErrorDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_time);
        ButterKnife.bind(this);

        HeaderBar headerbar = new HeaderBar(this);
        headerbar.setDefaultBackIcon();
        Intent preData = getIntent();
        // scheduleSourceBean and DepartmentInfoBean are read here and used later without null
        // checks, so the caller must supply both.
        where_from = preData.getIntExtra("where_from", 0);
        parentPosition = preData.getIntExtra("parentPosition", -1);
        mSelectedScheduleSourceBean = (DepartmentScheduleSourceBean) preData.getSerializableExtra("scheduleSourceBean");
        mDepartmentCategory = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
        registerOrAppointment = preData.getStringExtra("registerOrAppointment");


        // 100101：专家门诊，其余为普通门诊
        if (where_from == 100101) {
            clinicTypeName = "专家门诊";
            registrationType = "clinic_specialist";
            // Expert mode needs doctorScheduleInfo; its photo, name, title, code and department
            // fill the header and the request fields.
            mDoctorInfoBean = (DepartmentDoctorScheduleInfoBean) preData.getSerializableExtra("doctorScheduleInfo");
            // A null or empty photo is turned into an empty string before loading, with
            // pic_doctor_rec as the placeholder.
            Glide.with(this).load(TextUtils.isEmpty(mDoctorInfoBean.photo) ? "" : mDoctorInfoBean.photo).dontAnimate().placeholder(R.drawable.pic_doctor_rec).into(mDoctorLogo);
            mDoctorName.setText(mDoctorInfoBean.doctor_name);
            // The title view is hidden when the title is empty, so no blank line is left.
            if (TextUtils.isEmpty(mDoctorInfoBean.cli_job_title)) {
                mDoctorType.setVisibility(View.GONE);
            } else {
                mDoctorType.setText(mDoctorInfoBean.cli_job_title);
            }

            doctor_code = mDoctorInfoBean.doctor_code;
            doctor_name = mDoctorInfoBean.doctor_name;
            department_id = mDoctorInfoBean.department_id;
        } else {
            clinicTypeName = "普通门诊";
            registrationType = "clinic_general";
            // General mode reads departdoctorScheduleInfo and shows the department name and logo;
            // the title, department and cost rows are hidden.
            mScheduleInfo = (DepartmentScheduleInfoBean) preData.getSerializableExtra("departdoctorScheduleInfo");
            Glide.with(this).load(TextUtils.isEmpty(mScheduleInfo.department_logo) ? "" : mScheduleInfo.department_logo).dontAnimate().placeholder(R.drawable.pic_generaldepartment).into(mDoctorLogo);
            mDoctorName.setText(mScheduleInfo.department_name);
            mDoctorType.setVisibility(View.GONE);
            tvDep.setVisibility(View.GONE);
            llCast.setVisibility(View.GONE);

            doctor_code = "";
            doctor_name = "";
            department_id = mScheduleInfo.department_id;
        }
        headerbar.setTitle(clinicTypeName + "预约挂号");
        // 挂号还是预约：挂号记为 2，预约记为 1
        if (registerOrAppointment.equals("register")) {
            // The choice is saved in shared preferences under record_type, and the button label
            // matches it.
            SharedPreferencesUtils.getInstance(this).putString("record_type", "2");
            mSubmitAppointment.setText("确认挂号");
        } else {
            SharedPreferencesUtils.getInstance(this).putString("record_type", "1");
            mSubmitAppointment.setText("确认预约");
        }

        mScheduleList.setLayoutManager(new LinearLayoutManager(this));
        mScheduleListAdapter = new ScheduleListAdapter();
        mScheduleList.setAdapter(mScheduleListAdapter);
        mScheduleList.addItemDecoration(new ListViewDecoration(0));
        mClinicTime.setText(mSelectedScheduleSourceBean.clinic_date);
        // The week label is 周 followed by whatever getClinicWeekDay returns for the chosen date.
        mClinicWeek.setText("周" + mSelectedScheduleSourceBean.getClinicWeekDay());

        // The department id comes from DepartmentInfoBean, not from the department_id field set
        // above. doctor_code is empty in general mode, and the last two arguments are fixed. The
        // answer is handled under get_schedule_by_day_with_doctor.
        mActions.queryScheduleByDay(mDepartmentCategory.department_id, mSelectedScheduleSourceBean.clinic_date, doctor_code, "", "1");

        addList(this);
        mTimeSelected.setText("您已选择:");
        // The result is handled either as get_default_patient, which fills the patient card, or as
        // common_no_patient, which shows the empty state.
        mActions.getDefaultPatient(TextUtils.isEmpty(CuurentPatientID) ? "" : CuurentPatientID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses only when the dialog exists and is showing, so a pause with none open does
        // nothing.
        if(mSelectVisitTimeDialog != null && mSelectVisitTimeDialog.isShowing()){
            mSelectVisitTimeDialog.dismiss();
        }
    }

    @Override
    protected AppointmentScheduleStore createStore(Dispatcher dispatcher) {
        return new AppointmentScheduleStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @OnClick({R.id.btn_submit_appoint, R.id.txt_exchange, R.id.tv_add_patient})
    public void onClick(View view) {
        switch (view.getId()) {
            // The button is normally disabled until the store has both a time and a patient; this
            // check still guards mSelectedVisitTime, which the calls below read directly.
            case R.id.btn_submit_appoint:
                // mSelectedVisitTime is set only when an item is picked in the visit-time popup,
                // so submitting needs that pick first.
                if (mSelectedVisitTime == null) {
                    showToast("请选择时间点");
                    return;
                }
                // The fee argument is the text of mDoctorCost, which is only set in expert mode,
                // so general-mode submissions send whatever that view already holds. Registration
                // and subscription take different argument lists.
                if(registerOrAppointment.equals("register")){
                    // schedule_id and register_level belong to the schedule row of the picked
                    // visit time. The registration call takes schedule_id twice plus an empty
                    // argument.
                    mActions.addRegister(mStore.getSelectedPatient().patient_id, mSelectedScheduleSourceBean.clinic_date, registrationType, doctor_name, doctor_code, mSelectedVisitTime.clinic_time, mSelectedVisitTime.visit_time, mSelectedVisitTime.source_no, mSelectedVisitTime.source_order, department_id, schedule_id, schedule_id, mSelectedVisitTime.registration_address, doctor_code, mDoctorCost.getText().toString(), "", register_level);
                }else{
                    mActions.addSubscription(mStore.getSelectedPatient().patient_id, mSelectedScheduleSourceBean.clinic_date, registrationType, doctor_name, doctor_code, mSelectedVisitTime.clinic_time, mSelectedVisitTime.visit_time, mSelectedVisitTime.source_no, mSelectedVisitTime.source_order, department_id, schedule_id, mSelectedVisitTime.registration_address, doctor_code, mDoctorCost.getText().toString(), register_level);
                }
                break;
            case R.id.txt_exchange:
            case R.id.tv_add_patient:
                // Both links open the same patient picker with the current patient id if one is
                // selected; the result returns to onActivityResult with request code 1.
                Intent intent = new Intent(this, CommonPatientActivity.class);
                intent.putExtra("bindChannel", "2");
                if (mStore.getSelectedPatient() != null)
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // The detail intent is built for every event but only started by the success and
        // query_sub_detail branches; it always carries the department id.
        Intent intent = new Intent(this, AppointmentDetailActivity.class);
        intent.putExtra("DepartmentID", mDepartmentCategory.department_id);
        addList(this);

        switch (event.getEventType()) {
            // The event carries an ErrorBean whose code decides, in handlerAppointmentError,
            // between a dialog, a toast or nothing.
            case "unique_fail":
                ErrorBean errorBean = (ErrorBean) event.getEventData();
                handlerAppointmentError(errorBean.errorCode, errorBean.errorMsg);
                break;
            case "get_schedule_by_day_with_doctor":
                DepartNewScheduleInfoBean departNewScheduleInfoBean = mStore.getDoctorSchedule();
                if (where_from == 100101) {
                    // Expert mode takes the fee and the rows from the first doctor's first special
                    // schedule, so both lists must hold at least one entry.
                    mDoctorCost.setText(departNewScheduleInfoBean.doctorList.get(0).specialScheduleList.get(0).money);
                    mScheduleListAdapter.setData(departNewScheduleInfoBean.doctorList.get(0).specialScheduleList, mSelectedScheduleSourceBean.clinic_date);

                } else {
                    // General mode shows the first entry of generalScheduleList, which must not be
                    // empty.
                    mScheduleListAdapter.setData(departNewScheduleInfoBean.generalScheduleList.get(0).scheduleList, mSelectedScheduleSourceBean.clinic_date);
                }
                // The listener is set again each time a schedule arrives, replacing the previous
                // one.
                mScheduleListAdapter.setOnItemClickListener(new OnItemClickListener<DepartmentCommonScheduleDetailBean>() {
                    @Override
                    public void onItemClick(int position, DepartmentCommonScheduleDetailBean itemBean) {
                        if (itemBean != null) {

                            // The visit-time query uses the row's resource id, time and date with
                            // the department id; the answer arrives as get_visit.
                            mActions.queryVisitTime(itemBean.resource_id, itemBean.clinic_time, itemBean.clinic_date, mDepartmentCategory.department_id);
                            // The row is kept until one of its visit times is picked; only then do
                            // schedule_id and register_level follow it.
                            mTappedSchedule = itemBean;
                        }
                    }
                });
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getDefaultPatient());
                break;

            case "common_no_patient":
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                changeConfirmBtnState();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;

            case "get_visit":
                final List<VisitTimeBean> list = mStore.getVisitTimeList();
                // A null or empty list shows the no-source toast instead of a popup.
                if (list != null && list.size() > 0) {
                    // The popup marks the store's current visit time, or none (empty string) when
                    // nothing is picked yet.
                    popupWindow = PopWindowGenerator.createSelectVisitTimePop(this,
                            mStore.getSelectedVisitTime()==null ? "" : mStore.getSelectedVisitTime().visit_time,  list, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    popupWindow.dismiss();
                                }
                            }, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // The store is updated too, because changeConfirmBtnState
                                    // reads the time from mStore, not from mSelectedVisitTime; the
                                    // select_visit_time branch then re-evaluates the button.
                                    mSelectedVisitTime = list.get(position);
                                    schedule_id = mTappedSchedule.resource_id;
                                    register_level = mTappedSchedule.register_level;
                                    mActions.selectVisitTime(list.get(position));
                                    mScheduleListAdapter.setVisitTime(list.get(position));
                                    // For example, a date of 2020-01-02 and visit time 09:00 show
                                    // as the label followed by "2020-01-02 09:00".
                                    mTimeSelected.setText("您已选择:" + mSelectedScheduleSourceBean.clinic_date + " " + list.get(position).visit_time);
                                    popupWindow.dismiss();

                                }
                            });

                    popupWindow.showAtLocation(mScheduleList, Gravity.BOTTOM, 0, 0);

                } else {
                    showToast("暂无号源");
                }

                break;
            case "select_visit_time":
                changeConfirmBtnState();
                break;
            case "action_add_regist_success":
                // Registration and subscription success both open the detail screen with the
                // patient's his_no and the store's subscription info; mSelectedPatient is set only
                // through setPatientInfo.
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);
                break;
            case "add_subscription_sc":
                intent.putExtra("HIS_NO", mSelectedPatient.his_no);
                intent.putExtra("sub_reg_info", mStore.getSubscriptionInfo());
                startActivity(intent);
                break;
            case "query_sub_detail":
                // Unlike the success branches, the detail bean comes from the event itself rather
                // than from the store.
                intent.putExtra("sub_reg_info", (SubscriptionRegisterInfoBean) event.getEventData());
                startActivity(intent);
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK with data uses the returned patient. Any other result clears the saved patient
        // and asks again for the default, so cancelling the picker falls back to the default
        // patient. requestCode is not checked.
        if (resultCode == Activity.RESULT_OK && data != null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else {
            mActions.savePatientInfo(null);
            mActions.getDefaultPatient("");
        }
    }

    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        // A null patient is ignored, leaving the patient card and the button state unchanged.
        if (patientInfoBean == null) {
            return;
        }
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(patientInfoBean.real_name);
        // The ID card number is shown through CommonUtils.getHiddenIdCardString instead of in
        // full.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patientInfoBean.id_card));
        // The patient is saved through mActions as well as in the field, because the button state
        // and the submit call read it from the store.
        mActions.savePatientInfo(patientInfoBean);
        mSelectedPatient = patientInfoBean;
        changeConfirmBtnState();
    }

    private void changeConfirmBtnState() {
        // For example, a loaded patient with no picked time leaves the button disabled; it is
        // enabled only once both are present.
        if (mStore.getSelectedVisitTime() != null && mStore.getSelectedPatient() != null) {
            mSubmitAppointment.setEnabled(true);
        } else {
            mSubmitAppointment.setEnabled(false);
        }
    }

    public void handlerAppointmentError(String error, String errorMessage) {
        String intent_type = "";
        String tip = "";

        // sub_exists_in_department maps to type "1"; sub_order_already_paid and
        // reg_exists_in_department map to "2". call_his_data_error only toasts the server message,
        // and unknown codes do nothing.
        switch (error) {
            case "sub_exists_in_department":
                intent_type = "1";
                tip = "同一时间段内，您已存在一笔当前科室的预约记录，不允许再次预约！";
                break;

            case "sub_order_already_paid":
                intent_type = "2";
                tip = "您有当前科室已支付的预约记录，是否查看？";
                break;
            case "reg_exists_in_department":
                intent_type = "2";
                tip = "同一时间段内，您已存在一笔当前科室的挂号记录，不允许再次预约！";
                break;
            case "call_his_data_error":
                showToast(errorMessage);
                break;
            default:
                break;
        }
        // The dialog appears only when a case above set a type, so the toast and default cases
        // never open it.
        if (!TextUtils.isEmpty(intent_type))
            showDialog(tip, intent_type, errorMessage);

    }

    private void showDialog(String tip, final String intent_type, final String errorMsg) {
        // 弹窗
        mErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.alert_title)
                .setMessage(tip).setPositiveButton("查看详情", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The detail button sends the selected patient id, the mapped type and the
                        // original error message; cancel just closes the dialog.
                        mActions.getAppointmentDetailFromList(mStore.getSelectedPatient().patient_id, intent_type, errorMsg);
                    }
                }).setNegativeButton(R.string.cancel, null).create();
        mErrorDialog.show();
    }
}
