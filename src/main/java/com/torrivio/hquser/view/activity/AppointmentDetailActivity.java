/*
 * Shows one booking record, either a direct registration or an advance subscription, and lets the
 * user cancel it, pay for it, or start a new booking in the same department. onCreate either
 * renders the record passed in the intent or, for where_from 100104, asks mActions to fetch it and
 * renders it when the "query_sub_detail" event arrives. Button taps call methods on mActions, and
 * the results come back as named StoreChangeEvents in onStoreChange. That handler shows loading,
 * toasts, or opens PayConfirmActivity or AppointmentCancelActivity. mSubscriptionRegisterInfo and
 * regSub are the shared state every handler reads, and the record is replaced each time the store
 * delivers a newer one.
 */
package com.torrivio.hquser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import appframe.utils.TimeUtils;
import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.AppointmentDetailStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.CommonDialog;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * BaseActivity is parameterised with the actions creator and store that createAction and
 * createStore below build from the dispatcher.
 */
public class AppointmentDetailActivity extends BaseActivity<AppointmentDetailActionsCreator,AppointmentDetailStore> {
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.clinic_date)
    TextView mSeeDoctorTime;
    @BindView(R.id.department_address)
    TextView mSeeDoctorAddress;
    @BindView(R.id.department_name)
    TextView mDepartmentName;
    @BindView(R.id.registration_type)
    TextView registrationType;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.update_date)
    TextView mSubmitData;
    @BindView(R.id.btn_cancel_appointment)
    Button mCancel;
    @BindView(R.id.btn_go_pay)
    Button mPay;
    @BindView(R.id.iv_bar_code)
    ImageView mBarCode;
    @BindView(R.id.iv_appointment_register_type)
    ImageView mImageType;
    @BindView(R.id.tv_appointment_register_type)
    TextView mTextType;
    @BindView(R.id.tv_appointment_register_title)
    TextView mTextTypeTitle;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.btn_re_sub)
    Button btnReSub;
    @BindView(R.id.sub_diagnostic_fee)
    TextView subDiagnosticFee;
    @BindView(R.id.rl_trade_no)
    RelativeLayout rl_trade_no;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.trade_no)
    TextView tradeNo;
    @BindView(R.id.rl_re_appointment)
    LinearLayout rl_re_appointment;

    /**
     * The record on screen. It comes from the intent and is later replaced by the records from the
     * query_sub_detail, action_add_regist_success and cancel_subscription events.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;
    /**
     * Set to 0 when the "where_from" extra is absent; only the value 100104 changes onCreate's
     * path.
     */
    int whereFrom;
    CountDownTimer mCountDownTimer;
    HeaderBar headerBar;
    String flag;
    String his_No;
    /**
     * Either "register" or "subscription". It picks the pay path in onClick and the question text
     * in showCancelDialog.
     */
    String regSub;
    /**
     * Fallback department id that go2Pay writes into the record when the record's own
     * department_id is empty.
     */
    String departmentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_appointment_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        if (intent != null) {
            // The record arrives as a Serializable extra under "sub_reg_info". Both branches below
            // dereference it, so it is expected to be present.
            mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) intent.getSerializableExtra("sub_reg_info");
            whereFrom = intent.getIntExtra("where_from", 0);
            departmentID = intent.getStringExtra("DepartmentID");
            flag = intent.getStringExtra("flag");
        }

        headerBar = new HeaderBar(this);
        headerBar.setTitle("预约挂号");
        headerBar.setDefaultBackIcon();

        // On this path the passed record only supplies type and id for the query. The views stay
        // unfilled, and regSub unset, until the store answers with "query_sub_detail".
        if (whereFrom == 100104) {
            mActions.queryRegSubDetail(mSubscriptionRegisterInfo.type, mSubscriptionRegisterInfo.id);
        } else {
            // An empty subscription_id marks a plain registration, which gets type "2"; otherwise
            // the type is "1". type must be set before refreshAppointData, because it and the
            // cancel dialog branch on it.
            if(TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id)){
                regSub = "register";
                mCancel.setText("取消挂号");
                mSubscriptionRegisterInfo.type="2";
            }else{
                regSub = "subscription";
                mCancel.setText("取消预约");
                mSubscriptionRegisterInfo.type="1";
            }
            refreshAppointData(mSubscriptionRegisterInfo);
        }
    }

    @Override
    protected AppointmentDetailStore createStore(Dispatcher dispatcher) {
        return new AppointmentDetailStore(dispatcher);
    }

    @Override
    protected AppointmentDetailActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentDetailActionsCreator(dispatcher);
    }

    /**
     * One handler for the three bound buttons, told apart by view id.
     */
    @OnClick({R.id.btn_cancel_appointment, R.id.btn_go_pay,R.id.btn_re_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_appointment:
                showCancelDialog();
                break;
            case R.id.btn_go_pay:
               // Disabled on tap so a second tap cannot create a second order; onResume turns it
               // back on when this screen returns. The visit-day lock is setClickable, which stays.
               mPay.setEnabled(false);
               // A registration is paid directly. An empty or "0" fee, e.g. "0", goes to
               // createSpecialPayOrder without payer details. Any other fee, e.g. "25", goes to
               // createPrepayOrder with name, hospital area and ID card.
               if(regSub == "register"){
                   if(TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) || "0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)){
                        mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,regSub,mSubscriptionRegisterInfo.register_id);
                   }else{
                       mActions.createPrepayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,regSub,mSubscriptionRegisterInfo.register_id,mSubscriptionRegisterInfo.real_name,mSubscriptionRegisterInfo.hospital_area_id,mSubscriptionRegisterInfo.id_card);
                   }

               }else{
                   // A subscription is first turned into a registration through addRegister.
                   // Payment only starts when the store reports "action_add_regist_success", which
                   // then creates the order from the returned record.
                   mActions.addRegister(mSubscriptionRegisterInfo.patient_id,
                           mSubscriptionRegisterInfo.clinic_date,
                           mSubscriptionRegisterInfo.registration_type,
                           mSubscriptionRegisterInfo.doctor_name,
                           mSubscriptionRegisterInfo.doctor_code,
                           mSubscriptionRegisterInfo.clinic_time,
                           mSubscriptionRegisterInfo.visit_time,
                           mSubscriptionRegisterInfo.source_no,
                           mSubscriptionRegisterInfo.source_order,
                           mSubscriptionRegisterInfo.department_id,
                           mSubscriptionRegisterInfo.schedule_id,
                           mSubscriptionRegisterInfo.schedule_id,
                           mSubscriptionRegisterInfo.registration_address,
                           mSubscriptionRegisterInfo.doctor_id,
                           mSubscriptionRegisterInfo.sub_diagnostic_fee,
                           mSubscriptionRegisterInfo.subscription_id,
                           null);
               }
                break;
            case R.id.btn_re_sub:
                // Only the department name and id are copied, so the doctor-selection screen opens
                // for the same department as this record.
                DepartmentInfoBean bean = new DepartmentInfoBean();
                bean.department_name=mSubscriptionRegisterInfo.department_name;
                bean.department_id=mSubscriptionRegisterInfo.department_id;
                Intent intent = new Intent(AppointmentDetailActivity.this,AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean",bean);
                startActivity(intent);
                break;
        }
    }


    /**
     * Event types are plain strings; any type not listed here is ignored.
     */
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
            case "action_add_regist_success":
                // The newly created registration replaces the subscription record, so register_id
                // now names the new registration. The order below is always created as "register",
                // whatever regSub says.
                mSubscriptionRegisterInfo = mStore.getSubscriptionInfo();
                // 点击立即支付按钮防止用户重复点击
                mPay.setEnabled(false);
                if(TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) || "0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)){
                    mActions.createSpecialPayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,"register",mSubscriptionRegisterInfo.register_id);
                }else{
                    mActions.createPrepayOrder(mSubscriptionRegisterInfo.sub_diagnostic_fee,mSubscriptionRegisterInfo.patient_id,"register",mSubscriptionRegisterInfo.register_id,mSubscriptionRegisterInfo.real_name,mSubscriptionRegisterInfo.hospital_area_id,mSubscriptionRegisterInfo.id_card);
                }
                break;
            case "prepay_order":
                // The order the store produced is handed to go2Pay together with the current
                // record.
                go2Pay(mStore.getOrderInfo());
                break;
            case "query_sub_detail":
                mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) event.getEventData();
                // Fetched records may carry only id. Copying it into register_id gives the pay
                // calls in onClick, which read register_id, a value.
                if(mSubscriptionRegisterInfo.register_id==null){
                    mSubscriptionRegisterInfo.register_id = mSubscriptionRegisterInfo.id;
                }
                // The fetched record's type tells a registration, paid directly, from a
                // subscription.
                regSub = "2".equals(mSubscriptionRegisterInfo.type) ? "register" : "subscription";
                refreshAppointData(mSubscriptionRegisterInfo);
                break;
            case "cancel_subscription":
                showToast("取消成功");
                // The store's post-cancel record goes to AppointmentCancelActivity with where_from
                // 100188. finish() then removes this screen, so Back does not return to the
                // cancelled record.
                mSubscriptionRegisterInfo = mStore.getSubscriptionData();
                Intent intent = new Intent(AppointmentDetailActivity.this,AppointmentCancelActivity.class);
                intent.putExtra("sub_reg_info",mSubscriptionRegisterInfo);
                intent.putExtra("where_from",100188);
                startActivity(intent);
                finish();
                break;
            case "get_patient":
                // Draws a 760x208 barcode of the patient card; with an empty card number the
                // current image is left as it is.
                if(!TextUtils.isEmpty(mStore.getPatientInfo().patient_card)){
                    mBarCode.setImageBitmap(ZXingUtils.createBarcode(this,mStore.getPatientInfo().patient_card,760,208,true));
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the pay button that onClick and action_add_regist_success disable while an
        // order is being created.
        mPay.setEnabled(true);
    }

    /**
     * Opens the payment confirmation screen with the order and the full record.
     */
    public void go2Pay(OrderInfoBean payOrder) {
        Intent intent = new Intent(AppointmentDetailActivity.this, PayConfirmActivity.class);
        intent.putExtra("payOrder", payOrder);
        // When the record lacks department_id, the intent's "DepartmentID" is filled in before the
        // record is sent on, so PayConfirmActivity still gets a department.
        mSubscriptionRegisterInfo.department_id=TextUtils.isEmpty(mSubscriptionRegisterInfo.department_id)?departmentID:mSubscriptionRegisterInfo.department_id;
        intent.putExtra("SubscriptionRegisterInfo",mSubscriptionRegisterInfo);
        startActivity(intent);
        addList(this);
    }


    /**
     * Fills every field from dataBean, then lets the state method for its type set the status
     * texts and buttons.
     */
    public void refreshAppointData(SubscriptionRegisterInfoBean dataBean) {
        // Scrolls back to the top, so a render that follows a fetch starts from the header.
        mScroll.scrollTo(0, 0);
        if (dataBean != null) {
            StringBuffer subTime = new StringBuffer();
            // Parts are joined with a space as the separator, e.g. date, "周" plus weekday,
            // clinic_time, visit_time.
            subTime.append(dataBean.clinic_date).append(" ").append("周").append(TimeUtils.getWeekDay(dataBean.clinic_date)).append(" ")
                    .append(dataBean.clinic_time).append(" ").append(dataBean.visit_time);
            mSeeDoctorTime.setText(subTime.toString());

            // The code section is shown first and hidden again only when there is no patient card.
            // Both callers pass mSubscriptionRegisterInfo, so reading it here reads dataBean.
            ll_code.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(mSubscriptionRegisterInfo.patient_card)){
                mBarCode.setImageBitmap(ZXingUtils.createBarcode(mBarCode.getContext(),mSubscriptionRegisterInfo.patient_card,760,208,true));
            }else{
                ll_code.setVisibility(View.GONE);
            }
            // The address shown is department_address, else clinic_address, else department_name
            // when both addresses are empty.
            mSeeDoctorAddress.setText(TextUtils.isEmpty(dataBean.department_address) ? dataBean.clinic_address : dataBean.department_address);
            if(TextUtils.isEmpty(dataBean.department_address) && TextUtils.isEmpty(dataBean.clinic_address)){
                mSeeDoctorAddress.setText(dataBean.department_name);
            }
            mDepartmentName.setText(dataBean.department_name);

            StringBuffer doctorName = new StringBuffer();
            // Shown as clinic_type, a space, then doctor_name.
            doctorName.append(dataBean.clinic_type).append(" ").append(dataBean.doctor_name);
            registrationType.setText(doctorName.toString());

            mPatientName.setText(dataBean.real_name);

            // Must run before the state methods below, which read this label back into the pay
            // button text. For example, fee "25" gives "¥25" and then "立即支付¥25".
            subDiagnosticFee.setText("¥"+dataBean.sub_diagnostic_fee);

            rl_trade_no.setVisibility(View.VISIBLE);
            // The trade-number row needs his_id to show anything. The state methods below reset
            // this row's visibility again by status.
            if(!TextUtils.isEmpty(dataBean.his_id)){
                tradeNo.setText(dataBean.his_id);
            }else{
                rl_trade_no.setVisibility(View.GONE);
            }

            // The shown time is update_date, falling back to create_date when update_date is
            // empty.
            mSubmitData.setText(TextUtils.isEmpty(dataBean.update_date) ? dataBean.create_date : dataBean.update_date);

            // 挂号
            if (dataBean.type.equals("2")) {
                // A registration's status field wins; reg_status is used only when status is
                // empty.
                setRegisterState(TextUtils.isEmpty(dataBean.status) ? dataBean.reg_status : dataBean.status);
            } else {
                setSubscriptionState(dataBean.status, dataBean.clinic_date);
            }
        }
    }

    /**
     * Every button, row and icon is reset to hidden or default first. The switch then turns on
     * only what the given status needs, so a re-render never keeps buttons left over from an
     * earlier status.
     */
    private void setSubscriptionState(String status, String date) {
        System.out.println("setSubscriptionState:" + status);
        mCancel.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mPay.setText("立即支付");
        mCancel.setText("取消预约");
        btnReSub.setText("重新预约");
        rl_trade_no.setVisibility(View.GONE);
        btnReSub.setVisibility(View.GONE);
        mImageType.setImageResource(R.drawable.icon_nopayment);

        switch (status) {
            case "0":
            case "1":
                mTextType.setText("预约申请已提交");
                mTextTypeTitle.setText("预约成功，请于就诊日当天支付，完成挂号");
                mCancel.setVisibility(View.VISIBLE);
                this.status.setText("待支付");

                // 仅在就诊日当天开放支付
                mPay.setVisibility(View.VISIBLE);
                // Exact string match of today's date against clinic_date. On any other day the
                // button stays visible but is greyed and made unclickable.
                if(TimeUtils.getCurrentDate().equals(date)){
                    mPay.setText("立即支付" + subDiagnosticFee.getText().toString());
                    mPay.setBackgroundResource(R.color.btn_blue);
                    mPay.setClickable(true);
                }else{
                    mPay.setClickable(false);
                    mPay.setText("就诊日开放支付");
                    mPay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                }
                break;
            // Number taken: no cancel or pay button, and the trade-number row is shown.
            case "2":
                mTextType.setText("挂号成功");
                mImageType.setImageResource(R.drawable.icon_success);
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                this.status.setText("已取号");
                rl_trade_no.setVisibility(View.VISIBLE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Cancelled: only the re-book button appears, and it opens doctor selection for this
            // department.
            case "3":
                mTextType.setText("取消成功");
                mTextTypeTitle.setText("您成功取消预约，若有疑问，请联系客服");
                mImageType.setImageResource(R.drawable.icon_cancel);
                this.status.setText("已取消");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                btnReSub.setVisibility(View.VISIBLE);
                break;
            case "4":
                mTextType.setText("已爽约");
                mTextTypeTitle.setText("您已爽约，三次爽约将无法再预约");
                this.status.setText("已爽约");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Like "2", but the cancel button stays available and is relabelled to cancel the
            // registration.
            case "8":
                mImageType.setImageResource(R.drawable.icon_success);
                mTextType.setText("挂号成功");
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                mCancel.setVisibility(View.VISIBLE);
                this.status.setText("待就诊");
                rl_trade_no.setVisibility(View.VISIBLE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mCancel.setText("取消挂号");
                break;
            // Pay label keeps the reset's "立即支付" with no fee appended; it is replaced only when
            // the fee is empty or "0".
            case "7":
                mTextType.setText("预约申请已提交");
                mTextTypeTitle.setText("请于30分钟内支付，完成预约");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                this.status.setText("待支付");
                // 挂号费为零时改为确认预约
                if(TextUtils.isEmpty(mSubscriptionRegisterInfo.sub_diagnostic_fee) || "0".equals(mSubscriptionRegisterInfo.sub_diagnostic_fee)){
                    mPay.setText("确认预约" );
                }
                break;
            // Any status not listed, such as "5" or "9", is shown as an abnormal registration in
            // red text.
            default:
                mTextType.setText("挂号异常");
                mTextType.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                mTextTypeTitle.setText("当前订单状态为“挂号异常”，请稍后再试");
                this.status.setText("挂号异常");
                break;
        }
    }

    /**
     * Same reset-then-switch pattern as setSubscriptionState, with the registration wording for
     * the cancel and re-book buttons.
     */
    private void setRegisterState(String status) {
        System.out.println("setRegisterState:" + status);
        mCancel.setVisibility(View.GONE);
        mPay.setVisibility(View.GONE);
        mCancel.setText("取消挂号");
        btnReSub.setText("重新挂号");
        btnReSub.setVisibility(View.GONE);
        rl_trade_no.setVisibility(View.GONE);
        mImageType.setImageResource(R.drawable.icon_nopayment);
        switch (status) {
            case "0":
                mTextType.setText("就诊成功");
                mTextTypeTitle.setText("感谢您对我院的支持和信任");
                this.status.setText("已就诊");
                rl_trade_no.setVisibility(View.VISIBLE);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Waiting for payment: cancel and pay are both shown, and the pay label carries the
            // fee text set in refreshAppointData.
            case "1":
                mTextType.setText("挂号申请已提交");
                mTextTypeTitle.setText("挂号申请已提交，请于15分钟内支付，完成挂号");
                mCancel.setVisibility(View.VISIBLE);
                mPay.setVisibility(View.VISIBLE);
                this.status.setText("待支付");
                mPay.setText("立即支付" + subDiagnosticFee.getText().toString());
                break;
            // Paid and waiting for the visit: the trade-number row is shown and no action buttons
            // are offered.
            case "2":
                mTextType.setText("挂号成功");
                rl_trade_no.setVisibility(View.VISIBLE);
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                mImageType.setImageResource(R.drawable.icon_success);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                this.status.setText("待就诊");
                break;
            // Cancelled: the re-book button appears; its text was set to re-register in the reset
            // above.
            case "3":
                mTextType.setText("取消成功");
                mTextTypeTitle.setText("您已成功取消，如有疑问，请联系客服。退款将于3日内到达您的支付账户");
                mImageType.setImageResource(R.drawable.icon_cancel);
                this.status.setText("已取消");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                btnReSub.setVisibility(View.VISIBLE);
                break;
            case "4":
                mTextType.setText("退款中");
                mTextTypeTitle.setText("请耐心等候");
                this.status.setText("退款中");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            // Payment failed: the pay button is shown again, so a tap goes back through onClick's
            // register path with the same register_id.
            case "5":
                mTextType.setText("支付失败");
                mTextTypeTitle.setText("请再次发起支付，确保支付成功");
                this.status.setText("支付失败");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mPay.setVisibility(View.VISIBLE);
                break;
            case "8":
                this.status.setText("待就诊");
                rl_trade_no.setVisibility(View.VISIBLE);
                mTextType.setText("挂号成功");
                mTextTypeTitle.setText("请您在就诊当天携带身份证原件、就诊卡、病历本到医院直接就诊。\n注：挂号当日有效，隔日作废");
                mImageType.setImageResource(R.drawable.icon_success);
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));

                break;
            // Statuses "6", "9" and "7" only change texts and the fee colour; no buttons are
            // offered.
            case "6":
                this.status.setText("系统处理中");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mTextType.setText("系统处理中");
                mTextTypeTitle.setText("系统处理中，请耐心等候");
                break;
            case "9":
                this.status.setText("挂号异常");
                mTextType.setText("挂号异常");
                mTextTypeTitle.setText("预约异常");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                break;
            case "7":
                this.status.setText("已退款");
                mTextType.setText("已退款");
                subDiagnosticFee.setTextColor(getResources().getColor(R.color.tx_color_999999));
                mTextTypeTitle.setText("已退款");
                break;
            default:
                mTextType.setText("挂号异常");
                mTextType.setTextColor(getResources().getColor(R.color.tx_color_red_fb6e52));
                mTextTypeTitle.setText("当前订单状态为“挂号异常”，请稍后再试");
                this.status.setText("挂号异常");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a countdown if one exists, so it cannot tick after the activity is gone.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Asks for confirmation before cancelling. The question text follows regSub, but the request
     * sent follows the record's type.
     */
    private void showCancelDialog() {
        String title = "";
        // regSub comes from the intent's record, or from the fetched record's type.
        if(regSub == "register"){
            title = "您确定要取消此次挂号吗？";
        }else{
            title = "您确定要取消此次预约吗？";
        }

        CommonDialog.Builder builder = new CommonDialog.Builder(this);
        builder.setTitle("温馨提示")
                .setMessage(title)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Type "2" cancels by register_id, falling back to id; type "1" cancels by
                        // subscription_id, falling back to id. Any other type sends nothing, and
                        // the negative button only closes the dialog.
                        if (mSubscriptionRegisterInfo.type.equals("2")) {
                            mActions.cancelRegister(
                                    TextUtils.isEmpty(mSubscriptionRegisterInfo.register_id) ? mSubscriptionRegisterInfo.id : mSubscriptionRegisterInfo.register_id
                            );
                        } else if (mSubscriptionRegisterInfo.type.equals("1")) {
                            mActions.cancelSubscription(
                                    TextUtils.isEmpty(mSubscriptionRegisterInfo.subscription_id) ? mSubscriptionRegisterInfo.id : mSubscriptionRegisterInfo.subscription_id
                            );
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }
}
