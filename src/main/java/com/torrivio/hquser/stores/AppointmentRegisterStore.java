/*
 * Holds the state for choosing a department, a day, a doctor and a visit time when booking.
 * onAction matches the action type, stores payloads in fields for some types, and calls
 * emitStoreChange; for other types the payload is handed to emitStoreChange and not kept. Day
 * schedules are filtered on arrival so only doctors with special schedules remain, and
 * getDoctorListByTitle derives a title-based subset from the last stored department schedule, so
 * it gives a list only after a get_schedule action. Fields keep their last value until the
 * matching action replaces them.
 */
package com.torrivio.hquser.stores;

import android.text.TextUtils;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentCategory;
import com.torrivio.hquser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.model.HospitalizationDayExpense;
import com.torrivio.hquser.model.HospitalizationPayBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.model.VisitTimeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:预约挂号选择日期的store.
 */

public class AppointmentRegisterStore extends Store {

    VisitTimeBean mSelectedVisitTime;

    PatientInfoBean mSelectedPatient;

    DepartmentScheduleInfoBean mScheduleBean;

    List<VisitTimeBean> mVisitTimeList;

    List<DepartmentCategory> mDepartmentList;

    /**
     * Doctors for the selected day, rebuilt on each schedule-by-day action and holding only
     * entries whose specialScheduleList is non-empty.
     */
    List<DepartmentDoctorScheduleInfoBean> mDoctorScheduleByDay;

    List<SubscriptionRegisterInfoBean> mFastAppointmentList;
    HospitalizationPayBean hospitalizationPayBean;
    HospitalizationDayExpense mDayExpense;

    public AppointmentRegisterStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Most branches either store "success_data" in a field and emit a change of the same type,
        // or forward the payload in the event without storing it; the failure branches forward
        // "error_msg" instead.
        switch (action.getType()) {

            case "request_start":
                emitStoreChange("request_start");
                break;

            case "request_end":
                emitStoreChange("request_end");
                break;

            case "listsize_none":
                emitStoreChange("listsize_none");
                break;

            case "common_fail":
                emitStoreChange("common_fail", action.getData().get("error_msg"));
                break;

            case "get_default_patient":
                mSelectedPatient = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("get_default_patient");
                break;

            case "action_add_subscription":
                emitStoreChange("action_add_subscription", action.getData().get("success_data"));
                break;
            case "get_schedule_by_day_with_doctor":
                // The single-doctor payload is wrapped into a list so getDayScheduleList serves
                // both cases; it emits "get_schedule_by_day", not its own type, so listeners
                // handle both actions under one event.
                DepartmentDoctorScheduleInfoBean anyDoctor = (DepartmentDoctorScheduleInfoBean) action.getData().get("success_data");
                // A fresh list each time means a null payload, or a doctor with no special
                // schedules, leaves an empty list rather than null or the previous day's doctors.
                mDoctorScheduleByDay = new ArrayList<>();
                if (anyDoctor != null && anyDoctor.specialScheduleList != null && anyDoctor.specialScheduleList.size() > 0)
                    mDoctorScheduleByDay.add(anyDoctor);
                emitStoreChange("get_schedule_by_day");
                break;
            case "get_schedule_by_day":
                mDoctorScheduleByDay = new ArrayList<>();
                // Filters the day list: with three doctors whose specialScheduleList sizes are 2,
                // 0 and null, only the first is kept. The list was created before the null check,
                // so the getter returns an empty list, not null or stale data, when nothing
                // qualifies.
                List<DepartmentDoctorScheduleInfoBean> dayScheduleList = (List<DepartmentDoctorScheduleInfoBean>) action.getData().get("success_data");
                if (dayScheduleList != null && dayScheduleList.size() > 0) {
                    int size = dayScheduleList.size();
                    for (int i = 0; i < size; i++) {
                        if (dayScheduleList.get(i).specialScheduleList != null && dayScheduleList.get(i).specialScheduleList.size() > 0)
                            mDoctorScheduleByDay.add(dayScheduleList.get(i));
                    }
                }
                emitStoreChange("get_schedule_by_day");
                break;
            case "get_department":
                mDepartmentList = (List<DepartmentCategory>) action.getData().get("success_data");
                emitStoreChange("get_department");
                break;

            case "fast_appoint":
                mFastAppointmentList = (List<SubscriptionRegisterInfoBean>) action.getData().get("success_data");
                emitStoreChange("fast_appoint");
                break;

            case "search_department":
                emitStoreChange("search_department", action.getData().get("success_data"));
                break;

            case "get_schedule":
                mScheduleBean = (DepartmentScheduleInfoBean) action.getData().get("success_data");
                emitStoreChange("get_schedule");
                break;

            case "get_visit":
                mVisitTimeList = (List<VisitTimeBean>) action.getData().get("success_data");
                emitStoreChange("get_visit");
                break;

            case "select_visit_time":
                // Unlike the request results, the selection arrives under the key "visitTime".
                mSelectedVisitTime = (VisitTimeBean) action.getData().get("visitTime");
                emitStoreChange("select_visit_time");
                break;

            case "get_unpayed_hos":

                hospitalizationPayBean = (HospitalizationPayBean) action.getData().get("success_data");
                emitStoreChange("get_unpayed_hos");
                break;
            case "get_hos_prepaiddayexpense":
                mDayExpense = (HospitalizationDayExpense) action.getData().get("success_data");
                emitStoreChange("get_hos_prepaiddayexpense");
                break;

            case "unique_fail":
                emitStoreChange("unique_fail", action.getData().get("error_msg"));
                break;
            case "action_get_examlist":
                emitStoreChange("action_get_examlist", action.getData().get("success_data"));
                break;
            case "action_get_schedule":
                emitStoreChange("action_get_schedule", action.getData().get("success_data"));
                break;
            case "action_cancel_subscription":
                emitStoreChange("action_cancel_subscription", action.getData().get("success_data"));
                break;
            case "prepay_order":
                emitStoreChange("prepay_order", action.getData().get("success_data"));
                break;
            case "action_mysubscriptions":
                emitStoreChange("action_mysubscriptions", action.getData().get("success_data"));
                break;
        }
    }


    public HospitalizationDayExpense getDayExpense() {
        return mDayExpense;
    }

    public HospitalizationPayBean getHospitalizationPayBean() {
        return hospitalizationPayBean;
    }

    public VisitTimeBean getSelectedVisitTime() {
        return mSelectedVisitTime;
    }

    public PatientInfoBean getSelectedPatient() {
        return mSelectedPatient;
    }

    public List<DepartmentDoctorScheduleInfoBean> getDayScheduleList() {
        return mDoctorScheduleByDay;
    }

    public List<DepartmentCategory> getDepartmentList() {
        return mDepartmentList;
    }


    public List<SubscriptionRegisterInfoBean> getFastAppointmentList() {
        return mFastAppointmentList;
    }

    public DepartmentScheduleInfoBean getScheduleBean() {
        return mScheduleBean;
    }

    /**
     * Splits the current schedule's doctors by job title: isDeputy true keeps titles containing
     * "副", false keeps the rest. Returns null, not an empty list, when no schedule or doctor list
     * has arrived, so callers must check for null.
     */
    public List<DepartmentDoctorScheduleInfoBean> getDoctorListByTitle(boolean isDeputy) {
        List<DepartmentDoctorScheduleInfoBean> result = new ArrayList<>();
        if (mScheduleBean == null || mScheduleBean.doctorList == null) {
            result = null;
        } else {
            int size = mScheduleBean.doctorList.size();
            for (int i = 0; i < size; i++) {
                DepartmentDoctorScheduleInfoBean doctor = mScheduleBean.doctorList.get(i);
                // Doctors with an empty or null title match neither side. Example: titles "X",
                // "副X" and "" give one doctor for each value of isDeputy, and the untitled doctor
                // appears in neither result.
                if (!TextUtils.isEmpty(doctor.cli_job_title)) {
                    if (isDeputy && doctor.cli_job_title.contains("副")) {
                        result.add(doctor);
                    } else if (!isDeputy && !doctor.cli_job_title.contains("副")) {
                        result.add(doctor);
                    }
                }
            }

        }
        return result;
    }
}
