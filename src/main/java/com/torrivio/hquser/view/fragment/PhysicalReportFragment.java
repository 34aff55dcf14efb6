/*
 * Shows the summary of a physical exam report. onAttach takes the ReportBean from
 * PhysicalInfosActivity, and initView requests the report for its report_id. The "get_report_main"
 * event fills the patient fields, result list and conclusion from ReportStore's
 * PhysicalResultBean. It also sets the suggestion link to open PhysicalSuggestActivity with that
 * same item list. Request start/end and failure events drive the loading indicator and toast.
 */
package com.torrivio.hquser.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.ReportActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PhysicalResultBean;
import com.torrivio.hquser.model.ReportBean;
import com.torrivio.hquser.stores.ReportStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.activity.PhysicalInfosActivity;
import com.torrivio.hquser.view.activity.PhysicalSuggestActivity;
import com.torrivio.hquser.view.adapter.PhysicalResListdapter;

import java.io.Serializable;
import java.util.List;

public class PhysicalReportFragment extends BaseFragment<ReportActionsCreator, ReportStore>{
    public  static PhysicalReportFragment newInstance(){
        return new PhysicalReportFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ph_physical,container,false);
        ButterKnife.bind(this,view);
        // Runs after bind and after onAttach, so both the views and mReportBean are ready.
        initView();
        return view;
    }
    /**
     * If no report bean is present, no request is sent and no loading shows.
     */
    private  void initView(){
        if (mReportBean==null)return;
        showLoading();
        mActions.getReportInfo("3",mReportBean.report_id);

    }
    @BindView(R.id.txt_sugg)
    TextView txtSugg;
    @BindView(R.id.list_result)
    ListView list_result;
    @BindView(R.id.txt_conclusion)
    TextView txt_conclusion;
    @BindView(R.id.txt_rename)
    TextView txt_rename;
    @BindView(R.id.real_name)
    TextView real_name;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.inspect_date)
    TextView inspect_date;
    @BindView(R.id.txt_doctor)
    TextView txt_doctor;

    /**
     * Set from the host activity in onAttach; initView sends no request while it is null.
     */
    ReportBean mReportBean;

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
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
            case "get_report_main":
            {
                // bean is used without a null check, so the store must hold a result whenever it
                // posts this event.
                PhysicalResultBean bean = mStore.getPhysicalResultBean();
                // One list instance is shared by the adapter and the click listener. It is final
                // so the anonymous listener can capture it.
                final   List mList = bean.itemList;
                list_result.setAdapter(new PhysicalResListdapter(getActivity(), mList));
                txt_rename.setText(bean.item_name);
                real_name.setText(bean.real_name);
                age.setText(bean.age);
                sex.setText(bean.gender);
                inspect_date.setText(bean.check_date);
                txt_doctor.setText(bean.chiefDoctor);
                txt_conclusion.setText(bean.conclusion);

                // The listener is set only after report data arrives, and each later event
                // replaces it with one holding the newest list.
                txtSugg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       Intent intent = new Intent(getActivity(), PhysicalSuggestActivity.class);
                        // The cast throws ClassCastException if the list's class is not
                        // Serializable, and its elements must also serialize when the intent is
                        // sent.
                        intent.putExtra("PhysicalResBeanList",(Serializable) mList);
                        startActivity(intent);
                    }
                });
            }
            break;

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to a PhysicalInfosActivity host.
        mReportBean = ((PhysicalInfosActivity)context).getReportBean();
    }

    @Override
    protected ReportStore createStore(Dispatcher dispatcher) {
        return new ReportStore(dispatcher);
    }

    @Override
    protected ReportActionsCreator createAction(Dispatcher dispatcher) {
        return new ReportActionsCreator(dispatcher);
    }
}
