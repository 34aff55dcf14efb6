/*
 * Runs sign-up, login and account changes (phone, password) as server calls through
 * ActionsCreator.call, and each success is its own action type with no data. login and
 * updateMobile also save the phone under login_name in the shared preferences. login stores the
 * session token in MyApplication before it dispatches.
 */
package com.torrivio.hquser.actions.creator;

import appframe.network.retrofit.ApiWrapper;
import appframe.utils.SharedPreferencesUtils;

import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.dispatcher.Dispatcher;

public class LoginActionsCreator extends ActionsCreator {

    public LoginActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 注册时发送验证码
     */
    public void sendValidCode(String phone, String type) {
        call(ApiWrapper.getInstance().sendValidCode(phone, type), data -> dispatch("login_sendvalidcode"));
    }

    /**
     * 获取验证码（更换手机号）
     */
    public void sendVerifyCode(String phone, String type) {
        // Codes for a phone change come from getValidCode and dispatch send_code_succeed, while
        // sign-up codes use sendValidCode and dispatch login_sendvalidcode.
        call(ApiWrapper.getInstance().getValidCode(phone, type), data -> dispatch("send_code_succeed"));
    }

    /**
     * 登录: keeps the session token and the login name.
     */
    public void login(final String phone, String password) {
        call(ApiWrapper.getInstance().login(phone, password, "1"), data -> {
            // The token and login name are saved before login_success, so whatever reacts to that
            // action already finds both.
            MyApplication.getInstance().setToken(data.token);
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", phone);
            dispatch("login_success");
        });
    }

    /**
     * 注册
     */
    public void regist(String phone, String pwd, String code) {
        call(ApiWrapper.getInstance().register(phone, pwd, code), data -> dispatch("set_password"));
    }

    /**
     * 更换手机号
     */
    public void updateMobile(final String phone, String code) {
        call(ApiWrapper.getInstance().updateMobile(phone, code), data -> {
            // login_name changes only once the server has accepted the new phone and code.
            SharedPreferencesUtils.getInstance(MyApplication.getInstance()).putString("login_name", phone);
            dispatch("modify_phone");
        });
    }

    /**
     * 忘记密码: a new password, proven by the SMS code of type "2"
     */
    public void forgetPassword(String phone, String pwd, String code) {
        call(ApiWrapper.getInstance().updatePwd(phone, pwd, code), data -> dispatch("forget_password"));
    }

    /**
     * 修改密码: a new password, proven by the old one
     */
    public void modifyPassword(String phone, String oldPwd, String newPwd) {
        call(ApiWrapper.getInstance().updateSettingPassword(phone, oldPwd, newPwd), data -> dispatch("modify_password"));
    }
}
