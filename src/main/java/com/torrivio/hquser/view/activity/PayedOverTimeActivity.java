/*
 * Shows a fixed payment-timeout page, opened by PayConfirmActivity on an unique_fail event, with
 * the title 缴费超时 and a back icon.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.HeaderBar;

public class PayedOverTimeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payed_over_time);
        ButterKnife.bind(this);

        HeaderBar header = new HeaderBar(this);
        header.setDefaultBackIcon();
        header.setTitle("缴费超时");
    }
}
