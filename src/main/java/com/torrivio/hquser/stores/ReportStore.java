/*
 * Caches report results delivered as dispatched actions for views to read after a change event:
 * report lists, physical-examination results and details, and a single report detail. onAction
 * stores the success_data payload in the field for the action type, then emits a change of the
 * same name. get_default_patient and common_fail forward their payload with the change and store
 * nothing. Unknown types return before emitting.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PhysicalDetailBean;
import com.torrivio.hquser.model.PhysicalResultBean;
import com.torrivio.hquser.model.ReportBean;
import com.torrivio.hquser.model.ReportDetailBean;

import java.util.List;

public class ReportStore extends Store {
    List<ReportBean> reportList;
    /**
     * Kept apart from reportList, so results from get_report and get_report_phlist never overwrite
     * each other.
     */
    List<ReportBean> reportPhList;
    List<PhysicalResultBean> mPhysicalResultBean;
    List<PhysicalDetailBean> mPhysicalDetailList;
    ReportDetailBean reportDetailBean;

    public ReportStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action) {
        // Runs before the switch, so every action type is printed to standard output, including
        // types that are ignored below.
        System.out.println("ReportStore:"+action.getType());
        String changeType = null;
        switch (action.getType()) {
            case "request_start":
                changeType = "request_start";
                break;
            case "request_end":
                changeType = "request_end";
                break;
            case "common_fail":
                changeType = "common_fail";
                this.emitStoreChange(changeType, action.getData().get("error_msg"));
                return;
            // The default patient is passed along with the change rather than kept, so this store
            // has no getter for it.
            case "get_default_patient":
                this.emitStoreChange("get_default_patient", action.getData().get("success_data"));
                return;
            case "get_report":
                reportList = (List<ReportBean>) action.getData().get("success_data");
                changeType = "get_report";
                break;
            //-------------------体检报告------------------------------//
            case "get_report_main":
                // This case emits directly and returns instead of falling through to the final
                // emit. The listener still sees a bare get_report_main change.
                mPhysicalResultBean = (List<PhysicalResultBean>) action.getData().get("success_data");
                this.emitStoreChange("get_report_main");
                return;
            case "get_report_detail":
                mPhysicalDetailList = (List<PhysicalDetailBean>) action.getData().get("success_data");
                changeType = "get_report_detail";
                break;
            case "get_report_phlist":
                reportPhList = (List<ReportBean>) action.getData().get("success_data");
                changeType = "get_report_phlist";
                break;
            case "get_report_detai":
                reportDetailBean = (ReportDetailBean) action.getData().get("success_data");
                changeType = "get_report_detai";
                break;
            default:
                return;
        }
        this.emitStoreChange(changeType);
    }

    public List<ReportBean> getReportList() {
        return reportList;
    }

    public List<PhysicalDetailBean> getPhysicalDetailList() {
        return mPhysicalDetailList;
    }

    /**
     * Requires an earlier get_report_main action with a non-empty list and returns only its first
     * element. Before that action it throws NullPointerException, and on an empty list it throws
     * IndexOutOfBoundsException.
     */
    public PhysicalResultBean getPhysicalResultBean() {
        return mPhysicalResultBean.get(0);
    }

    public List<ReportBean> getReportPhList() {
        return reportPhList;
    }

    public ReportDetailBean getReportDetail() {
        return reportDetailBean;
    }
}
