/*
 * Fetches the hospital's information through the shared ApiWrapper and dispatches the response to
 * this screen's Dispatcher as get_hospital_info, with the data under success_data.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;

public class MainActionsCreator extends ActionsCreator {

    public MainActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取医院信息
     */
    public void getHospitalInfo() {
        call(ApiWrapper.getInstance().queryWebsiteHospitalInfo(),
                data -> dispatch("get_hospital_info", "success_data", data));
    }
}
