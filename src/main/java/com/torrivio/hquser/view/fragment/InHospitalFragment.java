/*
 * Shows the inpatient services page: a header, a banner image taken from the host's hospital info,
 * and a grid built from the parallel icons and names arrays. onAttach reads the hospital bean from
 * the host MainActivity before onCreateView calls initViews. initViews loads the banner and routes
 * grid taps by position to the payment screens.
 */
package com.torrivio.hquser.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.DoctorActionsCreator;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;
import com.torrivio.hquser.stores.DoctorStore;
import com.torrivio.hquser.view.activity.HospitalizationPaymentActivity;
import com.torrivio.hquser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.hquser.view.activity.MainActivity;
import com.torrivio.hquser.view.adapter.HomeGvAdapter;
import com.torrivio.hquser.view.widget.HeaderBar;

public class InHospitalFragment extends BaseFragment<DoctorActionsCreator, DoctorStore>{

    @BindView(R.id.gv_inhospital) GridView gvInhospital;
    @BindView(R.id.banner) ImageView banner;
    /**
     * icons and names are read by index together, so both must keep the same length and order;
     * grid position n pairs icons[n] with names[n].
     */
    private int[] icons = {R.drawable.icon_hospital_paycost,R.drawable.icon_hospitallisting,R.drawable.icon_hospitalrecord};
    private String[] names = {"住院预交金","住院费用清单","住院缴费记录"};
    WebsiteHospitalInfoBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates fragment_message, which therefore must contain gv_inhospital and banner, or
        // binding throws.
        View view = inflater.inflate(R.layout.fragment_message,container,false);
        ButterKnife.bind(this,view);
        HeaderBar bar = new HeaderBar((AppCompatActivity) getContext(), view);
        bar.setTitle("示范诊疗中心");
        bar.setBackImgInVisible();
        initViews();
        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must be a MainActivity or the cast throws; the bean it returns may be null,
        // which initViews handles.
        bean = ((MainActivity) activity).getWebsiteHospitalInfoBean();
    }

    private void initViews(){
        // With no hospital bean, an empty string is loaded in place of the logo URL.
        Glide.with(this)
                .load(bean == null ? "" : bean.hospital_logo)
                .dontAnimate()
                .placeholder(R.drawable.banner1)
                .into(banner);

        gvInhospital.setAdapter(new HomeGvAdapter(getActivity(),icons,names));
        gvInhospital.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent();
                // The tapped position selects the screen. Positions 0 and 1 both open
                // HospitalizationPaymentActivity and differ only in the TitleName extra, and 2
                // opens the payment record. Any other position builds an intent but starts
                // nothing.
                switch (position){
                    case 0:
                        intent.setClass(getActivity(),HospitalizationPaymentActivity.class);
                        intent.putExtra("TitleName","住院预交金");
                        startActivity(intent);
                        break;
                    case 1:
                        intent.setClass(getActivity(),HospitalizationPaymentActivity.class);
                        intent.putExtra("TitleName","住院费用");
                        startActivity(intent);
                        break;
                    case 2:
                        intent.setClass(getActivity(),HospitalizationPaymentRecordActivity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
    @Override
    protected DoctorStore createStore(Dispatcher dispatcher) {
        return new DoctorStore(dispatcher);
    }

    @Override
    protected DoctorActionsCreator createAction(Dispatcher dispatcher) {
        return new DoctorActionsCreator(dispatcher);
    }

    /**
     * Takes no arguments; the fragment gets its data from the host in onAttach.
     */
    public static InHospitalFragment newInstance() {
        return new InHospitalFragment();
    }

}
