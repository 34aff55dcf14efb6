/*
 * Lists the account's patients and either returns one to the caller or opens it for editing. Each
 * onResume asks CommonPatientActionsCreator.getCommonPatientList for the list, and
 * CommonPatientStore answers with a "get_patient_list" event whose list replaces mPatientList.
 * PatientAdapter reads that field on every call, so notifyDataSetChanged alone shows the new list.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.CommonPatientStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 常用就诊人: the account's patients, the default one marked. Opened with where_from 10010101 it is
 * a picker: a tapped patient goes back to the caller as patientDetailsInfo. Otherwise a tap opens
 * the patient in CommonPatientEditActivity.
 */
public class CommonPatientActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.lv_patient)
    ListView mPatientListView;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * Read once in onCreate; 10010101 sets picker mode, and any other value, or 0 when absent,
     * sets manage mode.
     */
    private int whereFrom;
    /**
     * Starts empty so the adapter and the add button work before the first response; each
     * "get_patient_list" replaces the list instead of refilling it.
     */
    List<PatientInfoBean> mPatientList = new ArrayList<>();
    PatientAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient);
        ButterKnife.bind(this);
        whereFrom = getIntent().getIntExtra("where_from", 0);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle(whereFrom == 10010101 ? "选择就诊人" : "常用就诊人");
        headerBar.setDefaultBackIcon();

        mAdapter = new PatientAdapter();
        mPatientListView.setAdapter(mAdapter);
        mPatientListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mPatientList directly, which holds because no header views are
                // added to this ListView.
                PatientInfoBean patient = mPatientList.get(position);
                if (whereFrom == 10010101) {//选择就诊人并返回
                    Intent data = new Intent();
                    data.putExtra("patientDetailsInfo", patient);
                    // The chosen PatientInfoBean is Serializable, so it travels in the result
                    // Intent; finish hands it to the caller.
                    setResult(RESULT_OK, data);
                    finish();
                } else {//编辑就诊人
                    // Changes made in the editor appear here through the reload in onResume.
                    startActivity(new Intent(CommonPatientActivity.this, CommonPatientEditActivity.class)
                            .putExtra("where_from", 10010202)
                            .putExtra("patientDetailsInfo", patient));
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on coming back from adding, editing or deleting a patient.
        mActions.getCommonPatientList();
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
            case "get_patient_list":
                // An empty list shows txt_empty instead of a blank list.
                mPatientList = mStore.getPatientList();
                mAdapter.notifyDataSetChanged();
                txtEmpty.setVisibility(mPatientList.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @OnClick(R.id.btn_add_patient)
    public void onClick(View view) {
        // The new patient starts as the default one when the account has no default patient yet.
        boolean isDefault = true;
        // Example: patients A (default) and B give false; no default, or an empty list before the
        // first load, gives true.
        for (PatientInfoBean patient : mPatientList) {
            if (patient.is_default) {
                isDefault = false;
            }
        }
        // The extra named hasDefault receives isDefault, which is true when no listed patient is
        // default.
        startActivity(new Intent(this, CommonPatientEditActivity.class)
                .putExtra("where_from", 10010201)
                .putExtra("hasDefault", isDefault));
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }

    class PatientAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPatientList.size();
        }

        @Override
        public Object getItem(int position) {
            return mPatientList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is only the position and is not tied to patient_id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every view in the row is set below, including tv_default's
            // visibility; otherwise a reused row would keep the previous patient's default mark.
            if (convertView == null) {
                convertView = LayoutInflater.from(CommonPatientActivity.this).inflate(R.layout.item_common_patient, parent, false);
            }
            // The ID card number is shown through CommonUtils.getHiddenIdCardString, not as
            // stored.
            PatientInfoBean patient = mPatientList.get(position);
            ((TextView) convertView.findViewById(R.id.tv_patient_name)).setText(patient.real_name);
            ((TextView) convertView.findViewById(R.id.tv_relationship)).setText(patient.relationship);
            ((TextView) convertView.findViewById(R.id.tv_id_card)).setText(CommonUtils.getHiddenIdCardString(patient.id_card));
            convertView.findViewById(R.id.tv_default).setVisibility(patient.is_default ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
