/*
 * Lets the user pick a department from two linked lists, top-level categories on the left and the
 * departments of the selected category on the right, with an optional list of quick appointments.
 * The flag extra picks one of three modes: "Queue", "doctorsrecommend", or any other value for
 * normal booking. The mode sets the title, whether search is shown and where a department tap
 * leads. onCreate requests the department tree. onResume requests quick appointments only for a
 * logged-in user outside the recommendation mode. firstDepartmentIndex is shared by store events
 * and taps, so reloads keep the chosen category when it still exists.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.AppointmentActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentCategory;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;
import com.torrivio.hquser.stores.AppointmentRegisterStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.FastAppointmentAdapter;
import com.torrivio.hquser.view.adapter.HospitalFirstDepartmentAdapter;
import com.torrivio.hquser.view.adapter.HospitalSecondDepartmentAdapter;
import com.torrivio.hquser.view.listener.OnItemClickListener;
import com.torrivio.hquser.view.widget.HeaderBar;
import com.torrivio.hquser.view.widget.ListViewDecoration;

import java.util.ArrayList;
import java.util.List;

public class AppointmentSelectDepartActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    @BindView(R.id.faster_appointment_list)
    RecyclerView mFasterAppointmentList;
    @BindView(R.id.ll_faster_appointment)
    LinearLayout mFasterAppointmentContent;
    @BindView(R.id.list_parent)
    ListView mListParent;
    @BindView(R.id.list_child)
    ListView mListChild;
    @BindView(R.id.search)
    TextView edtSearch;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    /**
     * Read once in initViews from the flag extra. Every mode check calls equals on it, so it must
     * be present.
     */
    String flag;
    /**
     * Owned by this activity and handed to the adapters by reference. The lists are refilled in
     * place with clear and addAll rather than replaced, so the adapters keep seeing them.
     */
    private List<DepartmentCategory> mParentDepartmentList = new ArrayList<>();
    private List<DepartmentInfoBean> mChildDepartmentList = new ArrayList<>();
    private HospitalFirstDepartmentAdapter mParentDepartmentAdapter;
    private HospitalSecondDepartmentAdapter mChildDepartmentAdapter;
    /**
     * Index into mParentDepartmentList of the selected category. It is set on a left-list tap and
     * reset to 0 when a reload makes it out of range.
     */
    private int firstDepartmentIndex = 0;
    FastAppointmentAdapter mFastAppointmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appoint_doctor);
        ButterKnife.bind(this);
        initViews();
        // The empty-string argument is what this screen always sends. The result arrives as a
        // get_department event.
        mActions.getHospitalDepartment("");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //科室推荐不允许快速挂号功能
        if (!TextUtils.isEmpty(MyApplication.getInstance().getToken())&&!flag.equals("doctorsrecommend")) {
            mActions.getFastAppointment();
        }
    }

    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    private void initViews() {
        flag = getIntent().getStringExtra("flag");


        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        // Queue and doctorsrecommend hide the search bar. Every other flag value shows it with the
        // booking title.
        if (flag.equals("Queue")) {
            headerBar.setTitle("排队提醒");
            rlSearch.setVisibility(View.GONE);
        } else if (!flag.equals("doctorsrecommend")){
            rlSearch.setVisibility(View.VISIBLE);
            headerBar.setTitle("预约挂号");
        } else {

            headerBar.setTitle("科室列表");
            rlSearch.setVisibility(View.GONE);
        }
        // The search field is a TextView that opens SearchActivity instead of taking input here.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(AppointmentSelectDepartActivity.this, SearchActivity.class);
                startActivity(intent);

            }
        });
        mParentDepartmentAdapter = new HospitalFirstDepartmentAdapter(this, mParentDepartmentList);
        mListParent.setAdapter(mParentDepartmentAdapter);

        mChildDepartmentAdapter = new HospitalSecondDepartmentAdapter(this, mChildDepartmentList);
        mListChild.setAdapter(mChildDepartmentAdapter);

        //设置快速挂号的布局样式
        mFasterAppointmentList.setLayoutManager(new LinearLayoutManager(this));
        mFasterAppointmentList.addItemDecoration(new ListViewDecoration(0));
        mFastAppointmentAdapter = new FastAppointmentAdapter(new OnItemClickListener<SubscriptionRegisterInfoBean>() {
            @Override
            public void onItemClick(int pos, SubscriptionRegisterInfoBean value) {
                // As on the history screen, only department id and name are carried to the doctor
                // picker.
                DepartmentInfoBean bean = new DepartmentInfoBean();
                bean.department_id = value.department_id;
                bean.department_name = value.department_name;
                Intent intent = new Intent();
                intent.setClass(AppointmentSelectDepartActivity.this, AppointmentSelectDoctorActivity.class);
                intent.putExtra("DepartmentInfoBean",bean);
                startActivity(intent);
                addList(AppointmentSelectDepartActivity.this);
            }
        });
        mFasterAppointmentList.setAdapter(mFastAppointmentAdapter);

    }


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
            case "get_department":
                mParentDepartmentList.clear();
                // For example, if index 5 was selected and a reload returns 3 categories, 3-1=2 is
                // below 5, so the selection falls back to the first category. An empty list also
                // leaves the index at 0.
                if(mStore.getDepartmentList() != null)mParentDepartmentList.addAll(mStore.getDepartmentList());
                if((mParentDepartmentList.size()-1)<firstDepartmentIndex)firstDepartmentIndex=0;
                //重置选中的一级科室
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);

                mChildDepartmentList.clear();
                // The right list is filled from the selected category only when there is at least
                // one category and its departmentList is not null. Otherwise it stays empty.
                if (mParentDepartmentList!=null&&mParentDepartmentList.size()>0
                        &&mParentDepartmentList.get(firstDepartmentIndex).departmentList!=null)mChildDepartmentList.addAll(mParentDepartmentList.get(firstDepartmentIndex).departmentList);
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            case "fast_appoint":
                List<SubscriptionRegisterInfoBean> list = mStore.getFastAppointmentList();
                mFastAppointmentAdapter.setData(list);
                // The quick-appointment section is shown only when there is at least one record
                // and is hidden for null or empty results.
                if (list != null && list.size() != 0) {
                    mFasterAppointmentContent.setVisibility(View.VISIBLE);
                }else{
                    mFasterAppointmentContent.setVisibility(View.GONE);
                }
                break;
            // This event is accepted but changes nothing on screen.
            case "listsize_none":

                break;
            default:
        }
    }

    @OnItemClick({R.id.list_parent, R.id.list_child})
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        switch (parent.getId()) {
            case R.id.list_parent:

                // Remembering the tapped position lets a later get_department reload keep this
                // category selected.
                firstDepartmentIndex=position;
                mChildDepartmentList.clear();
                // A category with a null departmentList leaves the right list empty.
                if (mParentDepartmentList.get(position).departmentList!=null) {
                    mChildDepartmentList.addAll(mParentDepartmentList.get(position).departmentList);
                }
                mParentDepartmentAdapter.setSelectedItemIndex(firstDepartmentIndex);
                mChildDepartmentAdapter.notifyDataSetChanged();
                break;
            case R.id.list_child:
                // The tapped department comes from the right list at the same position the adapter
                // shows.
                DepartmentInfoBean bean = mChildDepartmentList.get(position);
                if (flag.equals("Queue")) {
                    intent.setClass(this, QueueDepActivity.class);
                    // Queue mode sends the selected category (its area and queue group), not the
                    // tapped department bean.
                    intent.putExtra("DepartmentCategory", mParentDepartmentList.get(firstDepartmentIndex));
                    startActivity(intent);
                } else if (!flag.equals("doctorsrecommend")){
                    // Normal booking mode opens the doctor picker for the tapped department.
                    intent.setClass(this, AppointmentSelectDoctorActivity.class);
                    intent.putExtra("DepartmentInfoBean" ,bean);
                    startActivity(intent);
                } else {
                    // Recommendation mode opens the department's introduction instead of booking.
                    intent.setClass(this, DepartmentIntroduceActivity.class);
                    intent.putExtra("DepartmentInfoBean",bean);
                    startActivity(intent);
                }
                break;
            default:

        }
    }
}
