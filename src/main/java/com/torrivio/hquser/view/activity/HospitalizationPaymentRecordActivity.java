/*
 * Lists a patient's inpatient payment records in two round trips. onCreate asks PayActionsCreator
 * for the default patient. When PayStore reports get_default_patient, the activity shows the name
 * and requests that patient's paid orders. get_payed replaces the record list and toggles the
 * empty text, while common_no_patient shows the empty text without any list request. Each row
 * shows fee type, update time and amount, and a tap passes that row's OrderInfoBean on.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院缴费记录: the default patient's paid inpatient prepayments (qry_type "2"); a tap opens the
 * receipt in HospitalizationPaymentDetailActivity.
 */
public class HospitalizationPaymentRecordActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.real_name)
    TextView txtName;
    @BindView(R.id.lv_record)
    ListView lvRecord;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * Starts empty so the adapter reports zero rows before any reply; it is later replaced by the
     * store's list.
     */
    List<OrderInfoBean> mRecords = new ArrayList<>();
    RecordAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_payment_record);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院缴费记录");
        headerBar.setDefaultBackIcon();

        mAdapter = new RecordAdapter();
        lvRecord.setAdapter(mAdapter);
        lvRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(HospitalizationPaymentRecordActivity.this, HospitalizationPaymentDetailActivity.class);
                // position indexes mRecords directly, which holds because no header views are
                // added to the list.
                intent.putExtra("OrderInfoBean", mRecords.get(position));
                startActivity(intent);
            }
        });
        // The records request cannot go out yet, because it needs the patient_id from this reply.
        mActions.getDefaultPatient("");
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
            case "common_no_patient":
                // Without a patient, no record request is made, so the list stays empty and only
                // the empty text changes.
                txtEmpty.setVisibility(View.VISIBLE);
                break;
            case "get_default_patient":
                // Reads the selected patient from the store; the same object supplies the id for
                // the next request.
                txtName.setText(mStore.getSelectedPatient().real_name);
                // Chains the second request from the first reply, so records are always fetched
                // for a known patient.
                mActions.doSelectPayed(mStore.getSelectedPatient().patient_id, "2");
                break;
            case "get_payed":
                mRecords = mStore.getOrderInfoList();
                // Notify after replacing the reference so the adapter picks up the new list.
                mAdapter.notifyDataSetChanged();
                txtEmpty.setVisibility(mRecords.isEmpty() ? View.VISIBLE : View.GONE);
                break;
        }
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    class RecordAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mRecords.size();
        }

        @Override
        public Object getItem(int position) {
            return mRecords.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflated against the parent but not attached, because ListView adds the row
                // itself.
                convertView = LayoutInflater.from(HospitalizationPaymentRecordActivity.this).inflate(R.layout.item_hos_pay_record, parent, false);
            }
            OrderInfoBean order = mRecords.get(position);
            ((TextView) convertView.findViewById(R.id.fee_type)).setText(order.fee_type);
            ((TextView) convertView.findViewById(R.id.update_time)).setText(order.update_time);
            ((TextView) convertView.findViewById(R.id.order_amount)).setText("¥" + order.order_amount);
            return convertView;
        }
    }
}
