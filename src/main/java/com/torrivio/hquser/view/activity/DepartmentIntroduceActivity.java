/*
 * Shows one hospital department's details. onCreate reads the DepartmentInfoBean extra, shows its
 * name at once and asks the actions creator to fetch that department by id. The HospitalStore
 * holds the result and posts store-change events. onStoreChange turns those events into a loading
 * indicator, an error toast or the filled-in name, address, feature and introduction. The store
 * and the actions are built by createStore and createAction from a Dispatcher.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.HospitalActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.DepartmentDetailInfo;
import com.torrivio.hquser.model.DepartmentInfoBean;
import com.torrivio.hquser.stores.HospitalStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 科室介绍：传入的 DepartmentInfoBean 所指科室的地址、特色和介绍
 */
public class DepartmentIntroduceActivity extends BaseActivity<HospitalActionsCreator, HospitalStore> {
    @BindView(R.id.department_name)
    TextView mDepartmentName;
    @BindView(R.id.department_address)
    TextView mDepartmentAddress;
    @BindView(R.id.depart_feature)
    TextView mDepartmentFeature;
    @BindView(R.id.txt_introduction)
    TextView mIntroduction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_introduce);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("科室介绍");
        headerBar.setDefaultBackIcon();

        // Callers must put a DepartmentInfoBean under this key; its name is shown before the fetch
        // returns.
        DepartmentInfoBean bean = (DepartmentInfoBean) getIntent().getSerializableExtra("DepartmentInfoBean");
        mDepartmentName.setText(bean.department_name);
        // The reply arrives asynchronously as a get_department_info event, not as a return value.
        mActions.getDepartmentInfo(bean.department_id);
    }

    @Override
    protected HospitalStore createStore(Dispatcher dispatcher) {
        return new HospitalStore(dispatcher);
    }

    @Override
    protected HospitalActionsCreator createAction(Dispatcher dispatcher) {
        return new HospitalActionsCreator(dispatcher);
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
            case "get_department_info":
                DepartmentDetailInfo info = mStore.getDepartmentInfo();
                // Overwrites the name set in onCreate with the copy from the fetched details.
                mDepartmentName.setText(info.department_name);
                mDepartmentAddress.setText(info.department_address);
                // An empty or null feature shows 暂无 after the label instead of a bare label; for
                // example, null gives 科室特色：暂无.
                mDepartmentFeature.setText("科室特色：" + (TextUtils.isEmpty(info.department_feature) ? "暂无" : info.department_feature));
                mIntroduction.setText(info.introduction);
                break;
        }
    }
}
