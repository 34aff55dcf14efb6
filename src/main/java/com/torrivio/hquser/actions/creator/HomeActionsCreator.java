package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;

import java.util.ArrayList;

public class HomeActionsCreator extends ActionsCreator {

    public HomeActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 查询常用就诊人
     */
    public void getCommonPatientList() {
        call(ApiWrapper.getInstance().queryPatientList(),
                data -> dispatch("get_patient_list", "success_data", data.list != null ? data.list : new ArrayList<>()));
    }
}
