/*
 * Shows the 发现 tab as a grid of twelve service cells built from two parallel arrays, and starts an
 * activity for the tapped cell. onCreateView first inflates the layout and binds views with
 * ButterKnife. It then sets up the header without a back image and attaches the grid adapter and
 * click handler. The position-to-screen mapping lives only in the switch, so it must change in
 * step with the arrays. createStore and createAction supply the store and action creator that
 * BaseFragment asks for.
 */
package com.torrivio.hquser.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.MainActionsCreator;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.EmptyStore;
import com.torrivio.hquser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.hquser.view.activity.AshareActivity;
import com.torrivio.hquser.view.activity.ChargeSearchActivity;
import com.torrivio.hquser.view.activity.IntelligentActivity;
import com.torrivio.hquser.view.activity.MyPhysicalAppointActivity;
import com.torrivio.hquser.view.activity.PharmacyActivity;
import com.torrivio.hquser.view.activity.PharmacyEdtActivity;
import com.torrivio.hquser.view.activity.PhysicalAppointActivity;
import com.torrivio.hquser.view.activity.PhysicalInfosActivity;
import com.torrivio.hquser.view.activity.ReportActivity;
import com.torrivio.hquser.view.activity.SatisfactionActivity;
import com.torrivio.hquser.view.adapter.HomeGvAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 发现: a grid of the hospital's services. It loads nothing; each cell opens its screen.
 */
public class DiscoverFragment extends BaseFragment<MainActionsCreator, EmptyStore> {

    /**
     * Set by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.gv_discover) GridView gvDiscover;
    /**
     * icons and names are parallel arrays; index i is grid position i, as the click switch reads it.
     */
    private int[] icons = {R.drawable.icon_discover_queue, R.drawable.icon_discover_department,
            R.drawable.icon_discover_intelligent, R.drawable.icon_discover_physical,
            R.drawable.icon_discover_my_physical, R.drawable.icon_discover_charge,
            R.drawable.icon_discover_pharmacy, R.drawable.icon_discover_satisfaction,
            R.drawable.icon_discover_report, R.drawable.icon_discover_inspection,
            R.drawable.icon_discover_pharmacy_edt, R.drawable.icon_discover_share};
    /**
     * Must hold as many entries as icons, since the grid is built from both arrays together.
     */
    private String[] names = {"排队提醒", "科室介绍", "智能导诊", "体检预约", "我的体检预约", "收费项目查询", "用药提醒", "满意度调查", "体检报告", "检查报告", "添加用药提醒", "分享"};

    /**
     * A plain factory with no arguments; the fragment reads nothing from a bundle.
     */
    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // This must run before gvDiscover is used below, or the field is still null.
        ButterKnife.bind(this, view);
        // HeaderBar takes the host activity, so getContext() is cast to AppCompatActivity. The
        // fragment must therefore be hosted by one, or the cast throws ClassCastException.
        HeaderBar bar = new HeaderBar((AppCompatActivity) getContext(), view);
        bar.setTitle("发现");
        bar.setBackImgInVisible();

        gvDiscover.setAdapter(new HomeGvAdapter(getActivity(), icons, names));
        gvDiscover.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One Intent is filled by the switch and started once after it, so each case only
                // sets the target class and any extra.
                Intent intent = new Intent();
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
                        // Cells 0 and 1 open the same activity and differ only in the flag extra,
                        // "Queue" or "doctorsrecommend".
                        intent.putExtra("flag", "Queue");
                        break;
                    case 1:
                        intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
                        intent.putExtra("flag", "doctorsrecommend");
                        break;
                    case 2:
                        intent.setClass(getActivity(), IntelligentActivity.class);
                        break;
                    case 3:
                        intent.setClass(getActivity(), PhysicalAppointActivity.class);
                        break;
                    case 4:
                        intent.setClass(getActivity(), MyPhysicalAppointActivity.class);
                        break;
                    case 5:
                        intent.setClass(getActivity(), ChargeSearchActivity.class);
                        break;
                    case 6:
                        intent.setClass(getActivity(), PharmacyActivity.class);
                        break;
                    case 7:
                        intent.setClass(getActivity(), SatisfactionActivity.class);
                        break;
                    case 8:
                        intent.setClass(getActivity(), PhysicalInfosActivity.class);
                        break;
                    case 9:
                        intent.setClass(getActivity(), ReportActivity.class);
                        break;
                    case 10:
                        intent.setClass(getActivity(), PharmacyEdtActivity.class);
                        break;
                    // Catches position 11, 分享, and any position past it. A thirteenth cell added
                    // to the arrays would also open AshareActivity unless a case is added for it.
                    default:
                        intent.setClass(getActivity(), AshareActivity.class);
                        break;
                }
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        // Both factories wrap the dispatcher that BaseFragment passes in. Nothing else in this
        // class touches the store.
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }
}
