/*
 * Turns screen requests into server calls through ApiWrapper: patients, registration and
 * appointment records, departments, schedules, visit times, bookings, inpatient prepayments and
 * health checks. Each call runs through ActionsCreator.call, so a store sees request_start, then
 * one result or failure action, then request_end. List results pass through listOf, so a missing
 * list arrives as an empty one. savePatientInfo and selectVisitTime only record a choice and make
 * no call. A refusal becomes common_fail when a method passes no error consumer, and unique_fail
 * when it does; unique_fail carries the message string in some methods and the whole ErrorBean in
 * others.
 */
package com.torrivio.hquser.actions.creator;

import android.text.TextUtils;

import appframe.network.retrofit.ApiWrapper;
import appframe.utils.DateUtils;

import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;

import java.util.List;

/**
 * Description:预约挂号、住院预交金和体检预约的actions.
 */
public class AppointmentActionsCreator extends ActionsCreator {
    /**
     * queryRegisterList 的记录类型：0 为预约和挂号全部，1 为预约，2 为挂号
     */
    static final int ALL_RECORDS = 0;

    /**
     * Every action goes out through the screen's Dispatcher, which ActionsCreator keeps. This
     * creator holds no state of its own.
     */
    public AppointmentActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 就诊人列表中 patient_id 与 patientId 相同的一个，否则为默认就诊人，都没有时为 null
     */
    private static PatientInfoBean choosePatient(List<PatientInfoBean> patients, String patientId) {
        // Only the first default patient is remembered, but the loop keeps looking for an id
        // match. With [A (default), B (id "7")] and patientId "7", A is stored first, then B is
        // returned.
        PatientInfoBean defaultPatient = null;
        for (PatientInfoBean patient : patients) {
            // A null or empty patientId matches nothing, so the choice falls to the default
            // patient.
            if (!TextUtils.isEmpty(patientId) && patientId.equals(patient.patient_id)) {
                return patient;
            }
            if (patient.is_default && defaultPatient == null) {
                defaultPatient = patient;
            }
        }
        // No match and no default gives null, even when the list is not empty.
        return defaultPatient;
    }

    /**
     * 获取就诊人：patientId 不为空时取该就诊人，否则取默认就诊人，没有就诊人时为 common_no_patient
     */
    public void getDefaultPatient(final String patientId) {
        call(ApiWrapper.getInstance().queryPatientList(), data -> {
            // listOf turns a missing list into an empty one, so "no patients" and "none chosen"
            // both end in common_no_patient.
            PatientInfoBean patient = choosePatient(listOf(data), patientId);
            if (patient == null) {
                dispatch("common_no_patient");
            } else {
                dispatch("get_default_patient", "success_data", patient);
            }
        });
    }

    /**
     * 保存选中的就诊人
     */
    public void savePatientInfo(PatientInfoBean patientInfo) {
        // This makes no server call, so it sends no request_start or request_end. The patient
        // object goes to the store as it was passed in.
        dispatch("set_patient", "patientDetailsInfo", patientInfo);
    }

    /**
     * 就诊人的预约和挂号记录
     */
    public void getAppointmentAndRegisterList(String patientId) {
        call(ApiWrapper.getInstance().queryRegisterList(ALL_RECORDS, patientId),
                data -> dispatch("appointment_history_list", "success_data", listOf(data)));
    }

    /**
     * 快速挂号：账号下各就诊人的预约和挂号记录
     */
    public void getFastAppointment() {
        // The result uses fast_appoint, a type apart from appointment_history_list, although the
        // query differs only in the empty patientId.
        call(ApiWrapper.getInstance().queryRegisterList(ALL_RECORDS, ""),
                data -> dispatch("fast_appoint", "success_data", listOf(data)));
    }

    /**
     * s goes to queryDepartmentList unchanged. The departments arrive as get_department.
     */
    public void getHospitalDepartment(String s) {
        call(ApiWrapper.getInstance().queryDepartmentList(s),
                data -> dispatch("get_department", "success_data", listOf(data)));
    }

    /**
     * Search results have their own type, search_department, so a store can keep them apart from
     * the full list sent as get_department.
     */
    public void searchDepartmentList(String departmentName) {
        call(ApiWrapper.getInstance().searchDepartmentList(departmentName),
                data -> dispatch("search_department", "success_data", listOf(data)));
    }

    /**
     * 科室从今天起两周的排班；服务端拒绝（无排班）时为 unique_fail
     */
    public void queryDepartmentScheduleByPeriod(String departmentId) {
        // getDateday(13) is today plus 13 days, so the range covers 14 dates counting today, both
        // ends as yyyy-MM-dd. The last argument is sent empty. Here unique_fail carries the
        // message as a String.
        call(ApiWrapper.getInstance().queryScheduleByPeriod(departmentId, DateUtils.getCurrentDate(), DateUtils.getDateday(13), ""),
                data -> dispatch("get_schedule", "success_data", data),
                error -> dispatch("unique_fail", "error_msg", error.errorMsg));
    }

    /**
     * The five arguments go to the server unchanged, and the answer is dispatched whole, not
     * through listOf.
     */
    public void queryScheduleByDay(String departmentId, String clinicDate, String doctorCode, String searchCondition, String type) {
        call(ApiWrapper.getInstance().queryScheduleByDay(departmentId, clinicDate, doctorCode, searchCondition, type),
                data -> dispatch("get_schedule_by_day_with_doctor", "success_data", data));
    }

    public void queryVisitTime(String resourceId, String clinicTime, String clinicDate, String departmentId) {
        // An empty list of visit times is dispatched as get_visit like any other. A call that
        // fails comes as common_fail instead, so a store can tell the two apart.
        call(ApiWrapper.getInstance().queryVisitTime(resourceId, clinicTime, clinicDate, departmentId),
                data -> dispatch("get_visit", "success_data", listOf(data)));
    }

    /**
     * 保存选中的就诊时间
     */
    public void selectVisitTime(VisitTimeBean visitTime) {
        // Like savePatientInfo, this only hands the choice to the store, with no request actions.
        dispatch("select_visit_time", "visitTime", visitTime);
    }

    /**
     * 挂号；服务端拒绝时为 unique_fail，带服务端的 ErrorBean
     */
    public void addRegister(String patientId, String clinicDate, String registrationType, String doctorName, String doctorCode,
                            String clinicTime, String visitTime, String sourceNo, String sourceOrder, String departmentId,
                            String resourceId, String scheduleId, String registrationAddress, String doctorId,
                            String subDiagnosticFee, String subscriptionId, String registerLevel) {
        // The arguments follow ApiWrapper.addRegister's order. scheduleId and subscriptionId are
        // the two it has beyond addSubscription. The error consumer dispatches the ErrorBean
        // itself, not its message string, so a store reading error_msg for unique_fail gets a
        // String from some methods and an ErrorBean from this one.
        call(ApiWrapper.getInstance().addRegister(patientId, clinicDate, registrationType, doctorName, doctorCode, clinicTime,
                visitTime, sourceNo, sourceOrder, departmentId, resourceId, scheduleId, registrationAddress, doctorId,
                subDiagnosticFee, subscriptionId, registerLevel),
                data -> dispatch("action_add_regist_success", "success_data", data),
                error -> dispatch("unique_fail", "error_msg", error));
    }

    /**
     * 预约；服务端拒绝时为 unique_fail，带服务端的 ErrorBean
     */
    public void addSubscription(String patientId, String clinicDate, String registrationType, String doctorName, String doctorCode,
                                String clinicTime, String visitTime, String sourceNo, String sourceOrder, String departmentId,
                                String resourceId, String registrationAddress, String doctorId, String subDiagnosticFee,
                                String registerLevel) {
        // This takes the same fields as addRegister without scheduleId and subscriptionId. Success
        // is add_subscription_sc, and a refusal again carries the whole ErrorBean.
        call(ApiWrapper.getInstance().addSubscription(patientId, clinicDate, registrationType, doctorName, doctorCode, clinicTime,
                visitTime, sourceNo, sourceOrder, departmentId, resourceId, registrationAddress, doctorId, subDiagnosticFee,
                registerLevel),
                data -> dispatch("add_subscription_sc", "success_data", data),
                error -> dispatch("unique_fail", "error_msg", error));
    }

    /**
     * 从就诊人的预约（intentType 1）或挂号（intentType 2）记录中取出服务端错误信息所指的那条
     */
    public void getAppointmentDetailFromList(String patientId, String intentType, final String errorMsg) {
        // intentType is parsed before call runs, so a non-numeric value throws
        // NumberFormatException before request_start is dispatched and no request is made.
        call(ApiWrapper.getInstance().queryRegisterList(Integer.parseInt(intentType), patientId), data -> {
            for (SubscriptionRegisterInfoBean record : listOf(data)) {
                // errorMsg is compared with each record's id, and the first equal record is the
                // one dispatched.
                if (errorMsg.equals(record.id)) {
                    dispatch("query_sub_detail", "success_data", record);
                    // This return leaves only the lambda; call still dispatches request_end
                    // afterwards.
                    return;
                }
            }
            // When no record matches, the outcome is a common_fail raised here rather than by the
            // server, and request_end follows as it does for any answer.
            dispatch("common_fail", "error_msg", "未找到该记录");
        });
    }

    /**
     * 住院预交金信息
     */
    public void doSelectUnPayHos(String patientId, String patientCard, String realName, String idCard, String serialNumber) {
        // The prepaid record is dispatched as the server returns it, without listOf.
        call(ApiWrapper.getInstance().queryPrepaidRecord(patientId, patientCard, realName, idCard, serialNumber),
                data -> dispatch("get_unpayed_hos", "success_data", data));
    }

    /**
     * 适合就诊人的体检套餐
     */
    public void medicalExamList(String patientId, String marriage, String hospitalAreaId) {
        call(ApiWrapper.getInstance().medicalExamList(patientId, marriage, hospitalAreaId),
                data -> dispatch("action_get_examlist", "success_data", data));
    }

    /**
     * This uses the same type as medicalExamList, action_get_examlist, so by type alone a store
     * cannot tell a package list from one package's detail.
     */
    public void medicalExamDetail(String packageId) {
        call(ApiWrapper.getInstance().medicalExamListDetail(packageId),
                data -> dispatch("action_get_examlist", "success_data", data));
    }

    /**
     * 体检号源；没有号源时为 listsize_none
     */
    public void medicalExamSchedule(String patientId, String marriage, String packageId, String price, String hospitalAreaId, String packageName) {
        // The check reads data.list directly rather than using listOf, and action_get_schedule
        // carries the whole response, not only its list.
        call(ApiWrapper.getInstance().medicalExamSchedule(patientId, marriage, packageId, price, hospitalAreaId, packageName), data -> {
            // null and empty lists are treated alike; both give listsize_none, which carries no
            // data.
            if (data.list == null || data.list.isEmpty()) {
                dispatch("listsize_none");
            } else {
                dispatch("action_get_schedule", "success_data", data);
            }
        });
    }

    /**
     * 体检预约；服务端拒绝时为 unique_fail，带服务端的错误信息
     */
    public void examAddSubscription(String sourceId, String price, String scheduleDate, String patientId, String marriage,
                                    String hospitalAreaId, String packageId, String packageName) {
        // Here unique_fail carries errorMsg as a String, as in queryDepartmentScheduleByPeriod.
        call(ApiWrapper.getInstance().examAddSubscription(sourceId, price, scheduleDate, patientId, marriage, hospitalAreaId, packageId, packageName),
                data -> dispatch("action_add_subscription", "success_data", data),
                error -> dispatch("unique_fail", "error_msg", error.errorMsg));
    }

    /**
     * The order result uses prepay_order, the same type the fee orders of
     * AppointmentDetailActionsCreator dispatch.
     */
    public void createPhyOrder(String bizId, String patientId, String totleAmt, String visitId, String realName, String idCard, String hospitalAreaId) {
        call(ApiWrapper.getInstance().createPhyOrder(bizId, patientId, totleAmt, visitId, realName, idCard, hospitalAreaId),
                data -> dispatch("prepay_order", "success_data", data));
    }

    /**
     * The result is action_cancel_subscription, a type apart from the cancel_subscription used by
     * the appointment-detail creator.
     */
    public void examCancelSubscription(String subscriptionId, String patientIdCard, String patientName) {
        call(ApiWrapper.getInstance().examCancelSubscription(subscriptionId, patientIdCard, patientName),
                data -> dispatch("action_cancel_subscription", "success_data", data));
    }

    /**
     * 账号的体检预约
     */
    public void mySubscriptionsList() {
        // The account's health-check appointments arrive as a list, empty when the server sends
        // none.
        call(ApiWrapper.getInstance().mySubscriptionsList(),
                data -> dispatch("action_mysubscriptions", "success_data", listOf(data)));
    }
}
