/*
 * Shows the activity_ashare layout and nothing more; it sets no listeners and keeps no state.
 */
package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.hquser.R;

public class AshareActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ashare);
    }
}
