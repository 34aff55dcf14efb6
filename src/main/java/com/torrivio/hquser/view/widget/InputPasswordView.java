package com.torrivio.hquser.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The box a verification code is typed into.
 */
public class InputPasswordView extends EditText {

    public InputPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
