/*
 * Tracks the user's appointment history, paid orders and patients from dispatched actions.
 * onAction matches the action type, stores list and patient payloads in fields for some types and
 * calls emitStoreChange with the same type for every case except set_patient; query_sub_detail,
 * action_mysubscriptions and common_fail hand their payload to emitStoreChange instead. Getters
 * return the last stored value, or null before the matching action has arrived.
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
 * Description:预约挂号的store.
 */

public class AppointmentStore extends Store {
    List<SubscriptionRegisterInfoBean> mAppointHistories;

    List<OrderInfoBean> mOrderInfoList;

    PatientInfoBean defaultPatient;

    PatientInfoBean mSelectedPatient;

    /**
     * Becomes true on the first get_patient_list with at least one patient and is never reset
     * here; an empty or null list leaves it as it was.
     */
    boolean hasBondPatient = false;

    public AppointmentStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            case "appointment_history_list":
                mAppointHistories = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                emitStoreChange("appointment_history_list");
                break;

            case "get_patient_list":
                // Only the non-empty check of the patient list is kept; the list itself is not
                // stored.
                List<PatientInfoBean> patients = (List<PatientInfoBean>) action.getData().get("success_data");
                if(patients != null && patients.size() > 0) {
                    hasBondPatient = true;
                }
                emitStoreChange("get_patient_list");
                break;

            case "get_default_patient":
                defaultPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;

            case "set_patient":
                // Set silently from "patientDetailsInfo", with no change emitted.
                mSelectedPatient = (PatientInfoBean) action.getData().get("patientDetailsInfo");
                break;

            case "request_start":
                emitStoreChange("request_start");
                break;

            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_no_patient":
                emitStoreChange("common_no_patient");
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;

            // Detail and subscription payloads are forwarded in the event, not stored.
            case "query_sub_detail":
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
                break;
            case "action_mysubscriptions":
                emitStoreChange("action_mysubscriptions", action.getData().get("success_data"));
                break;
            case "get_payed":
                // Paid orders list, read through getOrderInfoList after the get_payed event.
                mOrderInfoList = (List<OrderInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_payed");
                break;
        }
    }

    public List<OrderInfoBean> getOrderInfoList() {
        return mOrderInfoList;
    }

    public PatientInfoBean getDefaultPatient() {
        return defaultPatient;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<SubscriptionRegisterInfoBean> getAppointmentHistoryList() {
        return mAppointHistories;
    }
}
