/*
 * Changes the stored phone number in two steps: it requests a verification code for the typed
 * number, then calls the update with the number and the code. Clicks go to LoginActionsCreator.
 * Results come back as store-change events, and the type string picks the reaction: loading state,
 * an error toast, a 60-second resend countdown after a code is sent, or a dialog that closes the
 * screen after the change. The canSendVerify flag and the CountDownTimer together block repeat
 * code requests until the countdown ends.
 */
package com.torrivio.hquser.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.torrivio.hquser.view.widget.CommonDialog;
import com.torrivio.hquser.view.widget.HeaderBar;

public class ChangeMobileActivity extends BaseActivity<LoginActionsCreator,LoginStore>{

    @BindView(R.id.mobile)
    EditText mMobileEt;
    @BindView(R.id.verify_code)
    EditText mVerifyCode;
    @BindView(R.id.btn_complete)
    Button mCompleteBtn;
    @BindView(R.id.send_verify_code)
    Button mSendCodeBtn;
    @BindView(R.id.current_mobile)
    TextView mCurrentMobile;

    /**
     * Current number, read once from preferences under login_name; empty when nothing is stored.
     */
    String mobile;
    /**
     * False from a send-code success until the countdown finishes; it gates only the send button.
     */
    boolean canSendVerify = true;
    CountDownTimer timer;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_change_mobile);

        ButterKnife.bind(this);

        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setDefaultBackIcon();
        headerBar.setTitle(R.string.change_mobile);

        // Read in onCreate only, so the number shown does not change while this screen stays open.
        mobile = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name","");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // ch_mobile is a format string that takes the number as its argument.
        mCurrentMobile.setText(getString(R.string.ch_mobile,mobile));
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
                // The event data is cast to String here, so the store must send a message string
                // with common_fail.
                showToast((String) changeEvent.getEventData());
                break;

            case "send_code_succeed":
                showToast("验证码已发送");
                // The countdown starts only on a confirmed send, not on the click, so a failed
                // request leaves the button usable.
                startTimeCount();
                break;

            case "modify_phone":
                // The dialog's only button finishes the activity.
                new CommonDialog.Builder(this).setTitle("温馨提示").setMessage("更换手机号成功\n下次登录请使用新手机号登录。").setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).create().show();
                break;

        }
    }

    @OnClick({R.id.btn_complete,R.id.send_verify_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.send_verify_code://发送验证码
                if (canSendVerify) {
                    // Clicks made while a countdown runs do nothing.
                    mActions.sendVerifyCode(mMobileEt.getText().toString(), "3");
                }
                break;

            case R.id.btn_complete://完成点击
                // The typed number and code go straight to the update call; success arrives later
                // as modify_phone.
                mActions.updateMobile(mMobileEt.getText().toString(),mVerifyCode.getText().toString());
                break;
        }
    }

    public void startTimeCount() {
        canSendVerify = false;
        // A countdown still running is replaced, so one timer alone updates the button.
        if (timer != null) {
            timer.cancel();
        }
        // 60000 ms in total, ticking every 1000 ms. Integer division truncates, so
        // millisUntilFinished = 59400 shows "59s".
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSendCodeBtn.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                canSendVerify = true;
                // Restores the button label so a new request can be sent.
                mSendCodeBtn.setText(R.string.action_send_verify_code);
            }
        };
        timer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from touching the button after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
