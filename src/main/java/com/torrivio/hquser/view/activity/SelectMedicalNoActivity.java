/*
 * Lets the user pick one of the medical record numbers found for a patient and bind it. onCreate
 * reads the patient's details from the intent and calls checkHisPatientCard with the ID card,
 * phone and real name. The resulting list fills the ListView, and the adapter reports the chosen
 * number through getNo into selectNo. Confirm asks in a dialog before calling addPatient with the
 * stored fields. The store's "add_patient" event opens BindSuccessActivity, and "unique_fail"
 * closes this screen after a toast.
 */
package com.torrivio.hquser.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.CommonPatientStore;
import com.torrivio.hquser.stores.Store;
import com.torrivio.hquser.view.adapter.SelectMedicalNoAdapter;
import com.torrivio.hquser.view.widget.CommonDialog;
import com.torrivio.hquser.view.widget.HeaderBar;

import java.util.List;

/**
 * 选择病历卡号
 */
public class SelectMedicalNoActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> implements SelectMedicalNoAdapter.getNo {
    @BindView(R.id.lst_view)
    ListView lst_view;
    String patient_id;
    String relationship;
    String id_card;
    String real_name;
    String phone;
    /**
     * Starts empty, so confirm refuses until the adapter has called getNo; each later call
     * overwrites it, so the last pick wins.
     */
    String selectNo = "";
    boolean is_default;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_medical_no);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("新增就诊人");
        headerBar.setDefaultBackIcon();
        // Every field comes from the launching intent; missing string extras are null, and
        // is_default falls back to false.
        is_default = getIntent().getBooleanExtra("is_default", false);
        patient_id = getIntent().getStringExtra("patient_id");
        id_card = getIntent().getStringExtra("id_card");
        phone = getIntent().getStringExtra("phone");
        real_name = getIntent().getStringExtra("real_name");
        relationship = getIntent().getStringExtra("relationship");
        mActions.checkHisPatientCard(id_card, phone, real_name);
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
            case "unique_fail"://绑定失败
                showToast((String) event.getEventData());
                this.finish();
                break;
            case "add_patient"://绑定成功
                Intent i = new Intent(this, BindSuccessActivity.class);
                i.putExtra("id_card", id_card);
                i.putExtra("phone", phone);
                i.putExtra("real_name", real_name);
                i.putExtra("selectNo", selectNo);
                startActivity(i);
                addNoList(SelectMedicalNoActivity.this);
                break;
            case "action_check_hispatientcard"://病历号列表
                List list = (List) event.getEventData();
                // The activity is passed as the adapter's getNo callback, which is how a tapped
                // number reaches selectNo.
                lst_view.setAdapter(new SelectMedicalNoAdapter(this, list, this));
                break;
        }
    }

    @OnClick(R.id.confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // isEmpty treats null and "" alike, so confirm refuses in both cases.
                if (TextUtils.isEmpty(selectNo)) {
                    showToast("请选择病历号");
                } else {
                    new CommonDialog.Builder(SelectMedicalNoActivity.this)
                            .setTitle("您即将绑定“病历号”").setMessage(selectNo)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // Only the positive button sends addPatient, after the dialog
                                    // has shown the chosen number as its message.
                                    mActions.addPatient(patient_id, relationship, real_name, id_card, phone, selectNo, is_default);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).create().show();
                }

                break;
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

    /**
     * Callback from SelectMedicalNoAdapter; it only records the number, and nothing is sent until
     * confirm.
     */
    @Override
    public void getNo(String no) {
        selectNo = no;
    }
}
