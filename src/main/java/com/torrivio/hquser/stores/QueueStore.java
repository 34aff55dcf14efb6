/*
 * Keeps the latest queue information list from dispatched actions and signals changes for queue
 * remind-record operations. onAction stores the success_data payload only for
 * query_queue_information. The four remind-record types and the request start and end types emit a
 * bare change of the same name. common_fail forwards its error_msg payload, and other types are
 * ignored.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.QueueInformationBean;

import java.util.List;

public class QueueStore extends Store
{

    /**
     * Null until the first query_queue_information action, then replaced whole by each later one.
     */
    List<QueueInformationBean> queueInformationList;

    public QueueStore(Dispatcher dispatcher)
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
            case "query_queue_information":
                queueInformationList = (List<QueueInformationBean>)action.getData().get("success_data");
                changeType = "query_queue_information";
                break;
            // Remind-record results are not cached; listeners see only the change type.
            case "add_queue_remindrecord":
                changeType = "add_queue_remindrecord";
                break;
            case "get_queue_remindrecord":
                changeType = "get_queue_remindrecord";
                break;
            case "update_queue_remindrecord":
                changeType = "update_queue_remindrecord";
                break;
            case "delete_queue_remindrecord":
                changeType = "delete_queue_remindrecord";
                break;
            default:
                return;
        }
        this.emitStoreChange(changeType);
    }

    public List<QueueInformationBean> getQueueInformationList() {
        return queueInformationList;
    }

}
