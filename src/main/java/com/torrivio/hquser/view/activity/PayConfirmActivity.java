/*
 * Shows the amount of an order passed in by intent, starts a WeChat payment for it, and opens a
 * success, failure or timeout page once the store reports the result. A tap goes to onClick, which
 * asks the actions creator to select a pay channel. The store then raises events, and
 * onStoreChange turns each one into the next step, from the SDK call to repeated status queries.
 * After the user returns from WeChat, onResume reads the static WXPayEntryActivity.sPaySuccess
 * flag. The order's data_src decides which result page follows and which extras it gets.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import appframe.utils.AppManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayOrderActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.Constants;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.PayOrderStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;
import com.torrivio.hquser.wxapi.WXPayEntryActivity;

import java.text.DecimalFormat;

/**
 * 支付页面
 */
public class PayConfirmActivity extends BaseActivity<PayOrderActionsCreator,PayOrderStore> {

    @BindView(R.id.tv_total_money)
    TextView mTotalMoney;
    @BindView(R.id.pay_group)
    RadioGroup mPayGroup;
    @BindView(R.id.btn_go_pay)
    Button btnToPay;

    /**
     * Only forwarded to the success page of an examinationSrc order.
     */
    String subscription_id;
    private OrderInfoBean mOrderInfo;
    /**
     * Forwarded to the success page for eCardPay and hisSrc orders.
     */
    PatientInfoBean mPatientInfoBean;
    /**
     * Used for registration orders: its register_id goes to the success page, and the whole bean
     * goes to the failure page, whose retry button reads the department from it.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
    /**
     * 微信支付api
     */
    IWXAPI mWechatApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_confirm);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("订单提交成功");

        subscription_id = getIntent().getStringExtra("subscription_id");
        mOrderInfo = (OrderInfoBean) getIntent().getSerializableExtra("payOrder");
        mPatientInfoBean=(PatientInfoBean)getIntent().getSerializableExtra("PatientInfoBean");
        mSubscriptionRegisterInfo=(SubscriptionRegisterInfoBean)getIntent().getSerializableExtra("SubscriptionRegisterInfo");

        // The amount is made into a string, parsed and printed with two decimals, so an
        // order_amount of 12.5 shows as 12.50 inside the count_num text.
        mTotalMoney.setText(getString(R.string.count_num, new DecimalFormat("0.00").format(Double.parseDouble("" + mOrderInfo.order_amount))));

        // Created once here and later handed to startWeiXinPay.
        mWechatApi = WXAPIFactory.createWXAPI(this, Constants.WX_APP_ID);
    }

    @Override
    protected PayOrderStore createStore(Dispatcher dispatcher) {
        return new PayOrderStore(dispatcher);
    }

    @Override
    protected PayOrderActionsCreator createAction(Dispatcher dispatcher) {
        return new PayOrderActionsCreator(dispatcher);
    }

    /**
     * 从微信支付返回时查询订单状态，未支付成功则关闭页面
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the button that onClick disabled, because coming back to this page ends that
        // payment attempt.
        btnToPay.setClickable(true);
        String selectedPayChannel = mStore.getSelectedPayChannel();
        String order_status = mStore.getErrOrderInfoBean().order_status;
        // Acts only after the WeChat channel was selected. When the static success flag is set and
        // the store holds no order_status yet, the order is queried and the answer arrives through
        // onStoreChange. When the flag is not set, the page is closed.
        if (!TextUtils.isEmpty(selectedPayChannel) && "wechatApp".equals(selectedPayChannel) ){
            if (WXPayEntryActivity.sPaySuccess){

                if (TextUtils.isEmpty(order_status)){
                    mActions.queryOrderStatus(mOrderInfo.hospital_id, mOrderInfo.trade_no);
                }

            }else{
                AppManager.getAppManager().finishActivity(this);
            }
        }

    }

    @OnClick({R.id.btn_go_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_pay:
                // Once a payment is started it stays disabled until onResume runs again, so repeated
                // taps don't start a second payment.
                btnToPay.setClickable(false);
                String errMsg = null;
                // Only the WeChat choice starts a payment, and it returns with the button still
                // disabled. The Alipay choice and no choice fall through, re-enable the button and
                // show a toast.
                switch (mPayGroup.getCheckedRadioButtonId()) {
                    case R.id.rb_wechat_pay:
                        //暂时只有微信支付
                        mActions.selectPayChannel(mOrderInfo.id, mOrderInfo.trade_no, mOrderInfo.order_amount, "wechatApp");
                        return;
                    case R.id.rb_ali_pay:
                        errMsg = "该渠道暂未开通";
                        break;
                    default:
                        errMsg = "请选择一个支付方式！";
                        break;
                }
                btnToPay.setClickable(true);//未发起支付，可重新选择
                showToast(errMsg);
                break;
        }
    }



    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        // The store raises these event types after actions run; request_start and request_end
        // bracket network calls and toggle the loading view.
        switch (changeEvent.getEventType()) {
            case "pay_succeed"://成功
                go2NextPage();
                break;
            case "select_pay_channel":
                // Follows selectPayChannel. The store's unified order carries what the SDK call
                // needs, and for any channel other than wechatApp its body goes to the Alipay
                // start.
                if ("wechatApp".equals(mStore.getSelectedPayChannel())) {
                    mActions.startWeiXinPay(mWechatApi, mStore.getUnifiedOrderInfo());
                } else {
                    //支付宝充值
                    mActions.startZhiFuBaoPay(this, mStore.getUnifiedOrderInfo().body);
                }
                break;
            // The failure page's extras depend on data_src. Prepay, outpatient and examination
            // orders send where_from "2", which hides the retry button there. The registration
            // branch sends the SubscriptionRegisterInfo bean, which that button reads. The prepay
            // branch opens the page without finishing this one.
            case "pay_failed"://失败
                hideLoading();
                if("prepaySrc".equals(mOrderInfo.data_src)){//住院工单
                    Intent intent = new Intent(PayConfirmActivity.this, PayedFailedActivity.class);
                    intent.putExtra("where_from", "2");
                    intent.putExtra("Title", "住院预缴异常");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent);
                }else if("hisSrc".equals(mOrderInfo.data_src)) {//门诊工单
                    Intent intent = new Intent(PayConfirmActivity.this, PayedFailedActivity.class);
                    intent.putExtra("where_from", "2");
                    intent.putExtra("Title", "门诊缴费异常");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent);
                    finish();
                }else if("examinationSrc".equals(mOrderInfo.data_src)) {//检查工单
                    Intent intent = new Intent(PayConfirmActivity.this, PayedFailedActivity.class);
                    intent.putExtra("where_from", "2");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    startActivity(intent);
                    finish();
                }else{//挂号工单
                    Intent intent = new Intent(PayConfirmActivity.this, PayedFailedActivity.class);
                    intent.putExtra("Title", "预约挂号异常");
                    intent.putExtra("PayedFailedActivity", mStore.getErrOrderInfoBean().his_message);
                    intent.putExtra("SubscriptionRegisterInfo", mSubscriptionRegisterInfo);
                    startActivity(intent);
                    finish();
                }
                break;
            case "unique_fail"://超时
                startActivity(new Intent(PayConfirmActivity.this,PayedOverTimeActivity.class));
                finish();
                break;
            // Each query_pay event from the store triggers one more status query with the same
            // hospital and trade number.
            case "query_pay":
                mActions.queryOrderStatus(mOrderInfo.hospital_id, mOrderInfo.trade_no);
                break;
            case "common_fail":
                // Payment never started, so the button is re-enabled and the store's message
                // string is shown.
                btnToPay.setClickable(true);//未发起支付，可重新选择
                showToast((String) changeEvent.getEventData());
                break;
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }

    /**
     * 支付成功，跳转下一页
     */
    public void go2NextPage() {
        hideLoading();
        showToast("支付成功");
        // data_src picks the page. prepaySrc sends where_from "2" so PaySuccessActivity hides its
        // detail button. examinationSrc and hisSrc share PhysicalPaySuccessActivity. subscription
        // or register orders pass register_id, which PaySuccessActivity matches against the
        // appointment history. Any other value opens no page.
        String payway = mOrderInfo.data_src;
        System.out.println("go2NextPage payway:"+payway);
        if ("eCardPay".equals(payway)) {
            Intent intent = new Intent(PayConfirmActivity.this,ECardSuccessActivity.class);
            intent.putExtra("txt_money", mOrderInfo.order_amount);
            intent.putExtra("PatientInfoBean", mPatientInfoBean);
            startActivity(intent);
        } else if ("prepaySrc".equals(payway)) {//住院预缴
            Intent intent = new Intent(PayConfirmActivity.this, PaySuccessActivity.class);
            intent.putExtra("where_from", "2");
            // Every branch except eCardPay passes the store's order bean, not the one from the
            // intent.
            intent.putExtra("mOrderInfo", mStore.getOrderInfoBean());
            startActivity(intent);
        }else if("examinationSrc".equals(payway)){//检查工单
            Intent intent = new Intent(PayConfirmActivity.this,PhysicalPaySuccessActivity.class);
            intent.putExtra("subscription_id",subscription_id);
            intent.putExtra("mOrderInfo",mStore.getOrderInfoBean());
            startActivity(intent);
        } else if ("hisSrc".equals(payway)) {//门诊缴费
            Intent intent = new Intent(PayConfirmActivity.this,PhysicalPaySuccessActivity.class);
            intent.putExtra("selectedPatient",mPatientInfoBean);
            intent.putExtra("mOrderInfo",mStore.getOrderInfoBean());
            startActivity(intent);

        }else if("subscription".equals(payway)||"register".equals(payway)){
            Intent intent =new Intent(PayConfirmActivity.this,PaySuccessActivity.class);
            intent.putExtra("mOrderInfo", mStore.getOrderInfoBean());
            intent.putExtra("register_id",mSubscriptionRegisterInfo.register_id);
            startActivity(intent);
        }
        // Every branch, including an unmatched data_src, ends by closing this page.
        finish();
    }
}
