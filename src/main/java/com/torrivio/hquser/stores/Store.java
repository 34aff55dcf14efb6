package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.dispatcher.Dispatcher;

/**
 * A store keeps a screen's state. It receives the actions of its Dispatcher in onAction and tells
 * the screen of each change through emitStoreChange.
 */
public abstract class Store {
    private final Dispatcher dispatcher;

    protected Store(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public abstract void onAction(Action action);

    protected void emitStoreChange(String type) {
        emitStoreChange(type, null);
    }

    protected void emitStoreChange(String type, Object data) {
        dispatcher.dispatch(new StoreChangeEvent(type, data));
    }

    public static class StoreChangeEvent {
        private final String eventType;
        private final Object eventData;

        StoreChangeEvent(String eventType, Object eventData) {
            this.eventType = eventType;
            this.eventData = eventData;
        }

        public String getEventType() {
            return eventType;
        }

        public Object getEventData() {
            return eventData;
        }
    }
}
