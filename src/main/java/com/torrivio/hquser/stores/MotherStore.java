/*
 * Caches check-reminder data for one detail view and one list, and forwards the related actions as
 * store changes. Each action type is printed to standard output before the switch.
 * action_query_checkremind fills the MotherDetailBean and action_query_checkall fills the
 * MotherBean list, both from "success_data", before their change is emitted. Add and update
 * actions only emit and leave both cached values as they were. Each getter returns null until its
 * query action has arrived.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.MotherBean;
import com.torrivio.hquser.model.MotherDetailBean;

import java.util.List;

public class MotherStore extends Store {
    MotherDetailBean motherDetailBean;
    List<MotherBean> motherBeenList;
    public MotherStore(Dispatcher dispatcher) {
        super(dispatcher);
    }

    @Subscribe
    @Override
    public void onAction(Action action) {
        System.out.println("onAction："+action.getType());
        switch (action.getType()){
            case "request_start":
                // Start and end pass an explicit null as the second argument to emitStoreChange,
                // unlike the single-argument calls below.
                emitStoreChange("request_start", null);
                break;

            case "request_end":
                emitStoreChange("request_end", null);
                break;

            case "common_fail":
                emitStoreChange("common_fail",action.getData().get("error_msg"));
                break;

            case "action_add_checkremind":
                emitStoreChange("action_add_checkremind");
                break;

            case "action_update_checkremind":
                emitStoreChange("action_update_checkremind");
                break;

            case "action_query_checkremind":
                motherDetailBean = (MotherDetailBean) action.getData().get("success_data");
                emitStoreChange("action_query_checkremind");
                break;

            case "action_query_checkall":
                motherBeenList = (List<MotherBean>) action.getData().get("success_data");
                emitStoreChange("action_query_checkall");
                break;

        }
    }

    public MotherDetailBean getMotherDetailBean(){
        return motherDetailBean;
    }

    public List<MotherBean> getMotherBeenList(){
        return motherBeenList;
    }
}
