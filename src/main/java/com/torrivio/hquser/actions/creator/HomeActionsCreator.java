/*
 * Takes its patient-list and smart-guide actions from CommonPatientActionsCreator, dispatching
 * them through the Dispatcher it is built with, and adds none of its own.
 */
package com.torrivio.hquser.actions.creator;

import com.torrivio.hquser.dispatcher.Dispatcher;

/**
 * Description:首页的actions，查询常用就诊人继承自 CommonPatientActionsCreator.
 */
public class HomeActionsCreator extends CommonPatientActionsCreator {

    public HomeActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }
}
