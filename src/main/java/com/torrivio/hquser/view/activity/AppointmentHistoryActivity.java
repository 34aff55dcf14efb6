/*
 * Shows one patient's appointment and registration history and lets the user switch patients.
 * onCreate reads an optional patientId extra and asks the actions object for the default patient.
 * Store events then drive the screen: get_default_patient goes through setPatientInfo, which saves
 * the patient, shows the name and requests the history, and appointment_history_list fills the
 * adapter and toggles the empty panel. Tapping the patient panel opens a picker for a result, and
 * every result, including a cancel, re-runs the default-patient request, so the same event chain
 * refreshes the screen. onResume reloads the list for whatever patient the store reports as
 * selected.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.AppointmentStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.AppointmentHistoryAdapter;
import com.torrivio.hquser.view.listener.OnAppointmentHistoryItemClickListener;
import com.torrivio.hquser.view.widget.HeaderBar;
import com.torrivio.hquser.view.widget.SpaceItemDecoration;

import java.util.List;

/**
 * The type arguments match what createAction and createStore return, which the code reaches
 * through mActions and mStore.
 */
public class AppointmentHistoryActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {
    @BindView(R.id.appointment_history_list)
    RecyclerView mAppointmentHistoryList;

    @BindView(R.id.real_name)
    TextView mPatientName;

    @BindView(R.id.rl_empty)
    RelativeLayout mEmptyView;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;


    /**
     * Built in onCreate and fed only by appointment_history_list events; its listener decides
     * where a tapped record leads.
     */
    AppointmentHistoryAdapter mAdapter;

    /**
     * Starts empty but becomes null if the launching intent carries no patientId extra, since
     * getStringExtra returns null for a missing key; it is then passed unchanged to
     * getDefaultPatient.
     */
    String selectedPatientId = "";
    /**
     * Holds the last non-null patient given to setPatientInfo.
     */
    PatientInfoBean selectedPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_history);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(R.string.my_appointment_title);
        headerBar.setDefaultBackIcon();

        mAppointmentHistoryList.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new AppointmentHistoryAdapter();
        mAdapter.setOnItemClickListener(new OnAppointmentHistoryItemClickListener() {
            @Override
            public void onDetailClick(int position, SubscriptionRegisterInfoBean value) {
                //挂号状态已取消，跳转到预约取消详情页
                Intent intent = new Intent();
                Class cls;
                // Status "3" is the cancelled case named in the comment above; every other status,
                // including unknown ones, opens the ordinary detail screen.
                if (value.status.equals("3")) {
                    cls = AppointmentCancelActivity.class;
                }else{
                    cls = AppointmentDetailActivity.class;
                }
                intent.setClass(AppointmentHistoryActivity.this, cls);
                // Both destination screens receive this same constant under where_from, plus the
                // full record under sub_reg_info.
                intent.putExtra("where_from", 100104);
                intent.putExtra("sub_reg_info", value);
                startActivity(intent);
            }

            @Override
            public void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean bean) {
                //快速挂号
                DepartmentInfoBean departmentInfoBean=new DepartmentInfoBean();
                // Only the department name and id are copied into the new bean, so these two
                // fields are all the doctor screen gets under the DepartmentInfoBean key.
                departmentInfoBean.department_name=bean.department_name;
                departmentInfoBean.department_id=bean.department_id;
                Intent intent = new Intent();
                intent.setClass(AppointmentHistoryActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean",departmentInfoBean);
                startActivity(intent);
            }
        });
        // The history list's adapter is attached after the decoration and the click listener are
        // set up.
        mAppointmentHistoryList.addItemDecoration(new SpaceItemDecoration(18));
        mAppointmentHistoryList.setAdapter(mAdapter);

        Intent intent = getIntent();
        if(intent != null){
            selectedPatientId = intent.getStringExtra("patientId");
        }

        // The answer comes back as a get_default_patient or common_no_patient event, not as a
        // return value.
        mActions.getDefaultPatient(selectedPatientId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This reloads the history each time the screen returns to the front, for example after a
        // detail or cancel screen. It is skipped while the store has no selected patient, and the
        // first load then comes through setPatientInfo.
        if (mStore.getSelectedPatient() != null) {
        mActions.getAppointmentAndRegisterList(mStore.getSelectedPatient().patient_id);
        }
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        // Event types not listed here are ignored.
        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                // This cast requires common_fail events to carry a String message as their data.
                showToast((String) event.getEventData());
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getDefaultPatient());
                break;
            case "common_no_patient":
                // With no patient, the name is cleared, the empty panel is shown and the list is
                // hidden.
                mPatientName.setText("");
                mEmptyView.setVisibility(View.VISIBLE);
                mAppointmentHistoryList.setVisibility(View.GONE);
                tvEmpty.setText("暂无就诊人~~");
                break;
            case "appointment_history_list":
                List<SubscriptionRegisterInfoBean> list = mStore.getAppointmentHistoryList();
                mAdapter.setData(list);

                // Records hide the empty panel and show the list, which common_no_patient may have
                // hidden.
                if (list == null || list.size() == 0) {
                    // An empty or null result only shows the panel with its message and leaves the
                    // list's visibility unchanged.
                    mEmptyView.setVisibility(View.VISIBLE);
                    tvEmpty.setText("暂无预约挂号记录~~");
                }else{
                    mEmptyView.setVisibility(View.GONE);
                    mAppointmentHistoryList.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @OnClick({R.id.rl_patient_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_info://选择就诊人

                Intent intent = new Intent(AppointmentHistoryActivity.this, CommonPatientActivity.class);
                // The current patient's id is sent only when the store has a selected patient.
                if (mStore.getSelectedPatient()!=null){
                    intent.putExtra("patientId",mStore.getSelectedPatient().patient_id);
                }

                //表示当前页面来源
                intent.putExtra("where_from", 10010101);
                // The request code is 1, but onActivityResult never checks it, so any result
                // delivered to this activity takes that path.
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        PatientInfoBean patientInfoBean;
        String defaultId = "";

        // For example, if the user backs out of the picker, resultCode is not RESULT_OK, so the
        // store gets savePatientInfo(null) and getDefaultPatient("") is requested. A confirmed
        // pick saves that patient and requests by its id.
        if (resultCode == RESULT_OK && data != null) {
            //保存选中的默认就诊人
            patientInfoBean= (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");
            mActions.savePatientInfo(patientInfoBean);
            defaultId = patientInfoBean.patient_id;
        }else{
            mActions.savePatientInfo(null);
        }
        // This runs on both branches, so the screen always re-fetches after returning from the
        // picker.
        mActions.getDefaultPatient(defaultId);
    }

    private void setPatientInfo(PatientInfoBean bean){
        // A null patient leaves the shown name and the list exactly as they were.
        if (bean == null) {
            return;
        }
        // Order: store the patient, show the name, then request that patient's history. The list
        // arrives later as an appointment_history_list event.
        mActions.savePatientInfo(bean);
        mPatientName.setText(bean.real_name);//就诊人姓名
        mActions.getAppointmentAndRegisterList(bean.patient_id);
        selectedPatient=bean;
    }


}
