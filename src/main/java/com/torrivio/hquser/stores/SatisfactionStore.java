/*
 * Keeps the latest survey list delivered by action_survey_myqa and signals a change of that name
 * so views can call getList. Request start and end emit bare changes, common_fail forwards its
 * error_msg payload, and other action types are ignored without emitting.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.SatisfactionBean;

import java.util.List;

public class SatisfactionStore extends Store
{

    /**
     * Null until the first action_survey_myqa action, then replaced whole by each later one. The
     * list is the payload object itself, not a copy.
     */
    List<SatisfactionBean> list;

    public SatisfactionStore(Dispatcher dispatcher)
    {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action)
    {
        String changeType = null;
        switch (action.getType())
        {
            case "request_start":
                changeType = "request_start";
                break;
            case "request_end":
                changeType = "request_end";
                break;
            case "common_fail":
                changeType = "common_fail";
                this.emitStoreChange(changeType, action.getData().get("error_msg"));
                return;
            case "action_survey_myqa":
                list = (List<SatisfactionBean>)action.getData().get("success_data");
                changeType = "action_survey_myqa";
                break;
            default:
                return;
        }
        this.emitStoreChange(changeType);
    }

    public List<SatisfactionBean> getList() {
        return list;
    }
}
