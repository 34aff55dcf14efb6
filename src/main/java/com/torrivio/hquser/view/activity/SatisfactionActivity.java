/*
 * Shows a satisfaction survey entry screen. On creation it asks the action creator for survey data
 * with the argument "2", and from then on the store's change events drive the screen. Request
 * start and end toggle the loading indicator, and failures show the event's message as a toast.
 * The survey event reads the store's list to label up to two buttons and the warning text. Each
 * button opens SatisfactionWebActivity with its entry's request_url under the "WebUrl" extra, the
 * key that activity reads.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.SatisfactionCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.SatisfactionBean;
import com.torrivio.hquser.stores.SatisfactionStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.List;

/**
 * 满意度调查
 */
public class SatisfactionActivity extends BaseActivity<SatisfactionCreator,SatisfactionStore> {
    /**
     * ButterKnife.bind in onCreate fills these views, so they are null until then and nothing may
     * use them earlier.
     */
    @BindView(R.id.txt_warn) TextView txt_warn;
    @BindView(R.id.btn_first) Button btn_first;
    @BindView(R.id.btn_second) Button btn_second;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_satisfaction);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(SatisfactionActivity.this);
        headerBar.setTitle("满意度调查");
        headerBar.setDefaultBackIcon();
        // Sent only after binding, so the store events it leads to find the views already in
        // place.
        mActions.surveyMyQa("2");
    }


    /**
     * Factory for the store this screen reads its survey list from, built on the dispatcher passed
     * in.
     */
    @Override
    protected SatisfactionStore createStore(Dispatcher dispatcher) {
        return new SatisfactionStore(dispatcher);
    }

    @Override
    protected SatisfactionCreator createAction(Dispatcher dispatcher) {
        return new SatisfactionCreator(dispatcher);
    }

    /**
     * Receives store change events keyed by a type string; any type not listed here is ignored.
     */
    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()){
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                 showToast((String) event.getEventData());
                break;
            case "action_survey_myqa":
                // Captured as final so both click listeners read the entries this list held when
                // the event arrived.
                final List<SatisfactionBean> list = mStore.getList();
                // With a null or empty list the views keep their layout defaults and no click
                // listeners are set.
                if(list==null||list.size()<=0){
                    return;
                }

                // Entry 0 fills the first button and the warning text; entry 1 fills the second
                // button, which is hidden when there is no second entry.
                btn_first.setText(list.get(0).pname);
                btn_second.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
                if (list.size() > 1) btn_second.setText(list.get(1).pname);
                txt_warn.setText(list.get(0).description);
                btn_first.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SatisfactionActivity.this,SatisfactionWebActivity.class);
                        // "WebUrl" is the key SatisfactionWebActivity reads in initViews, so both
                        // sides must change together.
                        i.putExtra("WebUrl",list.get(0).request_url);
                        startActivity(i);
                    }
                });
                btn_second.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent i = new Intent(SatisfactionActivity.this,SatisfactionWebActivity.class);
                        // Reachable only when the list had a second entry, because otherwise the
                        // button is GONE and gets no clicks.
                        i.putExtra("WebUrl",list.get(1).request_url);
                        startActivity(i);
                    }
                });
                break;
        }
    }
}
