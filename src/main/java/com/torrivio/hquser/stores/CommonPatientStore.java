/*
 * Caches patient-related results carried by dispatched actions and re-announces each handled
 * action type to listeners through emitStoreChange. onAction, marked @Subscribe, switches on the
 * action's type string. Success cases read the "success_data" entry of the action's data map into
 * a field, and failure cases forward the "error_msg" entry as a second argument. The getters then
 * hand the cached values to whoever reacts to the change. A getter returns null until its field
 * has been filled by a matching action, and each new matching action replaces the previous value.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OutpatientSourceBean;
import com.torrivio.hquser.model.PatientCardInfoBean;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.model.PatientPartBean;

import java.util.List;

public class CommonPatientStore extends Store {
    List<PatientInfoBean> mPatientList;
    PatientInfoBean mPatientInfoBean;
    List<PatientPartBean> mPatientPartList;
    List<OutpatientSourceBean> mOutpatientSourceList;
    String mPatientCard;
    /**
     * Filled as text from the payloads of action_resend_empicodeyd (phone) and
     * action_confirm_patient_verifyyd (his_no).
     */
    String phone;
    String his_no;

    public CommonPatientStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        // Type strings not listed here fall through the switch with no field change and no emitted
        // change; a null type makes the String switch throw NullPointerException.
        switch (action.getType()){
            case "request_start":
                emitStoreChange("request_start");
                break;

            case "request_end":
                emitStoreChange("request_end");
                break;

            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

            case "unique_fail":
                emitStoreChange("unique_fail",action.getData().get("error_msg"));
                break;

            case "get_patient_list":
                // The cast does not check the element type, so a payload list holding other
                // classes only fails when an element is later read as PatientInfoBean; a null
                // payload clears the cached list.
                mPatientList = (List<PatientInfoBean>) action.getData().get("success_data");
                emitStoreChange("get_patient_list");
                break;

            case "add_patient":
                // A payload that is not a PatientInfoBean throws ClassCastException here, before
                // any change is emitted.
                mPatientInfoBean = (PatientInfoBean) action.getData().get("success_data");
                emitStoreChange("add_patient");
                break;

            case "action_add_patient_success_finish":
                emitStoreChange("action_add_patient_success_finish");
                break;

            case "modify_patient_info":
                emitStoreChange("modify_patient_info");
                break;

            case "delete_patient":
                emitStoreChange("delete_patient");
                break;

            case "get_part_list":
                // Stored only; no change is emitted
                mPatientPartList = (List<PatientPartBean>) action.getData().get("success_data");
                break;

            case "query_outpatient_source":
                mOutpatientSourceList = (List<OutpatientSourceBean>) action.getData().get("success_data");
                emitStoreChange("query_outpatient_source");
                break;

            case "action_patient_sendcode":
                emitStoreChange("action_patient_sendcode");
                break;

            case "get_patient_card":
                PatientCardInfoBean bean = (PatientCardInfoBean) action.getData().get("success_data");
                // A missing bean stores the empty string rather than null, so getPatientCard
                // returns "" instead of null after this event.
                mPatientCard = bean != null ? bean.patientCard : "";
                emitStoreChange("get_patient_card");
                break;

            case "action_resend_empicodeyd":
                // String concatenation stores the payload's toString text; a null payload becomes
                // the four-character string "null", so the field is never null after this case.
                phone = ""+action.getData().get("success_data");
                emitStoreChange("action_resend_empicodeyd");
                break;

            case "action_confirm_patient_verifyyd":
                // Same conversion as for phone: a null payload is stored as the text "null".
                his_no = ""+action.getData().get("success_data");
                emitStoreChange("action_confirm_patient_verifyyd");
                break;

            case "action_confirm_patient_verifyyd_fail":
                emitStoreChange("action_confirm_patient_verifyyd_fail",action.getData().get("error_msg"));
                break;

            case "action_confirm_patient_verify":
                emitStoreChange("action_confirm_patient_verify");
                break;

            case "action_confirm_patient_verify_fail":
                emitStoreChange("action_confirm_patient_verify_fail",action.getData().get("error_msg"));
                break;
            case "action_check_hispatientcard":
                // The payload is passed straight on with the change and not cached, so listeners
                // must take it from the event; no getter exposes it.
                emitStoreChange("action_check_hispatientcard",action.getData().get("success_data"));
                break;

        }
    }

    public String getHisNo(){
        return his_no;
    }
    public String getPatientPhone(){
        return phone;
    }

    public PatientInfoBean getPatientInfoBean() {
        return mPatientInfoBean;
    }

    public String getPatientCard() {
        return mPatientCard;
    }

    public List<PatientInfoBean> getPatientList() {
        return mPatientList;
    }

    public List<PatientPartBean> getPartList() {
        return mPatientPartList;
    }

    public List<OutpatientSourceBean> getOutpatientSourceList() {
        return mOutpatientSourceList;
    }
}
