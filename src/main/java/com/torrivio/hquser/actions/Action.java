package com.torrivio.hquser.actions;

import java.util.Map;

/**
 * One action of the Flux flow: a type string and its data. Creators build it, the Dispatcher
 * hands it to the stores.
 */
public class Action {
    private final String type;
    private final Map<String, Object> data;

    public Action(String type, Map<String, Object> data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }
}
