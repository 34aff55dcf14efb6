/*
 * Keeps the results of appointment-detail requests that arrive as dispatched actions. onAction
 * matches the action type string, stores a "success_data" payload in one of the fields for some
 * types, and then calls emitStoreChange with that same type; other types pass their payload
 * straight into emitStoreChange without keeping it. Views read the stored values through the
 * getters once the change is emitted, and each field keeps its last value until the next matching
 * action replaces it.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;

import java.util.List;

/**
 * Description:预约详情的stroe.
 */

public class AppointmentDetailStore extends Store {

    /**
     * Result of a cancel_subscription action; kept apart from mSubscriptionInfo, which holds the
     * result of action_add_regist_success.
     */
    SubscriptionRegisterInfoBean mSubscriptionData;

    List<SubscriptionRegisterInfoBean> mAppointHistories;

    SubscriptionRegisterInfoBean mSubscriptionInfo;

    OrderInfoBean mOrderInfo;

    PatientInfoBean mPatientInfoBean;

    public AppointmentDetailStore(Dispatcher dispatcher) {
        super(dispatcher);
    }


    /**
     * Every branch reads its payload from action.getData() under the key "success_data", except
     * common_fail, which reads "error_msg". Types not listed fall through with no change emitted
     * and no field touched.
     */
    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "query_sub_detail":
                // The detail payload is forwarded with the event rather than stored, so no getter
                // exposes it.
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
                break;

            case "appointment_history_list":
                // The cast checks only that the payload is a List; a wrong element type shows up
                // later, when an element is read.
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                emitStoreChange("appointment_history_list");
                break;

            case "action_add_regist_success":
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("action_add_regist_success");
                break;

            case "cancel_subscription":
                mSubscriptionData = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("cancel_subscription");
                break;

            case "prepay_order":
                mOrderInfo = (OrderInfoBean) action.getData().get("success_data");
                emitStoreChange("prepay_order");
                break;

            case "get_patient":
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_patient");
                break;

            case "action_get_patient_status":
                emitStoreChange("action_get_patient_status", action.getData().get("success_data"));
                break;

            case "request_start":
                emitStoreChange("request_start");
                break;

            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;
        }
    }


    public SubscriptionRegisterInfoBean getSubscriptionInfo() {
        return mSubscriptionInfo;
    }

    public SubscriptionRegisterInfoBean getSubscriptionData() {
        return mSubscriptionData;
    }

    public PatientInfoBean getPatientInfo() {
        return mPatientInfoBean;
    }

    public OrderInfoBean getOrderInfo() {
        return mOrderInfo;
    }

    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList() {
        return mAppointHistories;
    }
}
