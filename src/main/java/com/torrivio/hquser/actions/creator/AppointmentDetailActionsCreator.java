/*
 * Turns the appointment-detail screen's requests into server calls run by ActionsCreator.call:
 * loading one record, creating fee orders, turning an appointment into a registration, and
 * cancelling. No method passes its own error consumer, so every refusal is a common_fail with the
 * server's message. Cancelling either kind of record ends in the same cancel_subscription action,
 * and both order methods end in prepay_order.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;

/**
 * Description:预约详情的actions.
 */
public class AppointmentDetailActionsCreator extends ActionsCreator {

    public AppointmentDetailActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * type and id go to queryRegSubDetail unchanged. The detail shares the query_sub_detail type
     * with AppointmentActionsCreator.getAppointmentDetailFromList.
     */
    public void queryRegSubDetail(String type, String id) {
        call(ApiWrapper.getInstance().queryRegSubDetail(type, id),
                data -> dispatch("query_sub_detail", "success_data", data));
    }

    /**
     * 挂号费订单，registerId 即业务单号和就诊号
     */
    public void createPrepayOrder(String fee, String patientId, String dataSrc, String registerId, String realName,
                                  String hospitalAreaId, String idCard) {
        // The arguments follow createOrder's order, not this method's: patientId comes before fee,
        // idCard before hospitalAreaId, and registerId is given twice.
        call(ApiWrapper.getInstance().createOrder(patientId, fee, dataSrc, registerId, realName, idCard, hospitalAreaId, registerId),
                data -> dispatch("prepay_order", "success_data", data));
    }

    /**
     * 挂号费为空或 0 时的订单
     */
    public void createSpecialPayOrder(String fee, String patientId, String dataSrc, String registerId) {
        // This uses the seven-argument createOrder, with empty strings in the three places after
        // registerId.
        call(ApiWrapper.getInstance().createOrder(patientId, fee, dataSrc, registerId, "", "", ""),
                data -> dispatch("prepay_order", "success_data", data));
    }

    /**
     * 预约转挂号；这里服务端的拒绝是 common_fail
     */
    public void addRegister(String patientId, String clinicDate, String registrationType, String doctorName, String doctorCode,
                            String clinicTime, String visitTime, String sourceNo, String sourceOrder, String departmentId,
                            String resourceId, String scheduleId, String registrationAddress, String doctorId,
                            String subDiagnosticFee, String subscriptionId, String registerLevel) {
        // Success shares action_add_regist_success with the booking screen's addRegister, so a
        // store sees the same type from both.
        call(ApiWrapper.getInstance().addRegister(patientId, clinicDate, registrationType, doctorName, doctorCode, clinicTime,
                visitTime, sourceNo, sourceOrder, departmentId, resourceId, scheduleId, registrationAddress, doctorId,
                subDiagnosticFee, subscriptionId, registerLevel),
                data -> dispatch("action_add_regist_success", "success_data", data));
    }

    /**
     * 取消挂号，结果与取消预约同为 cancel_subscription
     */
    public void cancelRegister(String registerId) {
        call(ApiWrapper.getInstance().cancelRegister(registerId),
                data -> dispatch("cancel_subscription", "success_data", data));
    }

    public void cancelSubscription(String subscriptionId) {
        call(ApiWrapper.getInstance().cancelSubscription(subscriptionId),
                data -> dispatch("cancel_subscription", "success_data", data));
    }
}
