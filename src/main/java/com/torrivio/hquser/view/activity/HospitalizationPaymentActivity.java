/*
 * Shows a form with a patient name and an inpatient number, checks both on the next button, saves
 * them to preferences and opens one of two follow-up screens. The form is filled first from the
 * name and number saved in preferences. If no name is saved, it asks the store for the default
 * patient, and the answer comes back as a "get_default_patient" event. The "TitleName" extra
 * decides both the labels set in onCreate and the screen opened in onClick, because both branches
 * compare it with the same literal. Returning from the patient picker either applies the chosen
 * patient or asks for the default again.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * Description: 缴费
 */
public class HospitalizationPaymentActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.txt_comm_name)
    TextView txtCommName;
    @BindView(R.id.txt_warn)
    TextView txtWarn;
    @BindView(R.id.tv_patient_name)
    TextView edtName;
    @BindView(R.id.tv_hos_id)
    EditText edtHosId;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.select_patient)
    View hasPatient;
    boolean hasBondPatient;
    String titleName;
    /**
     * Name loaded from preferences in onCreate, then the name of each patient applied.
     * setPatientInfo compares against it to decide whether the shown number still belongs to the
     * shown name.
     */
    String real_name;
    /**
     * Last patient passed to setPatientInfo, or null if none has been applied yet. Its id is sent
     * to the picker so it can start from the current patient.
     */
    PatientInfoBean mPatient;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment);
        ButterKnife.bind(this);
        // The launching intent must carry "TitleName". The equals calls below dereference it, so a
        // missing extra throws NullPointerException here.
        titleName = getIntent().getStringExtra("TitleName");
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(titleName);
        headerBar.setDefaultBackIcon();
        // Only an exact match with this title gets the second warning text and the longer button
        // label. Any other title gets "清单" appended and the first warning text.
        if (titleName.equals("住院预交金")) {
            txtCommName.setText(titleName);
            txtWarn.setText(R.string.txt_pay_warn2);
            btnNext.setText("查询住院费用");
        } else {
            txtCommName.setText(titleName + "清单");
            txtWarn.setText(R.string.txt_pay_warn1);
            btnNext.setText("查询");
        }

        real_name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("real_name", "");
        // A saved name wins over the server: the saved number is shown with it and no request is
        // sent. The default patient is fetched only when the saved name is null or empty.
        if (!TextUtils.isEmpty(real_name)) {
            edtName.setText(real_name);
            edtHosId.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("serial_number", ""));
        } else {
            mActions.getDefaultPatient("");
        }

    }

    @OnClick({R.id.txt_exchange, R.id.btn_next})
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.txt_exchange:
                intent.setClass(this, CommonPatientActivity.class);
                if (mPatient != null) {
                    intent.putExtra("patientId", mPatient.patient_id);
                }
                // The picker receives this fixed value under "where_from" and the current patient
                // id, if one is set.
                intent.putExtra("where_from", 10010101);
                // onActivityResult does not check the request code, so this 1 only tags the
                // request.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_next:
                // The name is checked first, so when both fields are empty only the name toast is
                // shown. Either break leaves the preferences and the screen unchanged.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    showToast("请选择就诊人");
                    break;
                }
                if (TextUtils.isEmpty(edtHosId.getText().toString())) {
                    showToast("请输入住院号");
                    break;
                }
                // The values are written before navigation, so the next time this screen opens,
                // onCreate prefills them and skips the default-patient request.
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("real_name", edtName.getText().toString());
                SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("serial_number", edtHosId.getText().toString());
                // This is the same literal as in onCreate. Both targets receive the same two
                // extras, "edtHosId" and "edtName".
                if (titleName.equals("住院预交金")) {
                    intent = new Intent(HospitalizationPaymentActivity.this, HospitalizationPaymentInfoActivity.class);
                    intent.putExtra("edtHosId", edtHosId.getText().toString());
                    intent.putExtra("edtName", edtName.getText().toString());
                    startActivity(intent);
                } else {
                    intent = new Intent(HospitalizationPaymentActivity.this, HospitalizationCostActivity.class);
                    intent.putExtra("edtHosId", edtHosId.getText().toString());
                    intent.putExtra("edtName", edtName.getText().toString());
                    startActivity(intent);
                }

                break;
        }
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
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
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case "common_no_patient":
                hasBondPatient = false;
                break;
            // This event is received but changes nothing on this screen.
            case "get_unpayed_hos":
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelling the picker, or a result with no data, sends a fresh default-patient request.
        // Its "get_default_patient" event can then replace the patient shown.
        if (resultCode == RESULT_OK && data != null) {
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        }else {
            mActions.getDefaultPatient("");
        }
    }

    /**
     * Applies a patient from the store or the picker. A null patient only shows the "select a
     * patient" toast and keeps the current fields and mPatient.
     */
    private void setPatientInfo(PatientInfoBean patient) {
        if (patient == null) {
            showToast("请选择就诊人");
            return;
        }
        hasBondPatient = true;
        hasPatient.setVisibility(View.VISIBLE);
        edtName.setText(patient.real_name);
        // The number is cleared only when the name differs from the one shown before (at first
        // the saved one). The match is by name alone, so two patients with the same name keep
        // the same number.
        if (!patient.real_name.equals(real_name)) {
            edtHosId.setText("");
        }
        real_name = patient.real_name;

        this.mPatient = patient;
    }

    /**
     * The store type whose getSelectedPatient is read when "get_default_patient" arrives.
     */
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    /**
     * Supplies the action creator whose getDefaultPatient is called from onCreate and
     * onActivityResult.
     */
    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }
}
