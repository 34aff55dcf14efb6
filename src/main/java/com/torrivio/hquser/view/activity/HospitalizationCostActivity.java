/*
 * Pages through a hospital stay's daily expense list one day at a time. The patient name and
 * hospitalization number come from the intent, and dayOffset picks the date. Each query sets the
 * date label first and asks PayActionsCreator for that day. PayStore replies with
 * get_hos_prepaiddayexpense, which replaces the list, the total and the empty text. The adapter
 * reads mItems directly, so every replacement must be followed by notifyDataSetChanged.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import appframe.utils.DateUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.HospitalizationDayExpense;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 住院费用清单: one day's expenses of the stay named by edtHosId and edtName, from today back, a day
 * at a time.
 */
public class HospitalizationCostActivity extends BaseActivity<PayActionsCreator, PayStore> {

    @BindView(R.id.txt_date)
    TextView txtDate;
    @BindView(R.id.txt_total)
    TextView txtTotal;
    @BindView(R.id.lv_cost)
    ListView lvCost;
    @BindView(R.id.txt_empty)
    TextView txtEmpty;

    /**
     * Both are read once from the intent and resent unchanged with every day query.
     */
    String name;
    String hosId;
    /**
     * The day shown, in days from today, moved by the previous and next day buttons.
     */
    int dayOffset = 0;
    /**
     * Replaced as a whole per response, not appended to; the adapter always reads the current
     * reference.
     */
    List<HospitalizationDayExpense.Item> mItems = new ArrayList<>();
    CostAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalization_cost);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("住院费用清单");
        headerBar.setDefaultBackIcon();
        name = getIntent().getStringExtra("edtName");
        hosId = getIntent().getStringExtra("edtHosId");
        mAdapter = new CostAdapter();
        lvCost.setAdapter(mAdapter);
        // Loads today first, since dayOffset starts at 0.
        queryDay();
    }

    private void queryDay() {
        // The same date string labels the screen and is sent as the query's fee date.
        String feeDate = DateUtils.getDateday(dayOffset);
        // The label changes before the reply, so it shows the requested day even if the request
        // fails.
        txtDate.setText(feeDate);
        mActions.queryPrepaidDayExpense("", name, "", hosId, feeDate);
    }

    @OnClick({R.id.txt_before, R.id.txt_after})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txt_before:
                // Moves back one day, for example from 0 to -1, and queries at once; each tap
                // sends a new request.
                dayOffset--;
                queryDay();
                break;
            case R.id.txt_after:
                dayOffset++;
                queryDay();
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
            case "get_hos_prepaiddayexpense":
                HospitalizationDayExpense expense = mStore.getDayExpense();
                // The total is shown as received behind a ¥ sign.
                txtTotal.setText("¥" + expense.totle_amt);
                mItems = expense.list;
                // Must follow the reassignment above, since getCount and getView read mItems on
                // the next layout.
                mAdapter.notifyDataSetChanged();
                txtEmpty.setVisibility(mItems.isEmpty() ? View.VISIBLE : View.GONE);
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

    class CostAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public Object getItem(int position) {
            return mItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Recycled rows are reused as they are; all three text views are reset below, so
                // no stale values remain.
                convertView = LayoutInflater.from(HospitalizationCostActivity.this).inflate(R.layout.item_hos_cost, parent, false);
            }
            HospitalizationDayExpense.Item item = mItems.get(position);
            ((TextView) convertView.findViewById(R.id.txt_item_name)).setText(item.item_name);
            ((TextView) convertView.findViewById(R.id.txt_item_num)).setText("¥" + item.item_price + " × " + item.item_num + item.item_spec);
            ((TextView) convertView.findViewById(R.id.txt_item_amount)).setText("¥" + item.item_amount);
            return convertView;
        }
    }
}
