/*
 * Shows a cancelled appointment or registration and offers to book again. onCreate reads the
 * record from the Intent and either renders it at once or asks AppointmentDetailActionsCreator to
 * fetch it. The fetched record comes back through AppointmentDetailStore as a "query_sub_detail"
 * event and replaces mSubscriptionRegisterInfo before refreshData fills the views, so the re-book
 * button always reads the latest record.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import appframe.utils.TimeUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.AppointmentDetailStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 已取消的预约或挂号的详情。where_from 为 100104 时 sub_reg_info 只是列表项，按 type 和 id 查询记录后显示；
 * 其余（取消后的 100188）直接显示传入的记录。
 */
public class AppointmentCancelActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {
    @BindView(R.id.tv_appointment_register_title)
    TextView mTextTypeTitle;
    @BindView(R.id.department_name)
    TextView mDepartmentName;
    @BindView(R.id.registration_type)
    TextView registrationType;
    @BindView(R.id.clinic_date)
    TextView mSeeDoctorTime;
    @BindView(R.id.tv_patient_name)
    TextView mPatientName;
    @BindView(R.id.sub_diagnostic_fee)
    TextView subDiagnosticFee;
    @BindView(R.id.update_date)
    TextView mUpdateDate;
    @BindView(R.id.btn_re_sub)
    Button btnReSub;

    /**
     * Set from the Intent in onCreate and replaced on "query_sub_detail"; onClick reads its
     * department fields.
     */
    SubscriptionRegisterInfoBean mSubscriptionRegisterInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_cancel);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("预约挂号");
        headerBar.setDefaultBackIcon();

        mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) getIntent().getSerializableExtra("sub_reg_info");
        // Only 100104 starts a query; a missing extra reads as 0 and takes the else branch, which
        // shows the passed record as it is.
        if (getIntent().getIntExtra("where_from", 0) == 100104) {
            // Until the queried record arrives the views keep their layout text; refreshData then
            // runs from onStoreChange.
            mActions.queryRegSubDetail(mSubscriptionRegisterInfo.type, mSubscriptionRegisterInfo.id);
        } else {
            refreshData(mSubscriptionRegisterInfo);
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

    @OnClick(R.id.btn_re_sub)
    public void onClick(View v) {
        // Re-booking opens the doctor list for the same department, passing a new
        // DepartmentInfoBean that carries only department_name and department_id.
        DepartmentInfoBean bean = new DepartmentInfoBean();
        bean.department_name = mSubscriptionRegisterInfo.department_name;
        bean.department_id = mSubscriptionRegisterInfo.department_id;
        Intent intent = new Intent(this, AppointmentSelectDoctorActivity.class);
        intent.putExtra("DepartmentInfoBean", bean);
        startActivity(intent);
    }

    /**
     * Event types not listed are ignored; "common_fail" carries its message as the event data.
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
            case "query_sub_detail":
                mSubscriptionRegisterInfo = (SubscriptionRegisterInfoBean) event.getEventData();
                refreshData(mSubscriptionRegisterInfo);
                break;
        }
    }

    /**
     * Any type other than "1", null included, takes the registration branch, with the refund
     * notice and the "重新挂号" button.
     */
    private void refreshData(SubscriptionRegisterInfoBean dataBean) {
        // type "1" 预约，"2" 挂号
        if ("1".equals(dataBean.type)) {
            mTextTypeTitle.setText("您成功取消预约，若有疑问，请联系客服");
            btnReSub.setText("重新预约");
        } else {
            mTextTypeTitle.setText("您已成功取消，如有疑问，请联系客服。退款将于3日内到达您的支付账户");
            btnReSub.setText("重新挂号");
        }
        mDepartmentName.setText(dataBean.department_name);
        registrationType.setText(dataBean.clinic_type + " " + dataBean.doctor_name);
        // The time line is the date, then 周 plus TimeUtils.getWeekDay of that date, then
        // clinic_time and visit_time, separated by spaces.
        mSeeDoctorTime.setText(dataBean.clinic_date + " 周" + TimeUtils.getWeekDay(dataBean.clinic_date) + " "
                + dataBean.clinic_time + " " + dataBean.visit_time);
        mPatientName.setText(dataBean.real_name);
        subDiagnosticFee.setText("¥" + dataBean.sub_diagnostic_fee);
        // TextUtils.isEmpty treats null and "" alike, so a record with no update_date shows its
        // create_date.
        mUpdateDate.setText(TextUtils.isEmpty(dataBean.update_date) ? dataBean.create_date : dataBean.update_date);
    }
}
