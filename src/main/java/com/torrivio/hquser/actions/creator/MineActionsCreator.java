/*
 * Personal-center actions that load the user's info and log out, each dispatching its result on
 * the screen's Dispatcher; the common-patient queries come from the parent creator.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.dispatcher.Dispatcher;

/**
 * Description:个人中心的actions，查询常用就诊人继承自 CommonPatientActionsCreator.
 */
public class MineActionsCreator extends CommonPatientActionsCreator {

    public MineActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        call(ApiWrapper.getInstance().queryUserInfo(),
                data -> dispatch("get_user_info", "success_data", data));
    }

    /**
     * 退出登录: the session token is dropped
     */
    public void logout() {
        call(ApiWrapper.getInstance().logout(), data -> {
            // The token is cleared before action_logout is dispatched, so any subscriber handling
            // that action already sees MyApplication.getToken() return null.
            MyApplication.getInstance().setToken(null);
            dispatch("action_logout");
        });
    }
}
