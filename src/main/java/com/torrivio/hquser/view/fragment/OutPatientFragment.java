/*
 * Home screen for outpatient services, with a two-cell grid of entries, a banner loaded from the
 * hosting activity's hospital info and an appointment button. Each time the fragment becomes
 * visible it requests the common patient list. The resulting "get_patient_list" event sets
 * hasBondPatient, which shows or hides the bind prompt. It also decides whether the appointment
 * and record entries open their screens or send the user to CommonPatientActivity first. Request
 * and failure events map to the base class's loading and toast helpers.
 */
package com.torrivio.hquser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.HomeActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;
import com.torrivio.hquser.stores.HomeStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.activity.AppointmentSelectDepartActivity;
import com.torrivio.hquser.view.activity.CommonPatientActivity;
import com.torrivio.hquser.view.activity.MainActivity;
import com.torrivio.hquser.view.activity.OutPatientActivity;
import com.torrivio.hquser.view.activity.OutPatientRecordActivity;
import com.torrivio.hquser.view.adapter.HomeGvAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 首页主界面
 */
public class OutPatientFragment extends BaseFragment<HomeActionsCreator, HomeStore> {

    public static OutPatientFragment newInstance() {
        return new OutPatientFragment();
    }

    @BindView(R.id.gv_home)
    GridView gvHome;
    @BindView(R.id.txt_tobond)
    TextView txtTobond;
    @BindView(R.id.banner)
    ImageView banner;

    /**
     * Starts false, so until the first "get_patient_list" event arrives, taps on the appointment
     * button or the record entry go to the patient picker.
     */
    boolean hasBondPatient;
    /**
     * icons and names are parallel arrays given to HomeGvAdapter, and a grid position equals the
     * index here: position 0 is the first icon/name pair and position 1 the second. The position
     * switch in initViews depends on this order.
     */
    private int[] icons = new int[]{R.drawable.icon_outpatient, R.drawable.icon_hospitalpaycost};

    private String[] names = new String[]{"门诊缴费","门诊缴费记录"};
    AlertDialog mErrorDialog;

    /**
     * Read from MainActivity in onAttach; when it is null the banner gets an empty load source and
     * keeps the placeholder drawable.
     */
    WebsiteHospitalInfoBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frgment_home, container, false);
        ButterKnife.bind(this, view);

        // HeaderBar takes an AppCompatActivity, so the cast throws ClassCastException if the host
        // context is any other type.
        HeaderBar headerBar = new HeaderBar((AppCompatActivity) getContext(), view);
        headerBar.setTitle("示例门诊中心");
        headerBar.setBackImgInVisible();

        // Must run after ButterKnife.bind, because initViews uses gvHome and banner.
        initViews();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast ties this fragment to MainActivity. onAttach runs before onCreateView, so bean
        // is already set when initViews loads the banner.
        bean = ((MainActivity) activity).getWebsiteHospitalInfoBean();
    }

    @OnClick({R.id.ll_appointment})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.ll_appointment:
                // hasBondPatient reflects only the most recent patient-list event. With a bound
                // patient, the department selection screen opens with the "flag" extra
                // "Appointment".
                if (hasBondPatient) {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AppointmentSelectDepartActivity.class);
                    intent.putExtra("flag", "Appointment");
                    startActivity(intent);
                } else {
                    // no bound patient yet: go pick or add one first
                    startActivity(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201));
                }
                break;
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Requesting again on every onVisible lets a patient added on another screen update
        // hasBondPatient and the bind prompt when this fragment shows again.
        mActions.getCommonPatientList();
    }

    @Override
    protected void onHidden() {
        super.onHidden();
    }

    private void initViews() {


        gvHome.setAdapter(new HomeGvAdapter(getActivity(), icons, names));

        gvHome.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent();
                // Case 0 opens OutPatientActivity with no patient check. Case 1 needs a bound
                // patient and otherwise goes to the picker. Any other position does nothing.
                switch (position) {
                    case 0:
                        intent.setClass(getActivity(), OutPatientActivity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        if(hasBondPatient){
                            intent.setClass(getActivity(), OutPatientRecordActivity.class);
                            startActivity(intent);
                        }else{
                            startActivity(new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201));
                        }
                        break;
                }

            }
        });

        //banner图
        Glide.with(this)
                .load(bean == null ? "" : bean.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(banner);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;

            case "request_end":
                hideLoading();
                break;

            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "get_patient_list":
                // The event data is cast and unboxed to boolean, so the store must post a non-null
                // Boolean for this event type.
                hasBondPatient = (boolean) event.getEventData();
                if (hasBondPatient) {
                    // The bind prompt is visible only while no patient is bound.
                    txtTobond.setVisibility(View.GONE);
                } else
                    txtTobond.setVisibility(View.VISIBLE);
                break;

        }
    }

    @Override
    protected HomeStore createStore(Dispatcher dispatcher) {
        return new HomeStore(dispatcher);
    }

    @Override
    protected HomeActionsCreator createAction(Dispatcher dispatcher) {
        return new HomeActionsCreator(dispatcher);
    }

}
