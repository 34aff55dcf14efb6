package com.torrivio.hquser.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torrivio.hquser.R;
import com.torrivio.hquser.view.widget.HeaderBar;

/**
 * 用户协议: the text a user agrees to when registering (the login screen's check_btn). The text is
 * in the layout; the screen has no store or state.
 */
public class AgreementActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);

        HeaderBar header = new HeaderBar(this);
        header.setTitle("用户协议");
        header.setDefaultBackIcon();
    }
}
