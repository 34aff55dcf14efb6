package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;

import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.dispatcher.Dispatcher;

import java.util.ArrayList;

public class MineActionsCreator extends ActionsCreator {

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
     * 查询常用就诊人
     */
    public void getCommonPatientList() {
        call(ApiWrapper.getInstance().queryPatientList(),
                data -> dispatch("get_patient_list", "success_data", data.list != null ? data.list : new ArrayList<>()));
    }

    /**
     * 退出登录: the session token is dropped
     */
    public void logout() {
        call(ApiWrapper.getInstance().logout(), data -> {
            MyApplication.getInstance().setToken(null);
            dispatch("action_logout");
        });
    }
}
