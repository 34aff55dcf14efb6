/*
 * Passes a screen's Dispatcher on to ActionsCreator and adds no action methods.
 */
package com.torrivio.hquser.actions.creator;

import com.torrivio.hquser.dispatcher.Dispatcher;

public class DoctorActionsCreator extends ActionsCreator {

    public DoctorActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }
}
