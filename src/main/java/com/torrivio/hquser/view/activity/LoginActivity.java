/*
 * Runs a combined login and registration screen. Two tab labels switch one form between modes, and
 * the sign-in button's text decides which request is sent. User actions go through mActions
 * (LoginActionsCreator). Results return as StoreChangeEvents to onStoreChange. That method toggles
 * loading, shows toasts and starts a 60-second countdown on the send-code button. It also switches
 * back to login mode after registration, or opens MainActivity after login. The mobile field is
 * prefilled from the "login_name" preference.
 */
package com.torrivio.hquser.view.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity<LoginActionsCreator, LoginStore> {

    @BindView(R.id.mobile)
    EditText mMobileView;
    @BindView(R.id.password)
    EditText mPasswordView;
    @BindView(R.id.sign_in_button)
    Button btnLogin;
    @BindView(R.id.txt_login)
    TextView txtLogin;
    @BindView(R.id.txt_regist)
    TextView txtRegist;
    /**
     * The verification code input is only shown in register mode, inside rl_send_code.
     */
    @BindView(R.id.verify_code)
    EditText verify_code;
    @BindView(R.id.send_verify_code)
    Button send_verify_code;
    @BindView(R.id.rl_send_code)
    RelativeLayout rl_send_code;
    @BindView(R.id.img_eye)
    ImageView imgEye;
    @BindView(R.id.forget_password)
    TextView forgetPwd;
    @BindView(R.id.img_clear)
    ImageView img_clear;
    @BindView(R.id.ll_regist)
    LinearLayout llRegist;
    @BindView(R.id.view_line1)
    View view_line1;
    @BindView(R.id.check_btn)
    CheckBox checkBtn;
    /**
     * True while the password is masked. Each tap on img_eye flips it.
     */
    private boolean isHideFirst = true;
    /**
     * Starts true and changes only when the agreement checkbox reports a change. Only registration
     * reads it.
     */
    boolean hasChecked = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_login);
        // Must follow setContentView so the @BindView fields resolve. Every line below uses those
        // fields.
        ButterKnife.bind(this);

        // 初始化控件数据
        String name = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
        mMobileView.setText(name);
        // Runs once after the prefill so the clear icon appears when a saved name was loaded.
        setDeleteImg();
        // Starts gray. Only the password watcher below can turn it green.
        btnLogin.setBackgroundResource(R.drawable.selector_gray_btn);
        mMobileView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // setDeleteImg is called only for non-empty text, so this watcher never hides the
                // clear icon itself.
                if (!s.toString().equals("")) {
                    setDeleteImg();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mPasswordView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button goes green only when both mobile and password are non-empty. The
                // check runs after each password edit.
                if (!mMobileView.getText().toString().equals("") &&!mPasswordView.getText().toString().equals("")) {
                    btnLogin.setBackgroundResource(R.drawable.selector_green_btn);
                } else {
                    btnLogin.setBackgroundResource(R.drawable.selector_gray_btn);
                }
            }
        });

        // Puts the form in login mode, matching the txt_login branch of onClick.
        setBg(txtLogin);
        mPasswordView.setHint("密码");
        forgetPwd.setVisibility(View.VISIBLE);
        llRegist.setVisibility(View.GONE);
        view_line1.setVisibility(View.GONE);
        rl_send_code.setVisibility(View.GONE);
        btnLogin.setText("登录");

        checkBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                hasChecked = isChecked;
            }
        });

    }

    /**
     * When the mobile field is non-empty, this shows the clear icon and sets its listener,
     * replacing any earlier one. That listener empties mobile, password and verification code,
     * then hides the icon.
     */
    private void setDeleteImg() {
        if (!mMobileView.getText().toString().equals("")) {
            img_clear.setVisibility(View.VISIBLE);
            img_clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mMobileView.setText("");
                    mPasswordView.setText("");
                    verify_code.setText("");
                    img_clear.setVisibility(View.GONE);
                }
            });

        } else {
            img_clear.setVisibility(View.GONE);
        }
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
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event types are plain strings, so the cases must match the store's strings exactly. For
        // "common_fail", the event data is cast to String.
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
            case "login_sendvalidcode"://验证码发送成功
                showToast("验证码发送成功");
                // Starts the countdown only after the store reports success, so a failed send
                // leaves the button enabled.
                countDown2GetVerifyCode(60);
                break;
            // After registering, the form returns to login mode. Mobile and password stay filled,
            // so the user can log in with them straight away.
            case "set_password"://注册
                showToast("注册成功");
                setBg(txtLogin);
                verify_code.setText("");
                forgetPwd.setVisibility(View.VISIBLE);
                llRegist.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);
                btnLogin.setText("登录");
                break;
            case "login_success"://登录成功
                showToast("登录成功");
                startActivity(new Intent().setClass(LoginActivity.this, MainActivity.class));
                // finish() removes the login screen, so Back from MainActivity does not return
                // here.
                finish();
                break;
        }
    }


    //倒计时
    private int mTimeCounter;
    private Runnable mCountDownRunnable;
    private Handler mHandler = new Handler();

    /**
     * One Runnable is built on first use and reused, and each call resets mTimeCounter. Trace for
     * 60: the first run shows "60s" and posts again after 1000 ms with the counter at 59. Later
     * runs show 59s down to 1s, then "0s". At 0 the text is replaced at once by the send label,
     * and the button is re-enabled in green, about 60 seconds after the call.
     */
    public void countDown2GetVerifyCode(int totalTime) {
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.tx_color_999999));
        mTimeCounter = totalTime;
        if (mCountDownRunnable == null) {
            mCountDownRunnable = new Runnable() {
                @Override
                public void run() {
                    send_verify_code.setText(mTimeCounter + "s");
                    if (mTimeCounter <= 0) {
                        send_verify_code.setText(R.string.action_send_verify_code);
                        send_verify_code.setEnabled(true);
                        send_verify_code.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.tx_color_32b06b));
                    } else {
                        mTimeCounter--;
                        mHandler.postDelayed(mCountDownRunnable, 1000);
                    }
                }
            };
        }
        // The first tick runs right away, not after a one-second delay. A countdown still running
        // is taken off first, so only one chain reads the counter.
        mHandler.removeCallbacks(mCountDownRunnable);
        mHandler.post(mCountDownRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks so the Runnable cannot touch views after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * One handler serves seven ids. Each new clickable id must be added both to this list and to
     * the switch.
     */
    @OnClick({R.id.agreement, R.id.forget_password, R.id.send_verify_code, R.id.txt_login, R.id.txt_regist, R.id.sign_in_button, R.id.img_eye})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement://阅读协议
                startActivity(new Intent(this,AgreementActivity.class));
                break;
            case R.id.forget_password://点击忘记密码
                startActs("forget");
                break;
            case R.id.img_eye://显示隐藏密码
                // Switches between plain and masked text. The icon shows the state that was just
                // applied.
                if (isHideFirst) {//显示
                    imgEye.setBackgroundResource(R.drawable.icon_show);
                    mPasswordView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isHideFirst = false;
                } else {//隐藏
                    imgEye.setBackgroundResource(R.drawable.icon_hide);
                    mPasswordView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isHideFirst = true;
                }
                // Moves the cursor back to the end of the text after the transformation change.
                mPasswordView.setSelection(mPasswordView.getText().toString().length());
                break;
            case R.id.send_verify_code://发送验证码
                // Sends the raw mobile text. The "1" is passed through to sendValidCode unchanged.
                mActions.sendValidCode(mMobileView.getText().toString(), "1");
                break;
            case R.id.sign_in_button://登录或者注册
                // The mode is read from the button's label. This string must stay the same as the
                // one set in onCreate, txt_login and set_password, or a login would be sent as a
                // registration.
                if (btnLogin.getText().toString().equals("登录")) {
                    mActions.login(mMobileView.getText().toString(), mPasswordView.getText().toString());
                } else {
                    // Registration also requires the agreement checkbox. Login ignores it.
                    if (hasChecked){
                            mActions.regist(mMobileView.getText().toString(), mPasswordView.getText().toString(), verify_code.getText().toString());
                    }else {
                        //没有勾选协议
                        showToast("请勾选");
                    }

                }
                break;
            case R.id.txt_login:
                setBg(txtLogin);
                forgetPwd.setVisibility(View.VISIBLE);
                llRegist.setVisibility(View.GONE);
                view_line1.setVisibility(View.GONE);
                rl_send_code.setVisibility(View.GONE);
                btnLogin.setText("登录");
                mPasswordView.setHint("密码");
                verify_code.setText("");
                break;
            // Entering register mode clears mobile and password but keeps any verification code
            // already typed.
            case R.id.txt_regist:
                setBg(txtRegist);
                mMobileView.setText("");
                mPasswordView.setText("");
                forgetPwd.setVisibility(View.GONE);
                llRegist.setVisibility(View.VISIBLE);
                view_line1.setVisibility(View.VISIBLE);
                rl_send_code.setVisibility(View.VISIBLE);
                btnLogin.setText("确定");
                mPasswordView.setHint("请设置6~16位数的密码");
                break;
        }
    }


    /**
     * 改变登录或者注册按钮
     */
    private void setBg(TextView v) {
        // Both tabs are first reset to 16 and gray, then v is raised to 20 and dark. So exactly
        // one tab looks selected whichever one is passed.
        txtLogin.setTextSize(16);
        txtLogin.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        txtRegist.setTextSize(16);
        txtRegist.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        v.setTextSize(20);
        v.setTextColor(ContextCompat.getColor(this, R.color.tx_color_333333));

        Drawable underline = getResources().getDrawable(R.drawable.menu);
        // setCompoundDrawables uses the drawable's bounds as given. Without this setBounds, the
        // underline would have zero size and would not show.
        underline.setBounds(0, 0, underline.getMinimumWidth(), underline.getMinimumHeight());
        txtLogin.setCompoundDrawables(null, null, null, null);
        txtRegist.setCompoundDrawables(null, null, null, null);
        v.setCompoundDrawables(null, null, null, underline);

    }

    /**
     * 忘记密码
     */
    private void startActs(String type) {
        // Opens ForgetPwdActivity with no extras added to the intent.
        startActivity(new Intent(this, ForgetPwdActivity.class));
    }

}
