/*
 * Displays one outpatient order received as a serialized OrderInfoBean under the "OrderInfoBean"
 * extra. It shows fee type, amount, a status label, the patient's name and card, trade number,
 * his_id, creation time, payment name and a barcode of the card number. All the work happens once
 * in onCreate, after the views are bound.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.view.widget.HeaderBar;

public class OutPatinetDetailActivity extends AppCompatActivity {
    @BindView(R.id.fee_type)
    TextView fee_type;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.order_status)
    TextView order_status;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.patient_card)
    TextView patient_card;
    @BindView(R.id.trade_no)
    TextView trade_no;
    @BindView(R.id.his_no)
    TextView his_no;
    @BindView(R.id.create_time)
    TextView create_time;
    @BindView(R.id.pay_name)
    TextView pay_name;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.bar_code_container)
    RelativeLayout bar_code_container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_pay);
        // Must run before initViews, which writes into the bound fields.
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("门诊缴费记录");
        headerBar.setDefaultBackIcon();

        // Both senders fill in a blank patient_card or patient_name from the selected patient
        // before sending, so these are set even when the order itself had them blank.
        OrderInfoBean orderInfoBean = (OrderInfoBean)getIntent().getSerializableExtra("OrderInfoBean");
        fee_type.setText(orderInfoBean.fee_type);
        // The amount is shown as received with a yuan sign in front, so 12.50 becomes ¥12.50.
        order_amount.setText("¥"+ orderInfoBean.order_amount);
        // Codes 2 and 9 show paid, 3 refunding, 4 refunded, 41 and 7 payment error; any other code
        // leaves the text from the layout.
        switch (orderInfoBean.order_status){
            case "2":
                order_status.setText("已支付");
                break;
            case "41":
                order_status.setText("缴费异常");
                break;
            case "3":
                order_status.setText("退费中");
                break;
            case "7":
                order_status.setText("缴费异常");
                break;
            case "4":
                order_status.setText("已退费");
                break;
            case "9":
                order_status.setText("已支付");
                break;
        }

        real_name.setText(orderInfoBean.patient_name);
        patient_card.setText(orderInfoBean.patient_card);
        trade_no.setText(orderInfoBean.trade_no);

        his_no.setText(orderInfoBean.his_id);
        create_time.setText(orderInfoBean.create_time);
        pay_name.setText(orderInfoBean.pay_name);
        // Shown by default and hidden below when there is no card number to encode.
        bar_code_container.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(orderInfoBean.patient_card)) {
            // Draws a 760 by 208 barcode of the card number.
            mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(), orderInfoBean.patient_card, 760, 208, true));
        }else {
            bar_code_container.setVisibility(View.GONE);
        }

    }
}
