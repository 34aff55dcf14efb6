/*
 * Shows the medication reminder page: it sets the layout, and initViews gives the header the title
 * 用药提醒 and a back icon.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 用药提醒
 */
public class PharmacyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy);
        ButterKnife.bind(this);

        initViews();
    }

    private void initViews() {
        HeaderBar header = new HeaderBar(this);
        header.setTitle("用药提醒");
        header.setDefaultBackIcon();
    }
}
