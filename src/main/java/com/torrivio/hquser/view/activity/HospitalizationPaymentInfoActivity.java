/*
 * Queries the unpaid inpatient record for the name and inpatient number passed in by
 * HospitalizationPaymentActivity, and shows its department, area, name, masked number and three
 * amounts. initViews sends doSelectUnPayHos, and the store answers with a "get_unpayed_hos" event
 * that stores the bean and fills the views. A "common_fail" event swaps the visibility of the data
 * block and the empty-state text and shows the error message. The pay button forwards the loaded
 * bean to HosToPayActivity and does nothing until a bean has arrived.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import appframe.utils.StringUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.HospitalizationPayBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * Description: 缴费详情
 */
public class HospitalizationPaymentInfoActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {


    @BindView(R.id.remain_amt)
    TextView remain_amt;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.hos_id)
    TextView hos_id;
    @BindView(R.id.hos_area)
    TextView hos_area;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.totle_amt)
    TextView totle_amt;
    @BindView(R.id.used_amt)
    TextView used_amt;
    @BindView(R.id.txt_emlpty)
    TextView txt_emlpty;
    @BindView(R.id.ll_data)
    LinearLayout ll_data;
    @BindView(R.id.btn_topay)
    TextView btn_topay;


    /**
     * Null until the first "get_unpayed_hos" event. onClick checks it before opening the payment
     * screen.
     */
    HospitalizationPayBean bean;
    String name;
    String hosId;
    String patient_id;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_hospital);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院预交金");
        headerBar.setDefaultBackIcon();
        name = getIntent().getStringExtra("edtName");
        hosId = getIntent().getStringExtra("edtHosId");
        // Only the name and the inpatient number are filled. The other three arguments are passed
        // as empty strings. Either extra can be null if the screen was opened without it.
        mActions.doSelectUnPayHos("", "", name, "", hosId);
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
                // The two showVisibale calls pass the same pair of views in opposite order, one
                // for each outcome.
                showVisibale(ll_data, txt_emlpty);
                showToast((String) event.getEventData());
                break;
            case "get_unpayed_hos":
                showVisibale(txt_emlpty, ll_data);
                bean = mStore.getHospitalizationPayBean();
                department.setText(bean.department_name);
                hos_area.setText(bean.hospital_area_name);
                // An empty amount or the exact string "0" shows "¥0.00". Any other value is shown
                // as sent, after "¥": "1200.5" shows "¥1200.5", and "0.0" shows "¥0.0", because
                // only "0" is matched.
                if (TextUtils.isEmpty(bean.totle_amt) || "0".equals(bean.totle_amt)) {
                    totle_amt.setText("¥0.00");
                } else {
                    totle_amt.setText("¥" + bean.totle_amt);
                }

                // Same rule as the total amount, applied to the used amount.
                if (TextUtils.isEmpty(bean.used_amt) || "0".equals(bean.used_amt)) {
                    used_amt.setText("¥0.00");
                } else {
                    used_amt.setText("¥" + bean.used_amt);
                }
                // Same rule again, for the remaining amount.
                if (TextUtils.isEmpty(bean.remain_amt) || "0".equals(bean.remain_amt)) {
                    remain_amt.setText("¥0.00");
                } else {
                    remain_amt.setText("¥" + bean.remain_amt);
                }
                real_name.setText(bean.real_name);
                // Only the shown text goes through hideMiddleString. The bean keeps the full
                // number that is passed on to the payment screen.
                hos_id.setText(StringUtils.hideMiddleString(bean.serial_number, 2, 2));
                break;
        }
    }


    @OnClick({R.id.btn_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topay:
                // Taps before the data loads, or after a failed first load, are ignored.
                if (bean == null) {
                    return;
                }
                Intent intent = new Intent(this, HosToPayActivity.class);
                // The whole record travels under "selectedPatient", so the next screen needs no
                // second query.
                intent.putExtra("selectedPatient", bean);
                startActivity(intent);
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
