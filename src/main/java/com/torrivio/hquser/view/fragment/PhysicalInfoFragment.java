/*
 * Shows a physical exam report's details as an expandable list grouped by type. onAttach reads the
 * ReportBean from the hosting PhysicalInfosActivity, and onCreateView requests the detail for its
 * report_id. The "get_report_detail" event then reads the list from ReportStore, builds one child
 * list per group and expands every group. Empty results and failures show the no-data view
 * instead.
 */
package com.torrivio.hquser.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.ReportActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PhysicalDetailBean;
import com.torrivio.hquser.model.PhysicalDetailInfoBean;
import com.torrivio.hquser.model.ReportBean;
import com.torrivio.hquser.stores.ReportStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.activity.PhysicalInfosActivity;
import com.torrivio.hquser.view.adapter.PhysicalInfodapter;

import java.util.ArrayList;
import java.util.List;

public class PhysicalInfoFragment extends BaseFragment<ReportActionsCreator, ReportStore> {
    public  static PhysicalInfoFragment newInstance(){
        return new PhysicalInfoFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ph_info,container,false);
        ButterKnife.bind(this,view);
        // mReportBean was set in onAttach, which runs before onCreateView.
        mActions.getReportPhDetail("","3",mReportBean.report_id);
        // Loading shows right after the request goes out, as well as on any request_start event.
        showLoading();
        return view;
    }

    @BindView(R.id.lst_info)
    ExpandableListView listView;

    @BindView(R.id.rl_empty)
    RelativeLayout rl_empty;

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
                // On failure, the toast, the hidden loader and the no-data view appear together.
                hideLoading();
                showNoDataView(getActivity(), rl_empty, true, "暂无数据！");

                break;
            case "get_report_detail":
                {
                hideLoading();
                List<PhysicalDetailBean> list =   mStore.getPhysicalDetailList();
                // A null list and an empty list both count as no data. The return leaves the
                // method without touching the adapter, so any list shown earlier stays in place.
                if (list==null||list.size()==0)
                {
                    showNoDataView(getActivity(), rl_empty, true, "暂无数据！");
                    return;
                }
                // Hides the empty view again; the message is not shown, so it is passed empty.
                showNoDataView(getActivity(), rl_empty, false, "");
                // one child list per group
                List<List<PhysicalDetailInfoBean>> children = new ArrayList<>();
                 for (int i=0;i<list.size();i++)
                 {
                     // Group i's typedetailList becomes children.get(i), keeping the two lists
                     // aligned by index for the adapter.
                     children.add(list.get(i).typedetailList);
                 }
                listView.setAdapter(new PhysicalInfodapter(getActivity(), list,children));
                // Removes the default group expand indicator.
                listView.setGroupIndicator(null);
                // Right after setAdapter every group is collapsed, so getCount equals the number
                // of groups; for example, 3 groups give 3 and groups 0 to 2 are expanded.
                int groupCount = listView.getCount();
                for (int i=0;i<groupCount;i++) {
                    listView.expandGroup(i);
                }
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
