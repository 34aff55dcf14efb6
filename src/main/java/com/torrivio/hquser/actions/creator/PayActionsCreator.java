/*
 * Outpatient payment actions. Each method sends one ApiWrapper query or order request and
 * dispatches the response under its own action type, with the data under success_data. The flows
 * covered are paid-order lists, paid records and details, a day's inpatient expenses, pending
 * clinic numbers, unpaid records and new outpatient orders. The default patient is fetched by
 * delegating to AppointmentActionsCreator on the same Dispatcher.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;

/**
 * Description:门诊缴费和缴费记录的actions.
 */
public class PayActionsCreator extends ActionsCreator {
    /**
     * 门诊缴费订单的来源
     */
    static final String DATA_SRC_OUTPATIENT = "hisSrc";

    public PayActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取就诊人，与预约挂号的相同
     */
    public void getDefaultPatient(String patientId) {
        // A new AppointmentActionsCreator is built on this creator's dispatcher, so its
        // get_default_patient result reaches the same store as this screen's other actions.
        new AppointmentActionsCreator(dispatcher).getDefaultPatient(patientId);
    }

    /**
     * 已缴费订单
     */
    public void doSelectPayed(String patientId, String qryType) {
        // get_payed, get_payed_detail and get_clinicnolist pass the data through listOf.
        // action_qry_paid_record, action_get_payed_detail, get_hos_prepaiddayexpense and
        // get_unpayed dispatch the response as it came. A store must read each action in the shape
        // it is sent.
        call(ApiWrapper.getInstance().queryPaidOrder(patientId, qryType),
                data -> dispatch("get_payed", "success_data", listOf(data)));
    }

    public void qryPaidRecord(String tradeNo, String patientId) {
        call(ApiWrapper.getInstance().qryPaidRecord(tradeNo, patientId),
                data -> dispatch("action_qry_paid_record", "success_data", data));
    }

    public void doSelectPayedDetail(String hisId) {
        call(ApiWrapper.getInstance().queryPaidOrderDetail(hisId),
                data -> dispatch("get_payed_detail", "success_data", listOf(data)));
    }

    public void queryPaidDetial(String tradeNo) {
        call(ApiWrapper.getInstance().queryPaidDetial(tradeNo),
                data -> dispatch("action_get_payed_detail", "success_data", data));
    }

    /**
     * 住院某天的费用
     */
    public void queryPrepaidDayExpense(String patientCard, String realName, String idCard, String serialNumber, String feeDate) {
        call(ApiWrapper.getInstance().queryPrepaidDayExpense(patientCard, realName, idCard, serialNumber, feeDate),
                data -> dispatch("get_hos_prepaiddayexpense", "success_data", data));
    }

    /**
     * 待缴费的门诊就诊号
     */
    public void queryClinicnolist(String patientId) {
        call(ApiWrapper.getInstance().queryClinicnolist(patientId),
                data -> dispatch("get_clinicnolist", "success_data", listOf(data)));
    }

    public void doSelectUnPayRecord(String patientId, String clinicNo) {
        call(ApiWrapper.getInstance().queryOutpatientPayRecord(patientId, clinicNo),
                data -> dispatch("get_unpayed", "success_data", data));
    }

    /**
     * 门诊缴费订单
     */
    public void createOutOrder(String clinicNo, String patientId, String totleAmt, String realName, String idCard,
                               String bizId, String visitId) {
        // The API takes the order source fifth, fixed to DATA_SRC_OUTPATIENT, and then bizId
        // before realName and idCard. That differs from this method's parameter order, so the
        // arguments are reordered here.
        call(ApiWrapper.getInstance().createOutOrder(clinicNo, patientId, totleAmt, DATA_SRC_OUTPATIENT, bizId, realName, idCard, visitId),
                data -> dispatch("prepay_order", "success_data", data));
    }
}
