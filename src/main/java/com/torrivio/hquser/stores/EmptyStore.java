/*
 * Caches hospital information from get_hospital_info actions and emits get_hospital_info once the
 * field is set, so getHospitalInfo returns the new value to listeners reacting to that change.
 * Request start, end and common_fail are re-emitted, the failure with its "error_msg" entry.
 * getHospitalInfo returns null before the first get_hospital_info.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;

public class EmptyStore extends Store {
    WebsiteHospitalInfoBean mHospitalInfo;

    public EmptyStore(Dispatcher dispatcher) {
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

            case "get_hospital_info":
                mHospitalInfo = (WebsiteHospitalInfoBean) action.getData().get("success_data");
                emitStoreChange("get_hospital_info");
                break;
        }
    }

    public WebsiteHospitalInfoBean getHospitalInfo() {
        return mHospitalInfo;
    }
}
