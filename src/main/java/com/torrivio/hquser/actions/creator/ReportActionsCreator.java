package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;


public class ReportActionsCreator extends ActionsCreator {
    private static final String HOSPITAL_ID = "jdhqyyadmin";

    public ReportActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 默认就诊人, as the other screens get it: get_default_patient, or common_no_patient
     */
    public void getDefaultPatient() {
        new AppointmentActionsCreator(dispatcher).getDefaultPatient("");
    }

    /**
     * 检查报告列表：就诊人的检验检查报告
     */
    public void getReportList(String patientId) {
        call(ApiWrapper.getInstance().queryReportList(HOSPITAL_ID, patientId),
                data -> dispatch("get_report", "success_data", listOf(data)));
    }

    /**
     * 体检报告列表：账号下各就诊人的体检报告（query_type 为 "3"）
     */
    public void getReportPhList() {
        call(ApiWrapper.getInstance().queryReportPhList("", "", "3"),
                data -> dispatch("get_report_phlist", "success_data", listOf(data)));
    }

    /**
     * 体检报告明细; the screen passes patient id, type and report id, the hospital is ours.
     */
    public void getReportPhDetail(String patientId, String type, String reportId) {
        call(ApiWrapper.getInstance().queryReportPhDetail(HOSPITAL_ID, patientId, type, reportId),
                data -> dispatch("get_report_detail", "success_data", listOf(data)));
    }

    /**
     * 体检报告总检; ReportStore.getPhysicalResultBean needs a non-empty list, so none is a common_fail.
     */
    public void getReportInfo(String reportScope, String medicalNo) {
        call(ApiWrapper.getInstance().queryReportList(HOSPITAL_ID, reportScope, medicalNo), data -> {
            if (listOf(data).isEmpty()) {
                dispatch("common_fail", "error_msg", "暂无数据！");
            } else {
                dispatch("get_report_main", "success_data", data.list);
            }
        });
    }
}
