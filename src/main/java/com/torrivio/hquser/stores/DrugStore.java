/*
 * Keeps two lists of DrugBean, one from action_drugInfoList and one from
 * action_medicalTechInfoList. It emits a change named after the action once the matching field is
 * set. Request start, end and common_fail actions are only re-emitted, the last with its
 * "error_msg" entry. Each getter returns null until its own action arrives.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DrugBean;

import java.util.List;

public class DrugStore extends Store {
    List<DrugBean> drugInfoList;
    List<DrugBean> medicalTechInfoList;

    public DrugStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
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

            case "action_drugInfoList":
                drugInfoList = (List<DrugBean>) action.getData().get("success_data");
                emitStoreChange("action_drugInfoList");
                break;

            case "action_medicalTechInfoList":
                // Both lists share the DrugBean type, but each action overwrites only its own
                // field, so the other list keeps its last value.
                medicalTechInfoList = (List<DrugBean>)action.getData().get("success_data");
                emitStoreChange("action_medicalTechInfoList");
                break;
        }
    }

    public List<DrugBean> getDrugInfoList() {
        return drugInfoList;
    }

    public List<DrugBean> getMedicalTechInfoList() {
        return medicalTechInfoList;
    }
}
