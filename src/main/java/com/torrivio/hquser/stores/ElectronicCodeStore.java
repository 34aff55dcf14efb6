/*
 * Caches the PatientEcodeBean from the latest action_ecode action and emits action_ecode
 * afterwards, so listeners can read it through getPatientEcodeBean. Request start, end and
 * common_fail are forwarded as changes, the failure with its "error_msg" entry. Unknown types are
 * ignored.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientEcodeBean;

public class ElectronicCodeStore extends Store {
    PatientEcodeBean bean;

    public ElectronicCodeStore(Dispatcher dispatcher) {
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

            case "action_ecode":
                bean = (PatientEcodeBean) action.getData().get("success_data");
                emitStoreChange("action_ecode");
                break;
        }
    }

    public PatientEcodeBean getPatientEcodeBean() {
        return bean;
    }
}
