/*
 * Shows four values passed in the launching intent (name, ID card, phone and serial number) and
 * closes when confirm is clicked. It supplies a CommonPatientStore and a
 * CommonPatientActionsCreator to the base activity's dispatcher setup, but it sends no actions
 * itself.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrivio.hquser.R;
import com.torrivio.hquser.actions.creator.CommonPatientActionsCreator;
import com.torrivio.hquser.base.BaseActivity;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.stores.CommonPatientStore;
import com.torrivio.hquser.view.widget.HeaderBar;

public class BindSuccessActivity extends BaseActivity<CommonPatientActionsCreator, CommonPatientStore> {
    @BindView(R.id.real_name)
    TextView realName;
    @BindView(R.id.id_card)
    TextView idCard;
    @BindView(R.id.phone)
    TextView tvPhone;
    @BindView(R.id.serial_number)
    TextView serialNumber;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_success);
        // Binding has to follow setContentView so the ids below can be found.
        ButterKnife.bind(this);
       HeaderBar mHeaderBar=new HeaderBar(this);
        mHeaderBar.setTitle("新增就诊人");
        mHeaderBar.setDefaultBackIcon();

        // A missing extra yields null, which setText shows as empty text.
        realName.setText(getIntent().getStringExtra("real_name"));
        idCard.setText(getIntent().getStringExtra("id_card"));
        tvPhone.setText(getIntent().getStringExtra("phone"));
        serialNumber.setText(getIntent().getStringExtra("selectNo"));

    }
    @OnClick(R.id.confirm)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // finishNoListActivitys, from the base class, runs after this screen's own finish.
                finish();
                finishNoListActivitys();
                break;
            default:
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
}
