/*
 * Lets the user top up an inpatient prepayment. onCreate fills the patient name, hospitalization
 * number, department and remaining balance from the intent extra and keeps the bean for later. The
 * pay button sends the typed amount to AppointmentDetailActionsCreator, and the
 * AppointmentDetailStore answers with store-change events. On prepay_order, the created order is
 * handed to PayConfirmActivity under payOrder.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentDetailActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.HospitalizationPayBean;
import com.torrivio.hquser.stores.AppointmentDetailStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 住院预交金充值: the stay passed as "selectedPatient" (a HospitalizationPayBean) and the amount to
 * pay in. The prepaySrc order, keyed by the hospitalization number, opens PayConfirmActivity.
 */
public class HosToPayActivity extends BaseActivity<AppointmentDetailActionsCreator, AppointmentDetailStore> {

    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.hos_id)
    TextView hos_id;
    @BindView(R.id.department)
    TextView department;
    @BindView(R.id.remain_amt)
    TextView remain_amt;
    @BindView(R.id.edt_money)
    EditText edtMoney;

    /**
     * Set in onCreate and read again at click time for the order's identifiers.
     */
    HospitalizationPayBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hos_to_pay);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("预交金充值");
        headerBar.setDefaultBackIcon();

        bean = (HospitalizationPayBean) getIntent().getSerializableExtra("selectedPatient");
        real_name.setText(bean.real_name);
        // The hospitalization-number field shows serial_number, the same value used as the order
        // key in onClick.
        hos_id.setText(bean.serial_number);
        department.setText(bean.department_name);
        // The remaining balance is shown as stored behind a ¥ sign; for example, 1200.5 shows
        // ¥1200.5.
        remain_amt.setText("¥" + bean.remain_amt);
    }

    @OnClick({R.id.btn_topay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topay:
                // The stay is named by its hospitalization number, as business and visit id; the
                // stay's bean carries no patient id, id card or area id.
                mActions.createPrepayOrder(edtMoney.getText().toString(), "", "prepaySrc", bean.serial_number, bean.real_name, "", "");
                break;
        }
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
            case "prepay_order":
                // Starts the confirmation screen without finishing this one, so Back returns to
                // the amount entry.
                Intent intent = new Intent(this, PayConfirmActivity.class);
                // Reads the order from the store when the event arrives, not from the event data.
                intent.putExtra("payOrder", mStore.getOrderInfo());
                startActivity(intent);
                break;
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
}
