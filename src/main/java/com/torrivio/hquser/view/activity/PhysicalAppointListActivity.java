/*
 * Lists the exam packages open to one patient and opens time selection for the one tapped. The
 * PatientInfoBean from PhysicalAppointActivity supplies patient_id and marriage to
 * medicalExamList, along with hospital_area_id. The reply comes back as an "action_get_examlist"
 * event carrying a MedicalBean. That event shows the list, builds an AppointAdapter over
 * medicalBean.list and sets the click handler, while "unique_fail" shows a toast and swaps
 * txt_emlpty in for the list.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.MedicalBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.AppointAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 *  检验套餐列表展示
 */

public class PhysicalAppointListActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    AppointAdapter adapter;
    @BindView(R.id.lst_appoint_list)
    ListView lstAppoint;
    /**
     * Patient read from the "PatientInfoBean" extra. It must be present, because onCreate reads
     * its fields straight away.
     */
    PatientInfoBean bean;
    @BindView(R.id.txt_emlpty)
    TextView txt_emlpty;
    String hospital_area_id;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_list);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("选择体检套餐");
        headerBar.setDefaultBackIcon();
        bean= (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        mActions.medicalExamList(bean.patient_id, bean.marriage, hospital_area_id);
    }
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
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
            case "unique_fail":
                showToast((String) event.getEventData());
                // The arguments here are in the reverse order from the success case below, so the
                // list and txt_emlpty trade places between the failure state and the success
                // state.
                showVisibale(lstAppoint,txt_emlpty);
                break;
            case "action_get_examlist":
                showVisibale(txt_emlpty,lstAppoint);
                // final lets the click listener read this result. Each new event builds a new
                // listener tied to its own MedicalBean, so taps always index the list currently
                // shown.
                final MedicalBean medicalBean= (MedicalBean) event.getEventData();
                 adapter=new AppointAdapter(this,medicalBean.list);
                // A fresh adapter replaces any previous one, so results from an earlier event are
                // not kept.
                lstAppoint.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                lstAppoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // position indexes medicalBean.list, the list the adapter was built from. The
                        // whole MedicalBean is passed along with the chosen item.
                        startActivity(new Intent(PhysicalAppointListActivity.this,PhysicalAppointSelectTimeActivity.class)
                                .putExtra("MedicalBean",medicalBean)
                                .putExtra("MedicalExamBean",medicalBean.list.get(position)));
                    }
                });

                break;
        }
    }
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }
    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

}
