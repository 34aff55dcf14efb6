/*
 * Fetches hospital information through ActionsCreator.call: pages of charge items and one
 * department's introduction. Results are dispatched as get_itemlist and get_department_info.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.dispatcher.Dispatcher;


public class HospitalActionsCreator extends ActionsCreator {

    public HospitalActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 收费项目查询
     */
    public void getItemList(int pageNumber, String itemName) {
        // pageNumber and itemName go to the server unchanged. Each page is dispatched on its own,
        // and this method keeps no earlier pages.
        call(ApiWrapper.getInstance().queryItemList(pageNumber, itemName),
                data -> dispatch("get_itemlist", "success_data", listOf(data)));
    }

    /**
     * 科室介绍
     */
    public void getDepartmentInfo(String departmentId) {
        call(ApiWrapper.getInstance().getDepartmentInfo(departmentId),
                data -> dispatch("get_department_info", "success_data", data));
    }
}
