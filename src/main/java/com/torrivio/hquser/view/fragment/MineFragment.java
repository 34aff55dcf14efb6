/*
 * Runs the personal-centre tab: a header, the user's name and head picture, and entries leading to
 * settings, patients, appointment history and records. Each time the tab becomes visible it asks
 * the action creator for the user info and the common-patient list. The store reports back through
 * onStoreChange, keyed by event type. The patient result sets hasBondPatient, which decides
 * whether history and outpatient-record taps open those screens or send the user to the patient
 * screen first.
 */
package com.torrivio.hquser.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import appframe.utils.SharedPreferencesUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.MineActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.app.MyApplication;
import com.torrivio.hquser.base.BaseFragment;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.UserInfoBean;
import com.torrivio.hquser.stores.MineStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.activity.AppointmentHistoryActivity;
import com.torrivio.hquser.view.activity.CommonPatientActivity;
import com.torrivio.hquser.view.activity.HospitalizationPaymentRecordActivity;
import com.torrivio.hquser.view.activity.OutPatientRecordActivity;
import com.torrivio.hquser.view.activity.SettingsActivity;
import com.torrivio.hquser.view.widget.CircleImage;
import com.torrivio.hquser.view.widget.HeaderBar;

public class MineFragment extends BaseFragment<MineActionsCreator, MineStore> {

    @BindView(R.id.txt_name)
    TextView mUserName;
    @BindView(R.id.img_head)
    CircleImage mUserImage;

    /**
     * Stays false until a "get_patient_list" event arrives, so taps made before that response take
     * the CommonPatientActivity route.
     */
    boolean hasBondPatient;

    public static MineFragment newInstance() {
        System.out.println("new MineFragment");
        return new MineFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);

        ButterKnife.bind(this, view);
        HeaderBar bar = new HeaderBar((AppCompatActivity) getContext(), view);
        bar.setTitle("个人中心");
        bar.setBackImgInVisible();
        return view;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // 获取用户信息
        mActions.getUserInfo();
        // 查询常用就诊人
        mActions.getCommonPatientList();
    }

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
        // request_start and request_end toggle the loading indicator, common_fail carries a
        // message string for the toast, and unrecognised types are ignored.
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
            case "get_patient_list":  // 是否存在常用就诊人？
                hasBondPatient = (boolean) event.getEventData();
                break;
            case "get_user_info":
                UserInfoBean userInfoBean = mStore.getUserInfo();
                // With no user info the method returns, leaving the current name and picture
                // untouched.
                if (userInfoBean == null) return;
                String realName = "";
                // The name falls back from nickname to user_name, then to the login_name saved in
                // shared preferences, then to "". For example, an empty nickname with user_name
                // "x" shows "x", and both empty shows the stored login name.
                if(TextUtils.isEmpty(userInfoBean.user_nick)){
                    realName = userInfoBean.user_name;
                }else {
                    realName = userInfoBean.user_nick;
                }
                if(TextUtils.isEmpty(realName)) {
                    realName = SharedPreferencesUtils.getInstance(MyApplication.getInstance()).getString("login_name", "");
                }
                mUserName.setText(realName);

                // The memory cache is cleared and both caches are skipped for this load, so the
                // head picture is fetched again rather than reused from a cached copy.
                Glide.get(getContext()).clearMemory();
                Glide.with(this)
                        .load(userInfoBean.head_pic)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .dontAnimate()
                        .placeholder(R.drawable.default_user_head_photo)
                        .into(mUserImage);

                break;
        }
    }


    /**
     * Routes each bound click by view id; ids with no case below fall to default and return before
     * any activity starts.
     */
    @OnClick({R.id.rl_settings, R.id.appointment_history, R.id.rl_common_patient, R.id.img_head,R.id.record_patient,R.id.record_inhos})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_settings: // 个人设置
                intent = new Intent(getActivity(), SettingsActivity.class);
                break;
            case R.id.rl_common_patient:
                intent = new Intent(getActivity(), CommonPatientActivity.class);
                break;
            case R.id.appointment_history:
                // Appointment history and outpatient records need a common patient. Without one,
                // CommonPatientActivity opens instead, with where_from 10010201 passed as is.
                if (hasBondPatient) {
                    intent = new Intent(getActivity(), AppointmentHistoryActivity.class);
                } else {
                    intent = new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201);
                }
                break;
            case R.id.record_patient:
                if (hasBondPatient) {
                    intent = new Intent(getActivity(), OutPatientRecordActivity.class);
                } else {
                    intent = new Intent(getActivity(), CommonPatientActivity.class).putExtra("where_from", 10010201);
                }
                break;
            case R.id.record_inhos:
                intent = new Intent(getActivity(), HospitalizationPaymentRecordActivity.class);
                break;
            default:
                return;
        }

        startActivity(intent);

    }

}
