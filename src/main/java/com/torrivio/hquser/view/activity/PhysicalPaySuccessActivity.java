package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 支付成功 of an exam order or an outpatient bill ("mOrderInfo", the paid order). An outpatient
 * bill also brings its patient ("selectedPatient"), whose payment records the button opens.
 */
public class PhysicalPaySuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_pay_success);

        HeaderBar header = new HeaderBar(this);
        header.setTitle("支付成功");
        header.setDefaultBackIcon();

        OrderInfoBean orderInfo = (OrderInfoBean) getIntent().getSerializableExtra("mOrderInfo");
        final PatientInfoBean selectedPatient = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");

        ((TextView) findViewById(R.id.order_amount)).setText("¥" + orderInfo.order_amount);
        ((TextView) findViewById(R.id.fee_type)).setText(orderInfo.fee_type);
        ((TextView) findViewById(R.id.update_time)).setText(orderInfo.update_time);
        ((TextView) findViewById(R.id.pay_type)).setText("alipayApp".equals(orderInfo.pay_type) ? "支付宝支付" : "微信支付");
        ((TextView) findViewById(R.id.trade_no)).setText(orderInfo.trade_no);

        View btnRecord = findViewById(R.id.btn_detail);
        if (selectedPatient == null) {//检查工单 没有缴费记录
            btnRecord.setVisibility(View.GONE);
        }
        btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PhysicalPaySuccessActivity.this, OutPatientRecordActivity.class);
                intent.putExtra("selectedPatient", selectedPatient);
                startActivity(intent);
                finish();
            }
        });
    }
}
