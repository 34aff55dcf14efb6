/*
 * Shows the static error layout for the physical report screen. It inflates and binds the view,
 * sends no requests and handles no store events. It still supplies a PayStore and
 * PayActionsCreator, because its BaseFragment type parameters and the createStore and createAction
 * overrides require them.
 */
package com.torrivio.hquser.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.PayActionsCreator;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.PayStore;

public class PhysicalErrFragment  extends BaseFragment<PayActionsCreator, PayStore>{
    public  static PhysicalErrFragment newInstance(){
        return new PhysicalErrFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ph_error,container,false);
        ButterKnife.bind(this,view);

        return view;
    }
    @Override
    protected PayStore createStore(Dispatcher dispatcher) {
        return new PayStore(dispatcher);
    }

    @Override
    protected PayActionsCreator createAction(Dispatcher dispatcher) {
        return new PayActionsCreator(dispatcher);
    }
}
