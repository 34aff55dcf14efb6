/*
 * Inflates the activity_pharmacy_edt layout when created, and keeps no state or handlers of its
 * own.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.hquser.R;

public class PharmacyEdtActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacy_edt);
    }
}
