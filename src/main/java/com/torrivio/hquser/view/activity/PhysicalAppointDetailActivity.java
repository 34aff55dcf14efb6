/*
 * Shows the items inside one exam package. The MedicalExamBean passed under "MedicalExamBean"
 * supplies the package_id for medicalExamDetail. The reply arrives as an "action_get_examlist"
 * event whose MedicalBean gives the heading text and the details list for the ListView adapter.
 * Errors show a toast, or open PayedFailedActivity for "unique_fail".
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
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
import com.torrivio.hquser.model.MedicalExamBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.PhysicalDetailListdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 名称  套餐详情
 * 作用  展示套餐里面项目
 */

public class PhysicalAppointDetailActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    @BindView(R.id.package_name)
    TextView package_name;

    @BindView(R.id.lst_appoint_list)
    ListView lst_appoint_list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("套餐详情");
        headerBar.setDefaultBackIcon();
        // The extra must be present, because its package_id is read straight away.
        MedicalExamBean medicalExamBean= (MedicalExamBean) getIntent().getSerializableExtra("MedicalExamBean");
        mActions.medicalExamDetail(medicalExamBean.package_id);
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
            // This screen stays open beneath PayedFailedActivity, because it is not finished.
            case "unique_fail":
                startActivity(new Intent(this,PayedFailedActivity.class));
                break;
            // The list screen uses the same event name, but here package_name and details are read
            // from the MedicalBean instead of list.
            case "action_get_examlist":
                MedicalBean  medicalBean= (MedicalBean) event.getEventData();
                package_name.setText(medicalBean.package_name);
                // Each time the event arrives, a new adapter replaces the previous one.
                lst_appoint_list.setAdapter(new PhysicalDetailListdapter(this,medicalBean.details));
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
