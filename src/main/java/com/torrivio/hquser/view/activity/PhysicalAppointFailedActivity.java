/*
 * Shows a booking failure screen titled 预约失败 whose only content is the message passed in the
 * "ErrInfo" string extra. It uses no store or actions.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 名称  预约结果
 */

public class PhysicalAppointFailedActivity extends AppCompatActivity {
    @BindView(R.id.txt_info)
    TextView txt_info;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_appoint_failed);
        ButterKnife.bind(this);
        HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("预约失败");
        headerBar.setDefaultBackIcon();
        // If the extra is absent, getStringExtra returns null and the TextView shows empty text.
        txt_info.setText(getIntent().getStringExtra("ErrInfo"));
    }
}
