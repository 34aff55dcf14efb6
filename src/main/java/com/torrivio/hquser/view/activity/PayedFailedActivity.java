/*
 * Shows a payment failure, with the title and message taken from extras that PayConfirmActivity
 * sets. The retry button is hidden when where_from is "2", which covers prepay, outpatient and
 * examination orders. Otherwise its label comes from the record_type that PaySuccessActivity
 * stored. Pressing it builds a department from the SubscriptionRegisterInfo extra and opens doctor
 * selection for it.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayOrderActionsCreator;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.PayOrderStore;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 支付失败
 */
public class PayedFailedActivity extends BaseActivity<PayOrderActionsCreator,PayOrderStore> {

    @BindView(R.id.txt_warn)
    TextView txt_warn;
    @BindView(R.id.sign_in_button)
    Button sign_in_button;

    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_failed);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle(getIntent().getStringExtra("Title"));

        txt_warn.setText(getIntent().getStringExtra("PayedFailedActivity"));

        // 1重新预约  2重新挂号
        String record_type = SharedPreferencesUtils.getInstance(this).getString("record_type", "");
        String where_from = getIntent().getStringExtra("where_from");
        // The examination failure path sends no Title, so the header title is null for it.
        if(!TextUtils.isEmpty(where_from) && where_from.equals("2")){//非挂号工单 不显示重新预约按钮
            sign_in_button.setVisibility(View.GONE);
        }
        if(record_type.equals("1")){
            sign_in_button.setText("重新预约");
        }else if(record_type.equals("2")){
            sign_in_button.setText("重新挂号");
        }

        mSubscriptionRegisterInfo=(SubscriptionRegisterInfoBean)getIntent().getSerializableExtra("SubscriptionRegisterInfo");

    }

    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    @OnClick({R.id.sign_in_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sign_in_button:
                // The registration bean is only put in the intent by the registration failure
                // path; the other paths hide this button.
                DepartmentInfoBean mDepartmentInfo=new DepartmentInfoBean();
                mDepartmentInfo.department_name=mSubscriptionRegisterInfo.department_name;
                mDepartmentInfo.department_id=mSubscriptionRegisterInfo.department_id;

                Intent intent = new Intent();
                intent.setClass(PayedFailedActivity.this,AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean",mDepartmentInfo);
                startActivity(intent);
                addList(this);
                finishListActivitys();
                break;
        }
    }
}
