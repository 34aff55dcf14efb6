/*
 * Runs both password flows on one screen, and the type extra picks which input panel is visible
 * and which action the complete button sends. Send-code and complete clicks go to
 * LoginActionsCreator, and LoginStore reports back through store-change events. A sent code starts
 * a 60-second lockout of the send button, and either password success shows a toast and closes the
 * screen. The mobile field is prefilled from the saved login_name.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.LoginActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.LoginStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * Sets a new password. From the login screen (忘记密码) the mobile proves itself with an SMS code;
 * from the settings (extra type "modify", 修改密码) the old password does.
 */
public class ForgetPwdActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.ll_forget)
    LinearLayout llForget;
    @BindView(R.id.ll_modify)
    LinearLayout llModify;
    @BindView(R.id.mobile)
    EditText mMobileEt;
    @BindView(R.id.verify_code)
    EditText mVerifyCode;
    @BindView(R.id.send_verify_code)
    Button mSendCodeBtn;
    @BindView(R.id.pwd_old)
    EditText mOldPwd;
    @BindView(R.id.password)
    EditText mPassword;

    /**
     * Set once in onCreate from the type extra; any value other than modify, including none, means
     * the SMS-code flow.
     */
    boolean isModify;
    /**
     * Gates the send-code button for the 60 s after a code was sent.
     */
    boolean canSendVerify = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);

        // Comparing from the constant means a missing extra yields false instead of throwing.
        isModify = "modify".equals(getIntent().getStringExtra("type"));
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(isModify ? "修改密码" : "忘记密码");
        llForget.setVisibility(isModify ? View.GONE : View.VISIBLE);
        llModify.setVisibility(isModify ? View.VISIBLE : View.GONE);
        // Both modes send this field, so it is filled whichever panel shows; it gets an empty
        // string when nothing was saved.
        mMobileEt.setText(SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", ""));
    }

    @Override
    protected LoginStore createStore(Dispatcher dispatcher) {
        return new LoginStore(dispatcher);
    }

    @Override
    protected LoginActionsCreator createAction(Dispatcher dispatcher) {
        return new LoginActionsCreator(dispatcher);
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

            case "send_code_succeed":
                showToast("验证码已发送");
                // The lockout starts only after the send is confirmed, so a failed request leaves
                // the button usable.
                startTimeCount();
                break;

            case "forget_password":
                showToast("密码重置成功，请使用新密码登录");
                finish();
                break;

            case "modify_password":
                showToast("密码修改成功");
                finish();
                break;
        }
    }

    @OnClick({R.id.btn_complete, R.id.send_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_verify_code://发送验证码
                // While the countdown runs, taps are ignored, not queued.
                if (canSendVerify) {
                    mActions.sendVerifyCode(mMobileEt.getText().toString(), "2");
                }
                break;

            case R.id.btn_complete://完成
                if (isModify) {
                    // Only the visible panel's inputs are sent: the verify code is ignored in
                    // modify mode and the old password in forget mode.
                    mActions.modifyPassword(mMobileEt.getText().toString(), mOldPwd.getText().toString(), mPassword.getText().toString());
                } else {
                    mActions.forgetPassword(mMobileEt.getText().toString(), mPassword.getText().toString(), mVerifyCode.getText().toString());
                }
                break;
        }
    }

    public void startTimeCount() {
        canSendVerify = false;
        new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left because integer division truncates; for example, 42700
                // ms remaining shows 42s.
                mSendCodeBtn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables sending and restores the button's label from the string resource.
                canSendVerify = true;
                mSendCodeBtn.setText(R.string.action_send_verify_code);
            }
        }.start();
    }
}
