/*
 * Holds the doctor table list delivered by get_doctor_table actions and forwards request start,
 * end and common_fail actions as store changes. onAction stores the "success_data" payload before
 * emitting, so a listener reacting to get_doctor_table can read it through getTablesByDeptList.
 * Before the first such action the getter returns null.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.TablesByDeptBean;

import java.util.List;

public class DoctorStore extends Store {
    List<TablesByDeptBean> tablesByDeptList;

    public DoctorStore(Dispatcher dispatcher) {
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

            case "get_doctor_table":
                tablesByDeptList = (List<TablesByDeptBean>) action.getData().get("success_data");
                emitStoreChange("get_doctor_table");
                break;

        }
    }

    public List<TablesByDeptBean> getTablesByDeptList() {
        return tablesByDeptList;
    }
}
