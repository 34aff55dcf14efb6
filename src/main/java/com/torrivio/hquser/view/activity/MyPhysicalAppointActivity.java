/*
 * Lists the account's exam bookings. Each resume asks for the bookings, and the store replies with
 * "action_mysubscriptions" carrying the list. Every reply rebuilds the rows, the adapter and the
 * row listener from that list. A row opens that booking's detail.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.MedicalSuccessBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的体检预约: the account's exam bookings (package, patient, date, state). A row opens
 * PhysicalDetailActivity with its MedicalSuccessBean, as the pay success page does. The list is asked
 * for on every resume, so it shows a cancel or a payment made meanwhile.
 */
public class MyPhysicalAppointActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    /**
     * Looked up with findViewById in onCreate, after setContentView.
     */
    ListView lstAppoint;
    TextView txtEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_physical_appoint);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("我的体检预约");
        headerBar.setDefaultBackIcon();
        lstAppoint = (ListView) findViewById(R.id.lst_appoint);
        txtEmpty = (TextView) findViewById(R.id.txt_empty);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first after onCreate.
        mActions.mySubscriptionsList();
    }

    /**
     * The state as PhysicalDetailActivity names it.
     */
    private static String statusText(String status) {
        switch (status) {
            case "1":
                return "待支付";
            case "2":
                return "已支付";
            case "3":
                return "已取消";
            default:
                return "缴费异常";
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

            case "action_mysubscriptions":
                // An unchecked cast; the event data must be a list of MedicalSuccessBean.
                final List<MedicalSuccessBean> list = (List<MedicalSuccessBean>) event.getEventData();
                List<Map<String, String>> rows = new ArrayList<>();
                for (MedicalSuccessBean bean : list) {
                    Map<String, String> row = new HashMap<>();
                    row.put("package", bean.package_name);
                    row.put("patient", bean.patient_name);
                    // Joins the date and the half-day with a single space.
                    row.put("date", bean.schedule_date + " " + bean.morning_afternoon);
                    row.put("status", statusText(bean.status));
                    rows.add(row);
                }
                txtEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                // The keys and ids pair by position: package goes to package_name, patient to
                // patient_name, date to schedule_time and status to pay_status.
                lstAppoint.setAdapter(new SimpleAdapter(this, rows, R.layout.item_my_physical_appoint,
                        new String[]{"package", "patient", "date", "status"},
                        new int[]{R.id.package_name, R.id.patient_name, R.id.schedule_time, R.id.pay_status}));
                // Rows were built in list order, so position indexes the same bean. The listener
                // keeps this reply's list until the next reply replaces it.
                lstAppoint.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        startActivity(new Intent(MyPhysicalAppointActivity.this, PhysicalDetailActivity.class)
                                .putExtra("MedicalSuccessBean", list.get(position)));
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
