/*
 * Shows a paid order from the intent and sends its button to a follow-up page. The presence of
 * "selectedPatient" picks the branch. With a patient, the button opens OutPatientRecordActivity
 * and finishes. Without one, it asks for the bookings and waits for "action_mysubscriptions". That
 * reply opens the booking whose subscription_id matches, then finishes. subscriptionId is the
 * state shared between onCreate and that reply.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.MedicalSuccessBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.List;

/**
 * 支付成功 of an exam order or an outpatient bill ("mOrderInfo", the paid order). An outpatient
 * bill also brings its patient ("selectedPatient"), whose payment records the button opens; an
 * exam order brings its booking's "subscription_id", whose detail the button opens.
 */
public class PhysicalPaySuccessActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    /**
     * May be null on the outpatient path, where it is never compared.
     */
    String subscriptionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_pay_success);

        HeaderBar header = new HeaderBar(this);
        header.setTitle("支付成功");
        header.setDefaultBackIcon();

        // Required: a missing order throws on the first use below. A pay_type of "alipayApp" shows
        // "支付宝支付", and any other value shows "微信支付".
        OrderInfoBean orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("mOrderInfo");
        final PatientInfoBean selectedPatient = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        subscriptionId = getIntent().getStringExtra("subscription_id");

        ((TextView) findViewById(R.id.order_amount)).setText("¥" + orderInfo.order_amount);
        ((TextView) findViewById(R.id.fee_type)).setText(orderInfo.fee_type);
        ((TextView) findViewById(R.id.update_time)).setText(orderInfo.update_time);
        ((TextView) findViewById(R.id.pay_type)).setText("alipayApp".equals(orderInfo.pay_type) ? "支付宝支付" : "微信支付");
        ((TextView) findViewById(R.id.trade_no)).setText(orderInfo.trade_no);

        TextView btnRecord = (TextView) findViewById(R.id.btn_detail);
        if (selectedPatient == null) {//检查工单 看预约详情
            btnRecord.setText("查看预约详情");
        }
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedPatient == null) {
                    // Asks for the booking list and waits for the reply, to find the booking by
                    // subscriptionId.
                    mActions.mySubscriptionsList();
                    return;
                }
                Intent intent = new Intent(PhysicalPaySuccessActivity.this, OutPatientRecordActivity.class);
                intent.putExtra("selectedPatient", selectedPatient);
                startActivity(intent);
                // Finishing removes the success page, so back does not return to it.
                finish();
            }
        });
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
                for (MedicalSuccessBean bean : (List<MedicalSuccessBean>) event.getEventData()) {
                    // Calls equals on each bean's id, so that id must be non-null. If nothing
                    // matches, nothing opens and this page stays.
                    if (bean.subscription_id.equals(subscriptionId)) {
                        startActivity(new Intent(this, PhysicalDetailActivity.class).putExtra("MedicalSuccessBean", bean));
                        // Closes the success page once the detail page has started.
                        finish();
                    }
                }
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
