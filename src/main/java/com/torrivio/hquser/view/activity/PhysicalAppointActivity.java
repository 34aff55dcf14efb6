/*
 * Collects the patient and marriage status needed before an exam package can be chosen. On
 * creation it asks the actions creator for the default patient; the store answers with a
 * "get_default_patient" event, and setPatientInfo fills the text views, records the patient with
 * savePatientInfo and keeps it in selectedPatient. Tapping the patient row opens
 * CommonPatientActivity for a result that can replace that patient, and tapping submit sends
 * selectedPatient on to PhysicalAppointListActivity. The radio group listener and setPatientInfo
 * both write selectedPatient.marriage, so it holds the value from whichever of them ran last.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.AppointmentStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 *  登记预约，检验套餐预约信息录入
 */

public class PhysicalAppointActivity extends BaseActivity<AppointmentActionsCreator, AppointmentStore> {


    @BindView(R.id.real_name)
    TextView mPatientName;

    /**
     * Text of the checked marriage radio button. It stays empty until a button is checked, and an
     * empty value stops submit.
     */
    String marriage ="";
    @BindView(R.id.rb_marriage)
    RadioGroup rbMarriage;
    @BindView(R.id.name)
    TextView sName;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.sex)
    TextView sex;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("登记预约信息");
        headerBar.setDefaultBackIcon();
        // The empty argument is passed as it stands. The patient comes back through onStoreChange
        // as a "get_default_patient" event, not as a return value.
        mActions.getDefaultPatient("");
        rbMarriage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // The checked id is read from the group rather than taken from checkedId, and the
                // label of that button becomes the stored value.
                int radioButtonId = group.getCheckedRadioButtonId();
                //根据ID获取RadioButton的实例
                RadioButton rb = (RadioButton)findViewById(radioButtonId);
                //更新文本内容，以符合选中项
                marriage=rb.getText().toString();
                // A choice made before any patient is loaded is kept only in marriage.
                // setPatientInfo copies it onto the patient later.
                if(selectedPatient!=null) {
                    selectedPatient.marriage=marriage;
                }
            }
        });
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are plain strings, and a type not listed here is ignored.
        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_default_patient":
                setPatientInfo(mStore.getDefaultPatient());
                break;
            case "set_patient":
                finish();
                break;
        }
    }

    /**
     * Patient that submit forwards. It stays null until setPatientInfo gets a non-null bean.
     */
    PatientInfoBean selectedPatient;

    private void setPatientInfo(PatientInfoBean patientInfo) {
        // A null bean leaves the views, the saved patient and selectedPatient as they were.
        if (patientInfo == null) {
            return;
        }
        sex.setText(patientInfo.gender);
        mActions.savePatientInfo(patientInfo);
        mPatientName.setText(patientInfo.real_name);
        sName.setText(patientInfo.real_name);
        idCard.setText(patientInfo.id_card);
        mobile.setText(patientInfo.phone);
        // The bean is kept by reference, so setting marriage on the next line also changes the
        // object that was passed in.
        selectedPatient=patientInfo;
        selectedPatient.marriage=marriage;


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so every result lands here. A cancel, or any result without
        // data, clears the saved patient through savePatientInfo(null) but leaves selectedPatient
        // and the views unchanged.
        if (resultCode == RESULT_OK&&data!=null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        }else {
            mActions.savePatientInfo(null);
        }
    }

    @OnClick({R.id.rl_patient_info,R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_patient_info:

                Intent intent = new Intent(this, CommonPatientActivity.class);
                // The id is added only when the store holds a selected patient; otherwise the
                // picker starts without a patientId extra.
                if (mStore.getSelectedPatient() != null) {
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                }
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                addPhyList(this);
                break;
            case R.id.btn_submit:
                // A patient and the marriage status must be chosen before the package list opens.
                if (selectedPatient == null) {
                    showToast("请选择就诊人");
                    return;
                }
                if (TextUtils.isEmpty(marriage)) {
                    showToast("请选择婚姻状态");
                    return;
                } else {
                    // marriage has to be on the bean at this point, because
                    // PhysicalAppointListActivity passes bean.marriage to medicalExamList.
                    startActivity(new Intent(this, PhysicalAppointListActivity.class).
                            putExtra("PatientInfoBean", selectedPatient));
                }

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
}
