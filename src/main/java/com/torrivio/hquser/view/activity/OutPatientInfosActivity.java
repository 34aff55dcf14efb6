/*
 * Shows one outpatient fee record passed in the launching intent: its fee type, its amount and a
 * list of its fee details. onCreate sets the layout, binds the views with ButterKnife and then
 * fills them, so the views exist before initViews reads them. The pay store and action creator
 * factories are supplied to the base class.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.view.adapter.SelfInfosAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

public class OutPatientInfosActivity extends BaseActivity<PayActionsCreator, PayStore> {
    OutpatientPayRecordDetailItemBean mBean;
    @BindView(R.id.list_info)
    ListView listInfo;

    @BindView(R.id.item_name)
    TextView item_name;

    @BindView(R.id.order_amount)
    TextView order_amount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autinfos);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("门诊缴费");
        headerBar.setDefaultBackIcon();
        // Precondition: the intent carries the record under this key, as the visit list's child
        // click puts it.
        mBean = (OutpatientPayRecordDetailItemBean) getIntent().getSerializableExtra("OutpatientPayRecordDetailItemBean");

        item_name.setText(mBean.fee_type);
        // The amount is shown as its stored text after the ¥ sign, with no number formatting.
        order_amount.setText("¥" + mBean.order_amount);
        listInfo.setAdapter(new SelfInfosAdapter(this, mBean.feeDetail));


    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }


}
