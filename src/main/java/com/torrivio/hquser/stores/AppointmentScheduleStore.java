/*
 * Holds the booking-in-progress state: the chosen doctor's schedule, available visit times, the
 * default and the selected patient, and the subscription created by a booking. onAction matches
 * the action type, updates a field where one exists and, for every type except set_patient, calls
 * emitStoreChange; query_sub_detail and the failure types pass their payload in that call instead
 * of storing it. Getters expose each field's last value, or null before its action has arrived.
 */
package com.torrivio.hquser.stores;

import android.text.TextUtils;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartNewScheduleInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;

import java.util.List;

/**
 * Description:预约挂号安排的store.
 */

public class AppointmentScheduleStore extends Store {

    SubscriptionRegisterInfoBean mSubscriptionInfo;

    VisitTimeBean mSelectedVisitTime;

    DepartNewScheduleInfoBean mDoctorSchedule;

    List<VisitTimeBean> mVisitTimeList;

    PatientInfoBean mSelectedPatient;

    /**
     * Default patient from the get_default_patient action, kept apart from mSelectedPatient, which
     * only set_patient changes.
     */
    PatientInfoBean defaultPatient;

    public AppointmentScheduleStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        switch (action.getType()) {
            // Both this action and add_subscription_sc write mSubscriptionInfo, so the getter
            // returns whichever arrived last.
            case "action_add_regist_success":
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                emitStoreChange("action_add_regist_success");
                break;

            case "get_schedule_by_day_with_doctor":
                // Stored whole, with no filtering, and emitted under its own type.
                mDoctorSchedule = (DepartNewScheduleInfoBean) action.getData().get("success_data");
                emitStoreChange("get_schedule_by_day_with_doctor");
                break;

            case "get_default_patient":
                defaultPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;

            case "set_patient":
                // Stores the chosen patient from the key "patientDetailsInfo" and emits nothing,
                // so views see it only by calling getSelectedPatient.
                mSelectedPatient = (PatientInfoBean) action.getData().get("patientDetailsInfo");
                break;

            case "get_visit":
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                emitStoreChange("get_visit");
                break;

            case "select_visit_time":
                mSelectedVisitTime = (VisitTimeBean) action.getData().get("visitTime");
                emitStoreChange("select_visit_time");
                break;

            case "add_subscription_sc":
                // The payload must be non-null here, since its type field is read at once; an
                // empty or null type is set to "1" on the received bean before the change is
                // emitted.
                mSubscriptionInfo = (SubscriptionRegisterInfoBean) action.getData().get("success_data");
                if(TextUtils.isEmpty(mSubscriptionInfo.type)) mSubscriptionInfo.type = "1";
                emitStoreChange("add_subscription_sc");
                break;

            case "query_sub_detail":
                emitStoreChange("query_sub_detail", action.getData().get("success_data"));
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


            case "unique_fail":
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                break;
        }
    }

    public PatientInfoBean getDefaultPatient() {
        return defaultPatient;
    }

    public SubscriptionRegisterInfoBean getSubscriptionInfo() {
        return mSubscriptionInfo;
    }

    public VisitTimeBean getSelectedVisitTime() {
        return mSelectedVisitTime;
    }

    public List<VisitTimeBean> getVisitTimeList() {
        return mVisitTimeList;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public DepartNewScheduleInfoBean getDoctorSchedule() {
        return mDoctorSchedule;
    }

}
