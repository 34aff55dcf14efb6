/*
 * Shows the details of a paid order received in the intent and, on request, opens the appointment
 * detail for the paid registration. The detail button asks for the patient's appointment and
 * registration list, and the store answers with an appointment_history_list event. onStoreChange
 * then finds the entry whose id equals the register_id extra. That entry's type is saved as
 * record_type in shared preferences, where PayedFailedActivity reads it.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.AppointmentStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.List;

/**
 * 支付成功
 */
public class PaySuccessActivity extends BaseActivity<AppointmentActionsCreator,AppointmentStore> {

    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.fee_type)
    TextView fee_type;
    @BindView(R.id.update_time)
    TextView update_time;
    @BindView(R.id.pay_type)
    TextView pay_type;
    @BindView(R.id.trade_no)
    TextView trade_no;
    @BindView(R.id.btn_detail)
    Button btnDetail;
    OrderInfoBean mOrderInfoBean;
    /**
     * Only sent for subscription or register payments; for prepay orders the button that uses it
     * is hidden.
     */
    String register_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setTitle("订单交易");
        header.setDefaultBackIcon();
        mOrderInfoBean = (OrderInfoBean) getIntent().getSerializableExtra("mOrderInfo");
        register_id = getIntent().getStringExtra("register_id");

        order_amount.setText("¥" + mOrderInfoBean.order_amount);
        fee_type.setText(mOrderInfoBean.fee_type);
        update_time.setText(mOrderInfoBean.update_time);

        Log.i("alipayApp", mOrderInfoBean.pay_type);
        // Only an exact "alipayApp" shows the Alipay label; every other pay_type is labelled as
        // WeChat.
        pay_type.setText( mOrderInfoBean.pay_type.equals("alipayApp") ? "支付宝支付" : "微信支付");
        trade_no.setText(mOrderInfoBean.trade_no);
        String where_from = getIntent().getStringExtra("where_from");
        // PayConfirmActivity sends where_from "2" for inpatient prepay orders, which have no
        // appointment detail to show.
        if(!TextUtils.isEmpty(where_from) && where_from.equals("2")){//住院预缴 不需要 预约详情
            btnDetail.setVisibility(View.GONE);
        }

        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back through onStoreChange, not as a return value.
                mActions.getAppointmentAndRegisterList(mOrderInfoBean.patient_id);
            }
        });
    }

    @Override
    protected AppointmentStore createStore(Dispatcher dispatcher) {
        return new AppointmentStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent storeEvent){
        List<SubscriptionRegisterInfoBean> historyList;
        switch (storeEvent.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String)storeEvent.getEventData());
                break;
            case "appointment_history_list":
                historyList = mStore.getAppointmentHistoryList();
                // Every entry is compared. A match opens the detail page with where_from 100104
                // and the entry, then closes this page and the listed activities.
                for(int i = 0; i<historyList.size(); i++){
                    SubscriptionRegisterInfoBean subReg = historyList.get(i);
                    if(register_id.equals(subReg.id)){
                        Intent intent = new Intent();
                        intent.setClass(PaySuccessActivity.this, AppointmentDetailActivity.class);
                        SharedPreferencesUtils.getInstance(this).putString("record_type", subReg.type);
                        intent.putExtra("where_from", 100104);
                        intent.putExtra("sub_reg_info", subReg);
                        startActivity(intent);
                        finish();
                        finishListActivitys();
                    }
                }
                break;
        }
    }

}
