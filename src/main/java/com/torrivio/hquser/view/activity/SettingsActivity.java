/*
 * Personal settings screen with three rows: change mobile, modify password, and log out. The first
 * two open other screens, while log out goes through MineActionsCreator. The logout result returns
 * as the "action_logout" store event, which shows a toast and closes this screen. ButterKnife.bind
 * in onCreate connects the row clicks to onClick through the generated
 * SettingsActivity_ViewBinding.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.MineActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.MineStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 个人设置: change of mobile, change of password, and log out. After logging out the screen
 * closes; MainActivity, finding no token, leaves the mine tab for home.
 */
public class SettingsActivity extends BaseActivity<MineActionsCreator, MineStore> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // Must follow setContentView, since the binding looks up the rows in the inflated layout.
        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle("个人设置");
    }

    /**
     * Returns the store type that BaseActivity is parameterized with; its change events are the
     * ones onStoreChange switches on.
     */
    @Override
    protected MineStore createStore(Dispatcher dispatcher) {
        return new MineStore(dispatcher);
    }

    @Override
    protected MineActionsCreator createAction(Dispatcher dispatcher) {
        return new MineActionsCreator(dispatcher);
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
            // Only this event closes the screen; request and failure events leave it open.
            case "action_logout":
                showToast("已退出登录");
                finish();
                break;
        }
    }

    @OnClick({R.id.rl_change_mobile, R.id.rl_modify_password, R.id.btn_logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_change_mobile://更换手机号
                startActivity(new Intent(this, ChangeMobileActivity.class));
                break;
            case R.id.rl_modify_password://修改密码
                // ForgetPwdActivity also serves password change, selected by the "type" extra
                // value "modify".
                startActivity(new Intent(this, ForgetPwdActivity.class).putExtra("type", "modify"));
                break;
            case R.id.btn_logout://退出登录
                // The screen does not close here; it waits for the "action_logout" event before
                // calling finish.
                mActions.logout();
                break;
        }
    }
}
