/*
 * Lists the inspection and lab reports of one patient. On create it asks for the default patient.
 * Both the "get_default_patient" event and a patient returned by CommonPatientActivity go through
 * showReports, which sets the name and requests that patient's reports. The "get_report" event
 * then reads the store's list, toggles the empty-state text and sets a new ReportAdapter. Start,
 * end and failure events drive the loading indicator and toasts.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.ReportActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.ReportBean;
import com.torrivio.hquser.stores.ReportStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.ReportAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.List;

/**
 * 检查报告: the inspection and lab reports of the patient, the default one or one chosen in
 * CommonPatientActivity.
 */
public class ReportActivity extends BaseActivity<ReportActionsCreator, ReportStore> {

    /**
     * These three views are looked up by id in onCreate and are null until then.
     */
    TextView txtPatientName;
    ListView lstReport;
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("检查报告");
        headerBar.setDefaultBackIcon();
        txtPatientName = (TextView) findViewById(R.id.tv_patient_name);
        lstReport = (ListView) findViewById(R.id.lst_report);
        txtEmpty = (TextView) findViewById(R.id.txt_empty);
        findViewById(R.id.txt_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started with a "where_from" extra and request code 1, and the
                // chosen patient comes back to onActivityResult.
                startActivityForResult(new Intent(ReportActivity.this, CommonPatientActivity.class)
                        .putExtra("where_from", 10010101), 1);
            }
        });

        // Only the default patient is requested here; the report query waits until that patient
        // arrives as an event.
        mActions.getDefaultPatient();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any OK result with data is taken as a patient
        // choice, and its "patientDetailsInfo" extra must hold a PatientInfoBean. Cancelling keeps
        // the current patient and reports on screen.
        if (resultCode == RESULT_OK && data != null) {
            showReports((PatientInfoBean) data.getSerializableExtra("patientDetailsInfo"));
        }
    }

    /**
     * Both patient sources share this path, so each of them updates the name and reloads the
     * reports the same way.
     */
    private void showReports(PatientInfoBean patient) {
        txtPatientName.setText(patient.real_name);
        mActions.getReportList(patient.patient_id);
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
                showReports((PatientInfoBean) event.getEventData());
                break;

            case "get_report":
                List<ReportBean> list = mStore.getReportList();
                // An empty list shows txtEmpty, yet the list still gets an adapter, just with no
                // rows.
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // A new adapter is created for each result and replaces the old one, instead of
                // the old one being refreshed.
                lstReport.setAdapter(new ReportAdapter(this, list));
                break;
        }
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
