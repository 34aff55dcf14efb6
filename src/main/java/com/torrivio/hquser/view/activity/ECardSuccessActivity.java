/*
 * Confirms a finished e-card top-up without fetching anything; both values come from the launching
 * intent and are set once in onCreate. The amount string is shown as given behind a ¥ sign. The
 * name line keeps the layout's own text when no PatientInfoBean was passed.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.torrivio.hquser.R;
import com.torrivio.hquser.model.PatientInfoBean;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 充值成功 of an e-card top-up: the amount ("txt_money") and, when the caller had one, the patient.
 */
public class ECardSuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecard_success);

        HeaderBar header = new HeaderBar(this);
        header.setTitle("充值成功");
        header.setDefaultBackIcon();

        ((TextView) findViewById(R.id.txt_money)).setText("¥" + getIntent().getStringExtra("txt_money"));
        PatientInfoBean patient = (PatientInfoBean) getIntent().getSerializableExtra("PatientInfoBean");
        if (patient != null) {
            ((TextView) findViewById(R.id.real_name)).setText(patient.real_name);
        }
    }
}
