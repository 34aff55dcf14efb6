/*
 * Shows the queue screen. Building the view binds its widgets and at once asks the actions creator
 * for the queue remind record. Store change events then drive the loading indicator and error
 * toasts. The mActions and store instances come from BaseFragment, which builds them through
 * createAction and createStore with a shared Dispatcher.
 */
package com.torrivio.hquser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.QueueUpActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.QueueStore;
import com.torrivio.hquser.stores.Store;

public class MyQueueFragment  extends BaseFragment<QueueUpActionsCreator, QueueStore> {

    public  static MyQueueFragment newInstance(){
        return new MyQueueFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_queue,container,false);
        ButterKnife.bind(this,view);

        // mActions is used here, so it must be set before onCreateView runs; each time the view is
        // rebuilt, the request is sent again.
        mActions.getQueueRemindRecord();
        return view;
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()){
            case "get_queue_remindrecord":

                break;

            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                // A common_fail event carries its message as the event data; a payload that is not
                // a String throws ClassCastException at this cast.
                showToast((String) event.getEventData());
                break;
        }
    }



    @Override
    protected QueueStore createStore(Dispatcher dispatcher) {
        return new QueueStore(dispatcher);
    }

    @Override
    protected QueueUpActionsCreator createAction(Dispatcher dispatcher) {
        return new QueueUpActionsCreator(dispatcher);
    }
}
