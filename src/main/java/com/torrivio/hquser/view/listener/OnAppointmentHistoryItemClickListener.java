package com.torrivio.hquser.view.listener;

import com.torrivio.hquser.model.SubscriptionRegisterInfoBean;

/**
 * The two buttons of a row of the appointment history: its detail, and booking the same again.
 */
public interface OnAppointmentHistoryItemClickListener {
    void onDetailClick(int position, SubscriptionRegisterInfoBean value);

    void onFastAppointmentClick(int position, SubscriptionRegisterInfoBean bean);
}
