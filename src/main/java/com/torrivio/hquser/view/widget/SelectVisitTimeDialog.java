package com.torrivio.hquser.view.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog for picking a visit time. AppointmentSelectTimeActivity only closes it when it pauses;
 * the visit times are picked in PopWindowGenerator.createSelectVisitTimePop.
 */
public class SelectVisitTimeDialog extends Dialog {

    public SelectVisitTimeDialog(Context context) {
        super(context);
    }
}
