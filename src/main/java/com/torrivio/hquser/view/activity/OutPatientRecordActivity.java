/*
 * Shows a patient's outpatient payment orders as an expandable list, where each group is an order
 * and its child row holds that order's paid record, fetched only when the group is clicked.
 * Control runs through store events: initViews asks for the default or passed-in patient, and
 * get_default_patient shows the name and requests the paid orders. get_payed builds the adapter
 * and the group listeners, a group click queries that order's record, and action_qry_paid_record
 * expands the group and installs the child listener. A child click either requests fee detail,
 * which opens OutPatientInfosActivity on get_payed_detail, or opens OutPatinetDetailActivity with
 * the group's order. selectedPatient and position carry state between these callbacks and must be
 * set before the later events arrive.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.OrderInfoChildBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.PayStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.OutPatientRecordAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 门诊记录
 */

public class OutPatientRecordActivity extends BaseActivity<PayActionsCreator, PayStore> implements OutPatientRecordAdapter.qryDetail {

    @BindView(R.id.list_pay)
    ExpandableListView lstPay;
    @BindView(R.id.real_name)
    TextView txtName;
    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;
    OutPatientRecordAdapter adapter;
    /**
     * The list from the last get_payed event, read by group index in child clicks and in
     * qryDetailClick.
     */
    private List<OrderInfoBean> groupArray;
    /**
     * Handed by reference to every adapter built here; each action_qry_paid_record clears it and
     * adds one record, so only the last queried group has child data.
     */
    private List<OrderInfoChildBean> childArray;
    /**
     * Set only in setPatientInfo; it fills in a missing card or name on orders and is reloaded
     * when the picker returns no result.
     */
    PatientInfoBean selectedPatient;
    /**
     * One instance reused for every click, filled in two steps: amount and fee type on a hisSrc
     * child click, then feeDetail on get_payed_detail, before it is sent as an extra.
     */
    OutpatientPayRecordDetailItemBean mOutpatientPayRecordDetailItemBean = new OutpatientPayRecordDetailItemBean();
    /**
     * Index of the last group whose record was queried; action_qry_paid_record expands this index,
     * so it must be set before qryPaidRecord is sent.
     */
    int position;

    /**
     * Opens the patient picker with request code 1, passing the current patient id only when the
     * store has one; the choice comes back through onActivityResult.
     */
    @OnClick({R.id.rl_patient_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_patient_info:
                Intent intent = new Intent(this, CommonPatientActivity.class);
                if (mStore.getSelectedPatient() != null)
                    intent.putExtra("patientId", mStore.getSelectedPatient().patient_id);
                intent.putExtra("where_from", 10010101);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_autpatient);
        // Binding must come before initViews, which uses lstPay.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("门诊缴费记录");
        headerBar.setDefaultBackIcon();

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

        // With no patient in the intent, an empty id is sent to request the default patient;
        // either way the reply arrives as a get_default_patient event.
        PatientInfoBean patientInfoBean = (PatientInfoBean) getIntent().getSerializableExtra("selectedPatient");
        if (patientInfoBean == null) {
            mActions.getDefaultPatient("");
        } else {
            mActions.getDefaultPatient(patientInfoBean.patient_id);
        }

        childArray = new ArrayList<>();
        // Removes the default expand arrow from the group rows.
        lstPay.setGroupIndicator(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked. Any other outcome reloads the patient shown, or the
        // default patient when none is shown or it is gone.
        if (resultCode == RESULT_OK && data != null) {
            PatientInfoBean patientInfoBean = (PatientInfoBean) data.getSerializableExtra("patientDetailsInfo");

            // Reloads through the same path as startup, so the name and the orders refresh through
            // get_default_patient.
            mActions.getDefaultPatient(patientInfoBean.patient_id);
        } else {
            mActions.getDefaultPatient(selectedPatient == null ? "" : selectedPatient.patient_id);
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
            case "get_default_patient":
                // setPatientInfo returns early on null, so no orders are requested in that case.
                setPatientInfo(mStore.getSelectedPatient());
                break;
            case "get_payed":
                // The listeners below capture this list; a later get_payed installs new listeners
                // bound to its own list.
                final List<OrderInfoBean> list = mStore.getOrderInfoList();
                groupArray = mStore.getOrderInfoList();
                if (list.size() <= 0) {
                    showVisibale(lstPay, rl_empty);
                } else {
                    showVisibale(rl_empty, lstPay);
                }
                // Each get_payed builds a fresh adapter, which resets the expanded state; this
                // activity is passed as the adapter's qryDetail callback, so the adapter calls
                // qryDetailClick.
                adapter = new OutPatientRecordAdapter(OutPatientRecordActivity.this, mStore.getOrderInfoList(), childArray, this);
                lstPay.setAdapter(adapter);
                // keep only one group expanded at a time
                lstPay.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        // With three groups and group 1 expanding, groups 0 and 2 are collapsed,
                        // and each pass calls isShowChild(false, 1) with the expanding index.
                        for (int i = 0; i < list.size(); i++) {
                            if (groupPosition != i) {
                                lstPay.collapseGroup(i);
                                adapter.isShowChild(false, groupPosition);
                            }
                        }
                    }
                });
                lstPay.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                    @Override
                    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                        // A closed group is not expanded here: the click only records position and
                        // queries the record, and the group opens later in action_qry_paid_record.
                        if (parent.isGroupExpanded(groupPosition)) {
                            parent.collapseGroup(groupPosition);
                            adapter.isShowChild(false, groupPosition);
                        } else {
                            position = groupPosition;
                            mActions.qryPaidRecord(list.get(groupPosition).trade_no, list.get(groupPosition).patient_id);
                        }
                        // Returning true stops the list's own expand toggle, so groups open and
                        // close only through the calls in this class.
                        return true;
                    }
                });
                break;
            case "action_qry_paid_record":
                childArray.clear();
                childArray.add((OrderInfoChildBean) event.getEventData());
                final OrderInfoChildBean bean = (OrderInfoChildBean) event.getEventData();
                // Uses the position from the last group click; expanding fires the expand
                // listener, which collapses every other group.
                lstPay.expandGroup(position, true);
                adapter.isShowChild(true, position);
                // Replaced on each query so the listener sees the newest bean; childPosition
                // indexes bean.list.
                lstPay.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // hisSrc rows first fetch fee detail and open a screen only when
                        // get_payed_detail arrives; any other row opens the order detail screen at
                        // once.
                        if (bean.list.get(childPosition).data_src.equals("hisSrc")) {
                            mActions.doSelectPayedDetail(bean.list.get(childPosition).his_id);
                            mOutpatientPayRecordDetailItemBean.order_amount = bean.list.get(childPosition).order_amount;
                            mOutpatientPayRecordDetailItemBean.fee_type = bean.list.get(childPosition).fee_type;
                        } else {
                            Intent intent = new Intent(OutPatientRecordActivity.this, OutPatinetDetailActivity.class);
                            // The order comes from the group at position; a blank card or name is
                            // filled from selectedPatient by writing into the bean held in
                            // groupArray.
                            OrderInfoBean orderInfoBean = groupArray.get(position);
                            if (TextUtils.isEmpty(orderInfoBean.patient_card)) {
                                orderInfoBean.patient_card = selectedPatient.patient_card;
                            }
                            if (TextUtils.isEmpty(orderInfoBean.patient_name)) {
                                orderInfoBean.patient_name = selectedPatient.real_name;
                            }
                            intent.putExtra("OrderInfoBean", orderInfoBean);
                            startActivity(intent);
                        }
                        return false;
                    }
                });
                break;
            case "get_payed_detail":
                // Completes the bean begun in the child click with the detail list the store now
                // holds.
                mOutpatientPayRecordDetailItemBean.feeDetail = mStore.getOrderDetailInfoList();
                Intent intent = new Intent(OutPatientRecordActivity.this, OutPatientInfosActivity.class);
                intent.putExtra("OutpatientPayRecordDetailItemBean", mOutpatientPayRecordDetailItemBean);
                startActivity(intent);
                break;
        }
    }


    /**
     * 将查询到的默认患者信息显示出来
     * @param patientInfoBean 患者信息
     */
    private void setPatientInfo(PatientInfoBean patientInfoBean) {
        if (patientInfoBean == null) {
            return;
        }
        txtName.setText(patientInfoBean.real_name);
        selectedPatient = patientInfoBean;
        // Requests the paid orders for this patient with a second argument of "1"; the reply
        // arrives as get_payed.
        mActions.doSelectPayed(patientInfoBean.patient_id, "1");
    }

    @Override
    public void qryDetailClick(int i) {
        Intent intent = new Intent(OutPatientRecordActivity.this, OutPatinetDetailActivity.class);
        OrderInfoBean orderInfoBean = groupArray.get(i);
        if (TextUtils.isEmpty(orderInfoBean.patient_card)) {
            orderInfoBean.patient_card = selectedPatient.patient_card;
        }
        if (TextUtils.isEmpty(orderInfoBean.patient_name)) {
            orderInfoBean.patient_name = selectedPatient.real_name;
        }
        intent.putExtra("OrderInfoBean", orderInfoBean);
        startActivity(intent);
    }
}
