/*
 * Shows the details of one paid inpatient order. It reads an OrderInfoBean from the intent, shows
 * its name at once, and asks queryPaidDetial for the rest by the order's trade number. When the
 * store posts "action_get_payed_detail", the handler copies fields from the store's detail bean
 * into the labels and toggles the print image. "request_start" and "request_end" drive the loading
 * indicator, and "common_fail" shows the store's message as a toast.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

public class HospitalizationPaymentDetailActivity extends BaseActivity<PayActionsCreator, PayStore> {


    @BindView(R.id.fee_type)
    TextView fee_type;
    /**
     * Set in onCreate from the "OrderInfoBean" extra before initViews reads it. If the extra is
     * missing, initViews throws on the null bean.
     */
    OrderInfoBean mBean;
    @BindView(R.id.patientno)
    TextView patientno;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.inpatient_area)
    TextView inpatient_area;
    @BindView(R.id.bed_no)
    TextView bed_no;
    @BindView(R.id.order_amount)
    TextView order_amount;
    @BindView(R.id.order_amount_in_words)
    TextView order_amount_in_words;
    @BindView(R.id.pay_type_name)
    TextView pay_type_name;
    @BindView(R.id.serial_number)
    TextView serial_number;
    @BindView(R.id.invoiceNo)
    TextView invoiceNo;
    @BindView(R.id.pay_update_time)
    TextView pay_update_time;

    @BindView(R.id.img_print)
    ImageView img_print;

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
            case "action_get_payed_detail":
                // The store must hold the detail bean when it posts this event. Every line below
                // dereferences it.
                OutpatientPayItemFeeDetailBean outpatientPayItemFeeDetailBean = mStore.getOutpatientPayItemFeeDetailBean();

                fee_type.setText(outpatientPayItemFeeDetailBean.fee_type);
                patientno.setText(outpatientPayItemFeeDetailBean.serial_number);
                inpatient_area.setText(outpatientPayItemFeeDetailBean.inpatient_area);
                bed_no.setText(outpatientPayItemFeeDetailBean.bed_no);
                order_amount.setText(outpatientPayItemFeeDetailBean.order_amount);
                order_amount_in_words.setText(outpatientPayItemFeeDetailBean.order_amount_in_words);
                pay_type_name.setText(outpatientPayItemFeeDetailBean.pay_type_name);
                serial_number.setText(outpatientPayItemFeeDetailBean.invoiceNo);
                invoiceNo.setText(outpatientPayItemFeeDetailBean.device_id);
                pay_update_time.setText(outpatientPayItemFeeDetailBean.pay_update_time);
                // printState must not be null. Only the exact string "1" shows the image; "0", ""
                // or any other value hides it.
                if (outpatientPayItemFeeDetailBean.printState.equals("1")) {
                    img_print.setVisibility(View.VISIBLE);
                } else {
                    img_print.setVisibility(View.GONE);
                }

                break;


        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_detail);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院缴费记录详情");
        headerBar.setDefaultBackIcon();
        // This must run before initViews, which reads the name and trade number from this bean.
        mBean = (OrderInfoBean) getIntent().getSerializableExtra("OrderInfoBean");
        initViews();
    }

    /**
     * The name is shown from the intent's bean right away. Every other field waits for the store
     * event caused by the query sent here.
     */
    private void initViews() {
        real_name.setText(mBean.real_name);
        mActions.queryPaidDetial(mBean.trade_no);
    }


    /**
     * Supplies the store that onStoreChange reads the paid-detail bean from.
     */
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }
}
