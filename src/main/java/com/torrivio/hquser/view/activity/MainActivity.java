/*
 * Hosts four bottom tabs and starts an update check once PermissionManager reports the requested
 * permission granted. onCreate binds views, asks the action creator for hospital info and calls
 * PermissionManager.requestExternalPermission. When the store later posts get_hospital_info, the
 * bean is replaced and initView installs the tab listener and checks the home tab. Each tab's
 * fragment is built on first use, kept in a field and swapped into id_content. The mine and notice
 * tabs also open LoginActivity when no token is stored, and onResume moves back to home if the
 * token is still empty.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioGroup;

import appframe.network.NetPathConstants;
import appframe.network.update.UpdateAgent;
import appframe.network.update.UpdateConfig;
import appframe.permission.PermissionDenied;
import appframe.permission.PermissionDialog;
import appframe.permission.PermissionGranted;
import appframe.permission.PermissionManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.MainActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;
import com.torrivio.hquser.stores.EmptyStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.fragment.DiscoverFragment;
import com.torrivio.hquser.view.fragment.InHospitalFragment;
import com.torrivio.hquser.view.fragment.MineFragment;
import com.torrivio.hquser.view.fragment.OutPatientFragment;

public class MainActivity extends BaseActivity<MainActionsCreator, EmptyStore> {

    @BindView(R.id.bottom_group)
    RadioGroup mBottomGroup;
    //记录上次按返回键的时间（毫秒）
    double exitTime = 0;

    /**
     * Starts as an empty bean, so a caller that asks before get_hospital_info gets this default
     * rather than the store's value.
     */
    WebsiteHospitalInfoBean bean = new WebsiteHospitalInfoBean();

    public WebsiteHospitalInfoBean getWebsiteHospitalInfoBean() {
        return bean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The tabs have no listener until this request's result arrives, because initView is
        // called only from onStoreChange.
        mActions.getHospitalInfo();
        PermissionManager.requestExternalPermission(MainActivity.this);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
        switch (changeEvent.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) changeEvent.getEventData());
                break;
            case "get_hospital_info":
                // Each get_hospital_info event installs a new listener and checks rb_home again.
                // If another tab is selected at that point, the user is moved back to the home
                // tab.
                bean = mStore.getHospitalInfo();
                initView();
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //当前token为空且底部导航是我的或通知时，跳到门诊
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
            switch (mBottomGroup.getCheckedRadioButtonId()) {
                case R.id.rb_mine:
                case R.id.rb_notice:
                    switchFrag(R.id.rb_home);
                    break;
            }
        }

    }


    /**
     * Each fragment is created on first selection and reused afterwards. setFrag replaces rather
     * than hides, so the fragment's view is rebuilt on every switch back to it.
     */
    private OutPatientFragment homeFragment;
    private DiscoverFragment discoverFragment;
    private InHospitalFragment inHospitalFragment;
    private MineFragment mineFragment;

    private void initView() {
        mBottomGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                BaseFragment current = null;
                switch (checkedId) {
                    case R.id.rb_home:
                        if (homeFragment == null) {
                            homeFragment = OutPatientFragment.newInstance();
                        }
                        current = homeFragment;
                        break;
                    case R.id.rb_discover:
                        if (discoverFragment == null) {
                            discoverFragment = DiscoverFragment.newInstance();
                        }
                        current = discoverFragment;
                        break;
                    case R.id.rb_mine:
                        // The login screen is started, but the mine fragment is still swapped in
                        // underneath. Returning from LoginActivity shows this tab unless onResume
                        // redirects.
                        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("canBack", true);
                            startActivity(intent);
                        }
                        if (mineFragment == null) {
                            mineFragment = MineFragment.newInstance();
                        }
                        current = mineFragment;
                        break;
                    case R.id.rb_notice:
                        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                            intent.putExtra("canBack", true);
                            startActivity(intent);
                        }
                        if (inHospitalFragment == null) {
                            inHospitalFragment = InHospitalFragment.newInstance();
                        }
                        current = inHospitalFragment;
                        break;
                }

                setFrag(current);
            }
        });

        //默认选中第一个
        mBottomGroup.check(R.id.rb_home);
    }

    /**
     * 设置fragment
     */
    private void setFrag(Fragment frag) {
        // replace removes whatever fragment sits in id_content and adds frag. commit schedules the
        // transaction, so the new fragment appears once it runs rather than immediately.
        FragmentTransaction ft = getSupportFragmentManager()
                .beginTransaction();
        ft.replace(R.id.id_content, frag);
        ft.commit();
    }

    public void switchFrag(int resId) {
        // Clicking a radio button checks it, which fires the group listener. Before initView has
        // run, this only changes the checked state and swaps no fragment.
        findViewById(resId).performClick();
    }

    @Override
    protected EmptyStore createStore(Dispatcher dispatcher) {
        return new EmptyStore(dispatcher);
    }

    @Override
    protected MainActionsCreator createAction(Dispatcher dispatcher) {
        return new MainActionsCreator(dispatcher);
    }

    PermissionDialog mPermissionDialog;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the same result to both PermissionManager and UpdateAgent; the activity does no
        // handling of its own.
        PermissionManager.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        UpdateAgent.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UpdateAgent is given the request code only after super has handled the result.
        UpdateAgent.onActivityResult(this, requestCode);
    }

    @PermissionGranted(requestCode = 3)
    public void externalPermissionGranted() {
        System.out.println("externalPermissionGranted");
        UpdateConfig.setUpdateUrl(NetPathConstants.URL_APP_UPDATE);
        UpdateAgent.update(this);
    }

    @PermissionDenied(requestCode = 3)
    public void externalPermissionDenied() {
        System.out.println("externalPermissionDenied");
        // A new dialog is built and shown on each denial, and the latest one is kept in
        // mPermissionDialog.
        mPermissionDialog = new PermissionDialog(this, getString(R.string.alert_dialog_msg_external));
        mPermissionDialog.show();
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms is more than 2000 ms after exitTime 0, so it toasts and
        // stores 10000. A press at 11500 is 1500 ms later and finishes the activity. A press at
        // 12500 instead would be 2500 ms later and would toast again.
        if (System.currentTimeMillis() - exitTime > 2000.0) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
            return;
        }
        finish();
    }
}
