/*
 * Caches payment-related results that arrive as dispatched actions: outpatient and hospitalization
 * bills, paid records, order and e-card balance data, the default patient and a phone number. Each
 * is exposed through a getter. onAction stores the success_data payload in the field for that
 * action type, then calls emitStoreChange with a change type equal to the action type. A few types
 * pass their payload along with the change and store nothing. Each field keeps its last value
 * until the same action type arrives again, and unknown types emit nothing.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.ECardBalanceBean;
import com.torrivio.hquser.model.HospitalizationDayExpense;
import com.torrivio.hquser.model.HospitalizationPayBean;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.OutpatientPayClinicnolistBean;
import com.torrivio.hquser.model.OutpatientPayItemBean;
import com.torrivio.hquser.model.OutpatientPayItemFeeDetailBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailBean;
import com.torrivio.hquser.model.OutpatientPayRecordDetailItemBean;
import com.torrivio.hquser.model.PatientExpenseBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.PatientOutInfoBean;

import java.util.List;

public class PayStore extends Store
{

    /**
     * Every field starts null and is replaced whole by its action, never merged. A getter called
     * before that action returns null.
     */
    List<OrderInfoBean> mOrderInfoList;
    List<OutpatientPayRecordDetailBean> mOrderDetailInfoList;
    List<OutpatientPayRecordDetailItemBean> mPayRecordDetailList;
    PatientInfoBean mSelectedPatient;
    List<OutpatientPayClinicnolistBean> mClinicnolist;
    OutpatientPayItemBean mOutpatientPayBean;
    HospitalizationPayBean hospitalizationPayBean;
    List<PatientExpenseBean> mPatientExpenseList;
    HospitalizationDayExpense mDayExpense;
    OrderInfoBean mOrderInfo;
    ECardBalanceBean eCardBalanceBean;
    PatientOutInfoBean mPatientOutInfo;
    OutpatientPayItemFeeDetailBean mOutpatientPayItemFeeDetailBean;
    public PayStore(Dispatcher dispatcher)
    {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action)
    {
        // Only the default branch leaves changeType null, and it returns before the emit at the
        // end.
        String changeType = null;
        switch (action.getType())
        {
            case "request_start":
                changeType = "request_start";
                break;
            case "request_end":
                changeType = "request_end";
                break;
            // common_fail and unique_fail hand the error_msg payload to listeners with the change
            // and return, leaving every field untouched.
            case "common_fail":
                changeType = "common_fail";
                this.emitStoreChange(changeType, action.getData().get("error_msg"));
                return;
            case "unique_fail":
                changeType = "unique_fail";
                this.emitStoreChange(changeType, action.getData().get("error_msg"));
                return;
            case "get_hos_prepaiddayexpense":
                mDayExpense = (HospitalizationDayExpense)action.getData().get("success_data");
                changeType = "get_hos_prepaiddayexpense";
                break;
            case "get_hos_payed":
                // The cast checks only that the payload is a List. Element types are unchecked, so
                // a list holding other bean types fails later, where an element is read as
                // PatientExpenseBean.
                mPatientExpenseList = (List<PatientExpenseBean>)action.getData().get("success_data");
                changeType = "get_hos_payed";
                break;
            case "get_payed":
                mOrderInfoList = (List<OrderInfoBean>)action.getData().get("success_data");
                changeType = "get_payed";
                break;
            case "get_payed_detail":
                mOrderDetailInfoList = (List<OutpatientPayRecordDetailBean>)action.getData().get("success_data");
                changeType = "get_payed_detail";
                break;
            case "get_unpayed_infos":
                mPayRecordDetailList = (List<OutpatientPayRecordDetailItemBean>)action.getData().get("success_data");
                changeType = "get_unpayed_infos";
                break;
            case "get_unpayed":
                mOutpatientPayBean = (OutpatientPayItemBean)action.getData().get("success_data");
                changeType = "get_unpayed";
                break;
            case "get_unpayed_hos":
                hospitalizationPayBean = (HospitalizationPayBean) action.getData().get("success_data");
                changeType = "get_unpayed_hos";
                break;
            case "get_clinicnolist":
                mClinicnolist = (List<OutpatientPayClinicnolistBean>) action.getData().get("success_data");
                changeType = "get_clinicnolist";
                break;
            case "get_default_patient":
                mSelectedPatient = (PatientInfoBean) action.getData().get("success_data");
                changeType = "get_default_patient";
                break;
            // common_no_patient emits without touching mSelectedPatient, so an earlier default
            // patient stays readable.
            case "common_no_patient":
                changeType = "common_no_patient";
                break;
            case "prepay_order":
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                changeType = "prepay_order";
                break;
            case "query_ecardbalance":
                eCardBalanceBean = (ECardBalanceBean) action.getData().get("success_data");
                changeType = "query_ecardbalance";
                break;
            case "action_get_qryoutpatientinfo":
                mPatientOutInfo = (PatientOutInfoBean) action.getData().get("success_data");
                changeType = "action_get_qryoutpatientinfo";
                break;
            // The paid-record payload goes out with the change and is not cached, so no getter
            // returns it. Listeners must take it from the event itself.
            case "action_qry_paid_record":
                this.emitStoreChange("action_qry_paid_record",action.getData().get("success_data"));
                return;
            case "action_get_payed_detail":
                mOutpatientPayItemFeeDetailBean = (OutpatientPayItemFeeDetailBean) action.getData().get("success_data");
                changeType = "action_get_payed_detail";
                break;
            case "action_resend_empicodeyd":
                // Concatenating with the empty string turns any payload into its toString text. A
                // missing success_data value becomes the text "null", not a null reference.
                phone = action.getData().get("success_data")+"";
                changeType = "action_resend_empicodeyd";
                break;
            // Emits a bare change; any data on this action is not kept.
            case "action_confirm_patient_verify":
                changeType = "action_confirm_patient_verify";
                break;
            default:
                return;
        }
        this.emitStoreChange(changeType);
    }

    public OutpatientPayItemFeeDetailBean getOutpatientPayItemFeeDetailBean() {
        return mOutpatientPayItemFeeDetailBean;
    }

    /**
     * Set only by action_resend_empicodeyd; null before that action.
     */
    String phone;
    public String getPatientPhone() {
        return phone;
    }

    public PatientOutInfoBean getPatientOutInfoBean() {
        return mPatientOutInfo;
    }

    public ECardBalanceBean getECardBalanceInfo() {
        return eCardBalanceBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public HospitalizationDayExpense getDayExpense() {
        return mDayExpense;
    }

    public List<PatientExpenseBean> getPatientExpenseList() {
        return mPatientExpenseList;
    }

    public List<OrderInfoBean> getOrderInfoList()
    {
        return mOrderInfoList;
    }
    public List<OutpatientPayRecordDetailBean> getOrderDetailInfoList()
    {
        return mOrderDetailInfoList;
    }

    public List<OutpatientPayRecordDetailItemBean> getPayRecordDetailList()
    {
        return mPayRecordDetailList;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<OutpatientPayClinicnolistBean> getClinicnolist()
    {
        return mClinicnolist;
    }

    public OutpatientPayItemBean getOutpatientPayBean()
    {
        return mOutpatientPayBean;
    }

    public HospitalizationPayBean getHospitalizationPayBean() {
        return hospitalizationPayBean;
    }
}
