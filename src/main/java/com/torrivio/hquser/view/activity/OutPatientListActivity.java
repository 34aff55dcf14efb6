/*
 * Lists a patient's outpatient visits, loads the unpaid items of the visit the user taps and
 * starts payment for them. Store events drive the screen. A visit-list event builds the expandable
 * list and its group listeners. A group click records the position and visit number and requests
 * that visit's unpaid items. The unpaid-items event fills the child list, shows the total, enables
 * the pay button and expands the recorded group. The order event opens the confirmation screen. So
 * get_unpayed relies on position and clinic_no set by an earlier group click, and the pay button
 * is disabled on resume and on collapse until items arrive.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OutpatientPayClinicnolistBean;
import com.torrivio.hquser.model.OutpatientPayItemBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.OutPatinetListAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class OutPatientListActivity extends BaseActivity<PayActionsCreator, PayStore> {
    @BindView(R.id.real_name)
    TextView txtName;

    @BindView(R.id.lst_info)
    ExpandableListView listInfo;

    @BindView(R.id.txt_total)
    TextView txt_total;

    @BindView(R.id.nothing)
    TextView nothing;

    @BindView(R.id.btn_topay)
    Button btn_topay;

    /**
     * The patient from the launching intent; its id drives every query, and its name and ID card
     * go into the order.
     */
    PatientInfoBean mBean;
    /**
     * The same list object is given to each new adapter; it is refilled with a single bean per
     * get_unpayed.
     */
    private List<OutpatientPayItemBean> childArray;
    OutPatinetListAdapter adapter;
    /**
     * position and clinic_no are set by a group click and read later, when items arrive and when
     * paying.
     */
    int position;
    String clinic_no;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_autlist);
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }

    private void initViews() {
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Precondition: the intent carries a PatientInfoBean under this key.
        mBean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        headerBar.setTitle("门诊缴费");
        txtName.setText(mBean.real_name);
        // Removes the default expand arrow.
        listInfo.setGroupIndicator(null);

        childArray = new ArrayList<>();
        // The pay button starts disabled and grey; only a get_unpayed event enables it.
        btn_topay.setClickable(false);
        btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the screen, for example back from payment, so the visits are
        // reloaded and any earlier total and enabled pay button are reset.
        mActions.queryClinicnolist(mBean.patient_id);
        txt_total.setText("");
        btn_topay.setClickable(false);
        btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);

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
            case "get_clinicnolist":
                // Each list event rebuilds the adapter and registers the listeners again, so the
                // listeners capture this newest list.
                final List<OutpatientPayClinicnolistBean> list = mStore.getClinicnolist();
                nothing.setVisibility(View.GONE);
                if (list.size() <= 0) {
                    nothing.setVisibility(View.VISIBLE);
                }
                adapter = new OutPatinetListAdapter(this, list, childArray);
                listInfo.setAdapter(adapter);
                listInfo.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // Keeps at most one group open: expanding group 2 of 4 collapses groups 0,
                        // 1 and 3.
                        for (int i = 0; i < list.size(); i++) {
                            if (groupPosition != i) {
                                listInfo.collapseGroup(i);
                                adapter.isShowChild(false, groupPosition);
                            }
                        }

                    }
                });
                listInfo.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        if (parent.isGroupExpanded(groupPosition)) {//收回
                            // Collapsing clears the total and disables paying, since no visit's
                            // items remain selected.
                            parent.collapseGroup(groupPosition);
                            adapter.isShowChild(false, groupPosition);
                            txt_total.setText("");
                            btn_topay.setClickable(false);
                            btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                        } else {
                            // The group is not expanded here. It expands only when "get_unpayed"
                            // arrives, using the position saved here. clinic_no is kept for the
                            // order, so payment waits for this visit's items.
                            txt_total.setText("");
                            btn_topay.setClickable(false);
                            btn_topay.setBackgroundResource(R.color.divider_bg_e5e5e5);
                            position = groupPosition;
                            clinic_no = list.get(groupPosition).clinic_no;
                            mActions.doSelectUnPayRecord(list.get(groupPosition).patient_id, list.get(groupPosition).clinic_no);

                        }
                        // Returning true consumes the click, so the list never toggles the group
                        // by itself.
                        return true;
                    }
                });
                break;
            case "get_unpayed":
                final OutpatientPayItemBean bean = mStore.getOutpatientPayBean();
                // Replaces rather than appends, so items from a previously opened visit are not
                // kept.
                childArray.clear();
                childArray.add(bean);
                String idstring = "";
                BigDecimal oder_amout_sum = BigDecimal.ZERO;
                // Adds up amount strings as exact decimals; a non-numeric amount throws. Example:
                // amounts "12.50" and "3.00" with visit_ids 101 and 102 give 15.50 and "101,102".
                for (int i = 0; i < bean.list.size(); i++) {
                    oder_amout_sum = oder_amout_sum.add(new BigDecimal(bean.list.get(i).order_amount));
                    idstring += bean.list.get(i).visit_id + ",";

                }
                // drop the trailing comma
                final String ids = idstring.isEmpty() ? idstring : idstring.substring(0, idstring.length() - 1);
                // The sum's text keeps the amounts' decimals ("15.50"). This text is both shown and
                // sent with the order.
                String oder_amout = oder_amout_sum.toPlainString();
                txt_total.setText("¥" + oder_amout);
                btn_topay.setClickable(true);
                btn_topay.setBackgroundResource(R.color.btn_blue);
                // Each event sets a new listener in place of the previous one, so a payment uses
                // the latest total and ids.
                btn_topay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled at once so repeated taps do not create several orders; only a
                        // later get_unpayed enables it again.
                        btn_topay.setClickable(false);
                        // Sends the visit number recorded at the last group click with the
                        // patient's identity, the total text and the item ids.
                        mActions.createOutOrder(clinic_no, mBean.patient_id, oder_amout, mBean.real_name, mBean.id_card, ids, ids);

                    }
                });

                // Expands the group recorded at the click; the expand listener then collapses the
                // others.
                listInfo.expandGroup(position, true);
                adapter.isShowChild(true, position);
                listInfo.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        Intent intent = new Intent(OutPatientListActivity.this, OutPatientInfosActivity.class);
                        // childPosition indexes bean.list, the items of the current visit.
                        intent.putExtra("OutpatientPayRecordDetailItemBean", bean.list.get(childPosition));
                        startActivity(intent);
                        // Returning false lets the list also run its default child click handling.
                        return false;
                    }
                });

                break;
            case "prepay_order":
                Intent intent = new Intent(OutPatientListActivity.this, PayConfirmActivity.class);
                // The confirmation screen receives the store's order info and the same patient
                // bean.
                intent.putExtra("payOrder", mStore.getOrderInfo());
                intent.putExtra("PatientInfoBean", mBean);
                startActivity(intent);

                break;
            default:
                break;
        }

    }


}
