/*
 * Shows one exam booking, taken from the MedicalSuccessBean in the intent, and lets the user
 * cancel it or pay for it. showView maps the booking's status code to an icon, labels and which
 * action rows are visible. Either cancel button opens a confirmation dialog that calls
 * examCancelSubscription, and the store's cancel event redraws the views with the returned bean.
 * The pay button requests an order, and the prepay_order event opens PayConfirmActivity. The bean
 * field keeps the intent's bean, so payment always uses the original subscription_id.
 */
package com.torrivio.hquser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.MedicalSuccessBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.CommonDialog;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 我的体检详情
 */
public class PhysicalDetailActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.ll_cancel)
    LinearLayout llCancel;
    @BindView(R.id.pay_status)
    TextView pay_status;
    @BindView(R.id.tv_appointment_type)
    TextView tv_appointment_type;
    @BindView(R.id.iv_appointment_register_type)
    ImageView iv_appointment_register_type;
    @BindView(R.id.patient_name)
    TextView patient_name;
    @BindView(R.id.patient_gender)
    TextView patient_gender;
    @BindView(R.id.marriage)
    TextView marriage;
    @BindView(R.id.patient_id_card)
    TextView patient_id_card;
    @BindView(R.id.patient_phone)
    TextView patient_phone;
    @BindView(R.id.btn_cancel)
    Button btn_cancel;

    @BindView(R.id.btn_go_pay)
    Button btn_go_pay;
    @BindView(R.id.rl_re_appointment)
    LinearLayout rl_re_appointment;
    @BindView(R.id.submit_time)
    TextView submit_time;

    @BindView(R.id.schedule_time)
    TextView schedule_time;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.package_name)
    TextView package_name;


    @BindView(R.id.btn_cancel_appointment)
    Button btn_cancel_appointment;

    @BindView(R.id.tv_appointment_title)
    TextView tv_appointment_title;


    /**
     * Only set from the intent. The cancel result redraws the views but does not replace this
     * field.
     */
    MedicalSuccessBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_detail);
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("我的体检预约");
        headerBar.setDefaultBackIcon();

        bean = (MedicalSuccessBean) getIntent().getSerializableExtra("MedicalSuccessBean");

        showView(bean);

    }

    /**
     * The parameter shadows the field, so redrawing with a cancel result leaves the field
     * unchanged.
     */
    private void showView(MedicalSuccessBean bean) {
        schedule_time.setText(bean.schedule_date + " " + bean.week + " " + bean.morning_afternoon);
        price.setText(bean.price + "元");
        package_name.setText(bean.package_name);
        patient_name.setText(bean.patient_name);
        patient_gender.setText(bean.patient_gender);
        marriage.setText(bean.marriage);
        patient_id_card.setText(bean.patient_id_card);
        patient_phone.setText(bean.patient_phone);

        // status must not be null, because switching on a null String throws NullPointerException.
        // A code outside these cases leaves the icon, labels and rows as they already are, but
        // submit_time is still set below.
        switch (bean.status) {
            case "1":
                iv_appointment_register_type.setBackgroundResource(R.drawable.icon_nopayment);
                pay_status.setText("待支付");
                // Status "1" (awaiting payment) and "2" (paid) pass the same two rows to
                // showVisibale, but in opposite order.
                showVisibale(llCancel, rl_re_appointment);
                tv_appointment_type.setText("预约成功,待支付");
                tv_appointment_title.setText("请于15分钟内完成支付，否则号源将被释放！\n如需取消支付,请至少提前一天");
                break;
            case "2":
                iv_appointment_register_type.setBackgroundResource(R.drawable.icon_success);
                pay_status.setText("已支付");
                showVisibale(rl_re_appointment, llCancel);
                tv_appointment_type.setText("已支付！");
                tv_appointment_title.setText("如需取消预约，请至少提前一天");
                break;
            case "3":
                iv_appointment_register_type.setBackgroundResource(R.drawable.icon_cancel);
                pay_status.setText("已取消");
                llCancel.setVisibility(View.GONE);
                rl_re_appointment.setVisibility(View.GONE);
                tv_appointment_type.setText("取消成功");
                tv_appointment_title.setText("您已成功取消预约，如有疑问，请联系客服。");
                // Only the cancelled case hides btn_cancel_appointment as well.
                btn_cancel_appointment.setVisibility(View.GONE);
                break;
            // The three codes share one payment-error display and hide both action rows.
            case "7":
            case "41":
            case "9":
                iv_appointment_register_type.setBackgroundResource(R.drawable.state_paymentfailure);
                pay_status.setText("缴费异常");
                tv_appointment_type.setText("缴费异常");
                tv_appointment_title.setText("很抱歉，您的订单交易失败。");
                llCancel.setVisibility(View.GONE);
                rl_re_appointment.setVisibility(View.GONE);
                break;

        }

        submit_time.setText(bean.submit_time);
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

            // Unlike the time-selection screen, a unique failure here only shows a toast.
            case "unique_fail":
                showToast((String) event.getEventData());
                break;

            case "action_cancel_subscription":
                // Redraws from the returned bean; its status chooses which branch of showView
                // applies.
                showView((MedicalSuccessBean) event.getEventData());
                break;

            case "prepay_order":
                // Uses the field bean, which is the booking from the intent.
                startActivity(new Intent(this, PayConfirmActivity.class).putExtra("payOrder", (OrderInfoBean) event.getEventData()).putExtra("subscription_id", bean.subscription_id));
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

    @OnClick({R.id.btn_go_pay, R.id.btn_cancel, R.id.btn_cancel_appointment})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_appointment:
            case R.id.btn_cancel:
                // Both cancel buttons lead to the same dialog. The request is sent only from the
                // positive button, and the negative listener does nothing.
                new CommonDialog.Builder(PhysicalDetailActivity.this).setTitle("温馨提示").setMessage("您确定要取消此次预约吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mActions.examCancelSubscription(bean.subscription_id, bean.patient_id_card, bean.patient_name);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
                break;
            case R.id.btn_go_pay:
                // Same order request as on the time-selection screen, with the fourth argument
                // left empty; the result arrives as prepay_order.
                mActions.createPhyOrder(bean.subscription_id, bean.patient_id, bean.price, "", bean.patient_name, bean.patient_id_card, bean.hospital_area_id);
                break;
        }

    }
}
