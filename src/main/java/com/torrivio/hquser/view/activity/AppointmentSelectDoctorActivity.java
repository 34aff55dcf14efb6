/*
 * Shows one department's appointment screen as a ViewPager with two pages: the specialist clinic
 * first and the general clinic second. The department comes from the launching intent, and each
 * resume asks the actions creator for that department's schedule. Results arrive in onStoreChange
 * as store events, which pass the same schedule bean to both page fragments. The two checkable
 * tabs and the pager stay in step: tab clicks move the pager, and page selection updates the tab
 * checks.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentDoctorScheduleInfoBean;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.DepartmentScheduleInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.ClinicAdapter;
import com.torrivio.hquser.view.fragment.GeneralClinicFragment;
import com.torrivio.hquser.view.fragment.SpecialistClinicFragment;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSelectDoctorActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {

    @BindView(R.id.expert_outpatient)
    CheckedTextView mExpertOutpatient;
    @BindView(R.id.general_clinic)
    CheckedTextView mGeneralClinic;
    @BindView(R.id.vp_hospital_department_doctor_pager)
    ViewPager mHospitalDepartmentDoctorPager;
    @BindView(R.id.tv_empty_bg)
    TextView rlNodata;
    /**
     * Page order matters: index 0 is the specialist fragment and index 1 the general one, matching
     * the indexes used in onClick and onPageSelected.
     */
    private ArrayList<Fragment> mList = new ArrayList<>();
    SpecialistClinicFragment mDoctorFragment;
    GeneralClinicFragment mDepartmentFragment;
    private List<DepartmentDoctorScheduleInfoBean>list;
    private DepartmentScheduleInfoBean scheduleInfo;
    DepartmentInfoBean bean;
    public List<DepartmentDoctorScheduleInfoBean> getList() {
        return list;
    }
    public DepartmentScheduleInfoBean getScheduleInfo(){
        return scheduleInfo;
    }
    public DepartmentInfoBean getDepartmentCategory(){
        return bean;
    }
    String mHospitalName;
    HeaderBar header;
    String mCurentPatientID="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_select_doctor);
        ButterKnife.bind(this);
        header=new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("预约挂号");
        // This second title call replaces the first, so the specialist title shows, matching page
        // 0 selected by initFragment.
        header.setTitle("专家门诊预约挂号");
        // The intent must carry this extra, because onResume reads bean.department_id and would
        // throw if bean were null.
        bean= (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
        initFragment();
        addList(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to this screen fetches the
        // schedule again and both fragments get fresh data.
        mActions.queryDepartmentScheduleByPeriod(bean.department_id);
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    /**
     * Tab clicks switch pages without animation and set the matching title; the check marks are
     * updated by the page listener added in initFragment, not here.
     */
    @OnClick({R.id.expert_outpatient, R.id.general_clinic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.expert_outpatient:
                header.setTitle("专家门诊预约挂号");
                mHospitalDepartmentDoctorPager.setCurrentItem(0,false);
                break;
            case R.id.general_clinic:
                header.setTitle("普通门诊预约挂号");
                mHospitalDepartmentDoctorPager.setCurrentItem(1,false);
                break;
        }
    }
    private void initFragment() {
        mDoctorFragment = new SpecialistClinicFragment();
        mDepartmentFragment = new GeneralClinicFragment();
        mList.add(mDoctorFragment);
        mList.add(mDepartmentFragment);
        FragmentManager fragmentManager=getSupportFragmentManager();
        ClinicAdapter fragmentAdapter = new ClinicAdapter(fragmentManager, mList);
        mHospitalDepartmentDoctorPager.setAdapter(fragmentAdapter);
        // With two pages, a limit of one keeps the other page alive, so neither fragment is torn
        // down when the user switches tabs.
        mHospitalDepartmentDoctorPager.setOffscreenPageLimit(1);
        mHospitalDepartmentDoctorPager.setCurrentItem(0, false);
        // The listener is added after the initial setCurrentItem, so it fires only for later page
        // changes, from swipes or from onClick.
        mHospitalDepartmentDoctorPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the two tabs mutually exclusive; swipes reach here too, so the checks
                // follow the pager even without a tab click.
                switch (position) {
                    case 0:
                        mExpertOutpatient.setChecked(true);
                        mGeneralClinic.setChecked(false);
                        break;
                    case 1:
                        mExpertOutpatient.setChecked(false);
                        mGeneralClinic.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        switch (event.getEventType()) {
            case "get_schedule":
                // On success the empty-state text is hidden and the pager shown, then the store's
                // current schedule bean goes to both fragments with the same fixed string,
                // hospital name and patient ID.
                rlNodata.setVisibility(View.GONE);
                mHospitalDepartmentDoctorPager.setVisibility(View.VISIBLE);
                DepartmentScheduleInfoBean scheduleBean=mStore.getScheduleBean();
                mDoctorFragment.setHospitalRegisterAndAppointment(scheduleBean, "sampleclinicadmin", mHospitalName, mCurentPatientID);
                mDepartmentFragment.setDepartmentsAppointment(scheduleBean, "sampleclinicadmin", mHospitalName, mCurentPatientID);
                break;
            case "unique_fail":
                // On this failure both fragments receive null instead of a schedule, and the
                // visibility of the empty-state text and the pager is left unchanged.
                mDoctorFragment.setHospitalRegisterAndAppointment(null, "sampleclinicadmin", mHospitalName, mCurentPatientID);
                mDepartmentFragment.setDepartmentsAppointment(null, "sampleclinicadmin", mHospitalName, mCurentPatientID);
                break;
            case "common_fail":
                // Event data for this type is expected to be a String; any other type makes the
                // cast throw.
                showToast((String) event.getEventData());
                break;
            case "request_start":
               // request_start and request_end bracket each request, so the loading indicator is
               // shown and then hidden.
               showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
        }
    }
}
