/*
 * Turns dispatched actions into store changes without keeping any state. Request start, end and
 * common_fail are forwarded, and get_patient_list is reduced to whether any patient exists.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;

import java.util.List;

public class HomeStore extends Store {

    public HomeStore(Dispatcher dispatcher) {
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

            case "get_patient_list":
                List<PatientInfoBean> patientList = (List<PatientInfoBean>) action.getData().get("success_data");
                // Emits true only for a non-null list with at least one entry; a null or empty
                // list gives false, and the list itself is discarded.
                emitStoreChange("get_patient_list",patientList != null && patientList.size() > 0);
                break;
        }
    }
}
