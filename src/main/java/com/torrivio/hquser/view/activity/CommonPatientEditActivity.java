/*
 * Shows one screen that either adds a patient or edits an existing one, chosen by the "where_from"
 * extra read in onCreate. Add mode shows empty inputs, and a shared text watcher turns the submit
 * button on and off. Edit mode fills the inputs from the passed PatientInfoBean, locks most of
 * them and draws the card number as a barcode. Clicks send verification-code or delete requests
 * through mActions, or pass the current field values to SelectMedicalNoActivity. Results come back
 * as store events in onStoreChange, which show loading and toasts, finish the screen and start the
 * countdowns that two handler/runnable pairs run until onDestroy clears them.
 */
package com.torrivio.hquser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import appframe.utils.ZXingUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.stores.CommonPatientStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.widget.CommonDialog;
import com.torrivio.hquser.view.widget.HeaderBar;
import com.torrivio.hquser.view.widget.InputPasswordView;
import com.torrivio.hquser.view.widget.PopWindowGenerator;

/**
 * <p/>
 * 添加\删除\编辑就诊人
 */

public class CommonPatientEditActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {

    @BindView(R.id.et_patient_name)
    EditText mPatientName;
    @BindView(R.id.et_patient_card)
    EditText mPatientIdCard;
    @BindView(R.id.et_patient_phone)
    EditText mPatientPhone;//手机号
    @BindView(R.id.et_code)
    EditText etCode;//验证码
    @BindView(R.id.send_verify_code)
    Button send_verify_code;//发送验证码
    //新增患者内容
    @BindView(R.id.ll_add_patient)
    LinearLayout mAddPatientContent;
    //编辑患者内容
    @BindView(R.id.ll_edit_patient)
    LinearLayout mEditPatientLl;
    @BindView(R.id.ct_relationship)
    CheckedTextView mRelationshipSelector;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.btn_add_patient)
    Button mSubmitBtn;//添加或修改就诊人 btn
    @BindView(R.id.default_switch)
    Switch mDefaultSwitch;
    @BindView(R.id.tv_set_default)
    TextView mDefaultHint;
    @BindView(R.id.rl_selectno)
    RelativeLayout rlSelectNo;
    @BindView(R.id.et_selectno)
    EditText etSelectNo;
    @BindView(R.id.lineselect)
    View lineselect;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.iv_bar_code)
    ImageView ivBarCode;

    private String cardType = "4";
    PopupWindow mRelationshipPop;

    /**
     * Mode code from the "where_from" extra: 10010201 selects add mode and 10010202 selects edit
     * mode. Any other value, including the default 0, leaves the layout exactly as inflated.
     */
    private int whereFrom;
    /**
     * Seconds left in the countdown run by countGetVerifyCode, read and decremented by each
     * runnable that method posts.
     */
    int mTimeSeconds;
    /**
     * Comes from the "hasDefault" extra and is only used in add mode, to preset the default
     * switch.
     */
    boolean isDefault;
    Button txt_time;//获取验证码
    /**
     * Patient passed as the "patientDetailsInfo" extra. Edit mode reads it to fill the form and to
     * get patient_id for the code, save and delete requests, and it is returned as the result
     * after a deletion.
     */
    PatientInfoBean mPatientInfo;

    InputPasswordView mInputPasswordView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_patient_edit);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Without an intent every field keeps its default, so whereFrom is 0 and neither layout
        // branch below runs.
        if (null != intent) {
            whereFrom = intent.getIntExtra("where_from", 0);
            mPatientInfo = (PatientInfoBean) intent.getSerializableExtra("patientDetailsInfo");
            isDefault=intent.getBooleanExtra("hasDefault",false);
        }
        HeaderBar mHeaderBar = new HeaderBar(this);
        mHeaderBar.setDefaultBackIcon();

        // Add mode hides the card-number row, its divider and the barcode block, and shows only
        // the add-patient content.
        if (whereFrom == 10010201) {//新增就诊人
            mHeaderBar.setTitle("新增就诊人");
            rlSelectNo.setVisibility(View.GONE);//隐藏就诊卡号布局
            lineselect.setVisibility(View.GONE);
            findViewById(R.id.view_line5).setVisibility(View.INVISIBLE);
            llCode.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.GONE);
            mAddPatientContent.setVisibility(View.VISIBLE);
            mDefaultSwitch.setChecked(isDefault);
            mPatientName.setFocusable(true);
            mPatientIdCard.setFocusable(true);
            // The relationship selector starts checked here; showSelectRelationshipPop sets it
            // again, and that pop-up's dismiss listener clears it.
            mRelationshipSelector.setChecked(true);
            TextWatcher textWatcher=new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                // Any non-empty field enables submit at once. When a field is cleared, submit is
                // disabled only if relationship, name, ID card and phone are all empty. For
                // example, if the name "A" is still typed, clearing the phone leaves submit
                // enabled.
                if (!TextUtils.isEmpty(s.toString())){
                    mSubmitBtn.setEnabled(true);
                }else {
                    String relationship = mRelationshipSelector.getText().toString();
                    String name = mPatientName.getText().toString();
                    String idCard = mPatientIdCard.getText().toString();
                    String phone = mPatientPhone.getText().toString();
                    if (TextUtils.isEmpty(relationship)&&TextUtils.isEmpty(name)&&TextUtils.isEmpty(idCard)&&TextUtils.isEmpty(phone)){
                        mSubmitBtn.setEnabled(false);
                    }
                }
                }
            };
            // One watcher instance is attached to all four inputs, so the check above runs after a
            // change to any of them.
            mRelationshipSelector.addTextChangedListener(textWatcher);
            mPatientName.addTextChangedListener(textWatcher);
            mPatientIdCard.addTextChangedListener(textWatcher);
            mPatientPhone.addTextChangedListener(textWatcher);
        } else if (whereFrom == 10010202) {//编辑就诊人
            mHeaderBar.setTitle(R.string.edit_patient);
            llCode.setVisibility(View.VISIBLE);
            // Encodes patient_card into a 760x208 bitmap for the barcode image; the same number
            // also fills the read-only card field below.
            ivBarCode.setImageBitmap(ZXingUtils.createBarcode(ivBarCode.getContext(),mPatientInfo.patient_card,760,208,true));
            rlSelectNo.setVisibility(View.VISIBLE);
            lineselect.setVisibility(View.VISIBLE);
            mAddPatientContent.setVisibility(View.GONE);
            mEditPatientLl.setVisibility(View.VISIBLE);
            etSelectNo.setText(mPatientInfo.patient_card);
            mRelationshipSelector.setText(mPatientInfo.relationship);
            mPatientName.setText(mPatientInfo.real_name);
            mPatientIdCard.setText(mPatientInfo.id_card);
            mPatientPhone.setText(mPatientInfo.phone);
            mDefaultSwitch.setChecked(mPatientInfo.is_default);
            // Name, ID card, card number and relationship are locked in edit mode, while the phone
            // and the default switch stay editable.
            mPatientName.setFocusable(false);
            mPatientIdCard.setFocusable(false);
            mRelationshipSelector.setClickable(false);
            etSelectNo.setFocusable(false);
            mDefaultHint.setVisibility(View.VISIBLE);
            mDefaultSwitch.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected CommonPatientStore createStore(Dispatcher dispatcher) {
        return new CommonPatientStore(dispatcher);
    }

    @Override
    protected CommonPatientActionsCreator createAction(Dispatcher dispatcher) {
        return new CommonPatientActionsCreator(dispatcher);
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event) {
        // Event type strings come from the store. Unlisted types, and the listed cases with empty
        // branches, change nothing on this screen.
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
            case "modify_patient_info":
                showToast("修改成功");
                finish();
                break;
            // The deleted patient is returned with RESULT_OK under "SelectedPatientId", so the
            // calling screen gets it after this one finishes.
            case "delete_patient":
                showToast("删除成功");
                Intent data = new Intent();
                data.putExtra("SelectedPatientId", mPatientInfo);
                setResult(RESULT_OK, data);
                finish();
                break;
            //发送验证码成功
            case "action_patient_sendcode":
                // Starts the 90-second lockout on the send button; the tick sequence is traced at
                // countDown2GetVerifyCode.
                countDown2GetVerifyCode(90);
                break;
            case "action_confirm_patient_verifyyd":
                break;
            case "get_patient_card":
                break;
            case "action_confirm_patient_verifyyd_fail":
                // Clears the code entered in the password view so it can be typed again, then
                // shows the failure text carried by the event.
                mInputPasswordView.setText("");
                showToast((String) event.getEventData());
                break;
            case "action_resend_empicodeyd":
                // This countdown drives txt_time rather than the send button, and uses its own
                // counter and handler.
                countGetVerifyCode(90, txt_time);
                break;
            default:break;
        }
    }


    @OnClick({R.id.send_verify_code, R.id.ct_relationship, R.id.btn_add_patient,R.id.btn_del_patient,R.id.btn_save_patient,R.id.see_example})
    public void onClick(View view) {
        switch (view.getId()) {
            //发送验证码
            case R.id.send_verify_code:
                if (whereFrom==10010202){
                    //编辑就诊人:带上patient_id
                    mActions.patientSendcode(mPatientPhone.getText().toString(),mPatientInfo.patient_id);
                }else {                    //新增就诊人
                    mActions.patientSendcode(mPatientPhone.getText().toString(),"");
                }
                break;
            //选择与患者关系
            case R.id.ct_relationship:
                showSelectRelationshipPop();
                break;
                //示例
            case R.id.see_example:
                // The example pop-up is stored in mRelationshipPop, which replaces any
                // relationship pop-up reference held there; its own click handler dismisses it.
                mRelationshipPop = PopWindowGenerator.showExamplePop(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mRelationshipPop.dismiss();
                    }
                });
                mRelationshipPop.showAsDropDown(mRelationshipSelector);
                break;
                //添加就诊人btn
            case R.id.btn_add_patient:
                // Add and save both pass the same six extras to SelectMedicalNoActivity. Add
                // passes an empty patient_id, while save passes mPatientInfo.patient_id.
                Intent intent = new Intent(this, SelectMedicalNoActivity.class);
                intent.putExtra("is_default",mDefaultSwitch.isChecked());
                intent.putExtra("patient_id","");
                intent.putExtra("id_card", mPatientIdCard.getText().toString());
                intent.putExtra("phone", mPatientPhone.getText().toString());
                intent.putExtra("real_name",mPatientName.getText().toString());
                intent.putExtra("relationship",mRelationshipSelector.getText().toString());//与患者关系
                startActivity(intent);
                addNoList(this);
                break;
                //编辑就诊人--删除
            case R.id.btn_del_patient:
                // The delete request is sent only after the dialog's OK button; its result arrives
                // later as the "delete_patient" event in onStoreChange.
                new CommonDialog.Builder(this)
                        .setTitle(R.string.cp_del_patient)
                        .setMessage(R.string.cp_del_patient_message)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mActions.delPatient(mPatientInfo.patient_id);
                            }
                        })
                        .setNegativeButton(R.string.cancel, null).create().show();
                break;
                //编辑就诊人--保存
            case R.id.btn_save_patient:
                Intent intent_save = new Intent(this, SelectMedicalNoActivity.class);
                intent_save.putExtra("is_default",mDefaultSwitch.isChecked());
                intent_save.putExtra("patient_id",mPatientInfo.patient_id);
                intent_save.putExtra("id_card", mPatientIdCard.getText().toString());
                intent_save.putExtra("phone", mPatientPhone.getText().toString());
                intent_save.putExtra("real_name",mPatientName.getText().toString());
                intent_save.putExtra("relationship",mRelationshipSelector.getText().toString());//与患者关系
                startActivity(intent_save);
                addNoList(this);
                break;
        }
    }

    /**
     * Passes the selector's current text to the pop-up builder, and each option writes its string
     * into the selector. Every click, including cancel, ends in dismiss, which fires the listener
     * that unchecks the selector.
     */
    private void showSelectRelationshipPop() {
        mRelationshipSelector.setChecked(true);
        mRelationshipPop = PopWindowGenerator.createSelectRelationshipPop(this
                , mRelationshipSelector.getText().toString()
                , new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.relationship_self:
                        mRelationshipSelector.setText(R.string.relationship_self);
                        break;
                    case R.id.relationship_parents:
                        mRelationshipSelector.setText(R.string.relationship_parents);
                        break;
                    case R.id.relationship_spouse:
                        mRelationshipSelector.setText(R.string.relationship_spouse);
                        break;
                    case R.id.relationship_child:
                        mRelationshipSelector.setText(R.string.relationship_child);
                        break;
                    case R.id.relationship_others:
                        mRelationshipSelector.setText(R.string.relationship_other);
                        break;
                    case R.id.cancel:
                        mRelationshipPop.dismiss();
                        break;
                }
                mRelationshipPop.dismiss();

            }
        });
        mRelationshipPop.showAsDropDown(mRelationshipSelector);
        mRelationshipPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mRelationshipSelector.setChecked(false);
            }
        });
    }

    private Handler mHandler = new Handler();
    private int mTimeCounter;
    private Runnable mCountDownRunnable;

    /**
     * Disables the send button and counts down once a second. With timeTotal 90, the runs show 90s
     * down to 1s one second apart. The 91st run, about 90 seconds in, briefly sets "0s", then
     * restores the send label, re-enables the button and turns its text green.
     */
    public void countDown2GetVerifyCode(final int timeTotal) {
        //倒计时结束后可重新发送验证码
        send_verify_code.setEnabled(false);
        send_verify_code.setTextColor(ContextCompat.getColor(this,R.color.tx_color_999999));
        mTimeCounter = timeTotal;
        // A countdown still running stops here, so the new one is the only chain on the counter.
        mHandler.removeCallbacks(mCountDownRunnable);
        mCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                send_verify_code.setText(mTimeCounter + "s");
                if (mTimeCounter <= 0) {
                    send_verify_code.setText(R.string.action_send_verify_code);
                    send_verify_code.setEnabled(true);
                    send_verify_code.setTextColor(ContextCompat.getColor(CommonPatientEditActivity.this,R.color.tx_color_32b06b));
                } else {
                    mTimeCounter--;
                    mHandler.postDelayed(mCountDownRunnable, 1000);
                }
            }
        };
        // The first tick is posted without delay, so the label changes immediately instead of
        // after one second.
        mHandler.post(mCountDownRunnable);
    }

    private Handler sHandler = new Handler();

    private Runnable sCountDownRunnable;

    /**
     * Works like countDown2GetVerifyCode but on the given button, with a "后重新发送" suffix and its
     * own counter and handler, so both countdowns can run at the same time.
     */
    public void countGetVerifyCode(final int timeTotal, final Button timeBtn) {
        timeBtn.setEnabled(false);
        timeBtn.setTextColor(ContextCompat.getColor(this, R.color.tx_color_999999));
        mTimeSeconds = timeTotal;

        sCountDownRunnable = new Runnable() {
            @Override
            public void run() {
                timeBtn.setText(mTimeSeconds + "s" + "后重新发送");
                if (mTimeSeconds <= 0) {
                    timeBtn.setText(R.string.action_send_verify_code);
                    timeBtn.setEnabled(true);
                    timeBtn.setTextColor(ContextCompat.getColor(CommonPatientEditActivity.this, R.color.tx_color_32b06b));
                } else {
                    mTimeSeconds--;
                    sHandler.postDelayed(sCountDownRunnable, 1000);
                }
            }
        };
        sHandler.post(sCountDownRunnable);
    }

    /**
     * Both handlers drop every queued tick, so no countdown runnable touches the views after the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        sHandler.removeCallbacksAndMessages(null);
    }

}
