/*
 * Shows the patient whose bills will be paid and passes them to OutPatientListActivity. On start
 * it asks for the default patient. "get_default_patient" shows the store's selected patient, and
 * "common_no_patient" shows the empty view. Changing or adding a patient opens
 * CommonPatientActivity for a result. The result is shown, or the default is reloaded after a
 * cancel. mSelectedPatient is the state that both the next button and the picker read.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 门诊缴费: picks the patient (the default one, or one chosen in CommonPatientActivity) whose
 * unpaid visits OutPatientListActivity then lists.
 */
public class OutPatientActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.tv_patient_id_card_content)
    TextView mPatientIDCard;
    @BindView(R.id.no_patient)
    View noPatient;
    @BindView(R.id.select_patient)
    View hasPatient;

    /**
     * Set only in setPatientInfo and cleared by "common_no_patient"; btn_next needs it.
     */
    PatientInfoBean mSelectedPatient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_out_patient);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("门诊缴费");
        headerBar.setDefaultBackIcon();

        // The answer arrives as "get_default_patient" or "common_no_patient".
        mActions.getDefaultPatient("");
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    @OnClick({R.id.btn_next, R.id.txt_exchange, R.id.tv_add_patient})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_next:
                // Without a patient the button only shows a toast and stays on this screen.
                if (mSelectedPatient == null) {
                    showToast("请选择就诊人");
                    break;
                }
                intent = new Intent(this, OutPatientListActivity.class);
                intent.putExtra("selectedPatient", mSelectedPatient);
                startActivity(intent);
                break;
            case R.id.txt_exchange:
            case R.id.tv_add_patient:
                intent = new Intent(this, CommonPatientActivity.class);
                if (mSelectedPatient != null) {
                    // The current patient's id is passed only when one is shown.
                    intent.putExtra("patientId", mSelectedPatient.patient_id);
                }
                intent.putExtra("where_from", 10010101);
                // requestCode is not checked in onActivityResult, so every result takes the same
                // path.
                startActivityForResult(intent, 1);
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
                mSelectedPatient = null;
                noPatient.setVisibility(View.VISIBLE);
                hasPatient.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A picked patient is shown; a cancel reloads the default one.
        if (resultCode == RESULT_OK && data != null) {
            // If the extra is missing, setPatientInfo gets null and the earlier display stays.
            setPatientInfo((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        } else {
            mActions.getDefaultPatient("");
        }
    }

    /**
     * Null is ignored, so the views and mSelectedPatient keep their values.
     */
    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        if (patientInfoBean == null) {
            return;
        }
        noPatient.setVisibility(View.GONE);
        hasPatient.setVisibility(View.VISIBLE);
        mPatientName.setText(patientInfoBean.real_name);
        // Shows the id card through CommonUtils.getHiddenIdCardString, not as stored.
        mPatientIDCard.setText(CommonUtils.getHiddenIdCardString(patientInfoBean.id_card));
        // Set last, after the views show the patient that btn_next will pass on.
        mSelectedPatient = patientInfoBean;
    }
}
