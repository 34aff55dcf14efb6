/*
 * Holds the latest payment-order results that arrive as dispatched actions and lets views read
 * them back through getters. onAction maps each recognised action type to a change type of the
 * same name. Where the action carries a payload, it stores that payload in a field before calling
 * emitStoreChange. Unknown types return without emitting anything.
 */
package com.torrivio.hquser.stores;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderChannelInfoBean;
import com.torrivio.hquser.model.OrderInfoBean;

public class PayOrderStore extends Store
{

    String mSelectedPayChannel;
    OrderChannelInfoBean mUnifiedOrderInfo;
    OrderInfoBean mOrderInfoBean;
    public PayOrderStore(Dispatcher dispatcher)
    {
        super(dispatcher);
    }

    @Override
    @Subscribe
    public void onAction(Action action)
    {
        String changeType = null;
        switch (action.getType())
        {
            case "request_start":
                changeType = "request_start";
                break;
            case "request_end":
                changeType = "request_end";
                break;
            case "common_fail":
                changeType = "common_fail";
                this.emitStoreChange(changeType, action.getData().get("error_msg"));
                return;
            case "pay_failed":
                // pay_failed reads an OrderInfoBean from the error_msg key and replaces the empty
                // starting bean. A payload of another type throws ClassCastException before any
                // change is emitted.
                errOrderInfoBean =  ((OrderInfoBean)action.getData().get("error_msg"));
                changeType = "pay_failed";
                break;
            case "pay_succeed":
                mOrderInfoBean = (OrderInfoBean)action.getData().get("success_data");
                changeType = "pay_succeed";
                break;
            case "select_pay_channel":
                // Both channel fields are set together, only here, and stay null until the first
                // select_pay_channel action arrives.
                mUnifiedOrderInfo = (OrderChannelInfoBean)action.getData().get("success_data");
                mSelectedPayChannel = (String)action.getData().get("payType");
                changeType = "select_pay_channel";
                break;
            case "query_pay":
                changeType = "query_pay";
                break;
            case "unique_fail":
                changeType = "unique_fail";
                break;
            default:
                return;
        }
        this.emitStoreChange(changeType);
    }

    /**
     * Starts as an empty bean, so getErrOrderInfoBean returns a non-null value even before any
     * pay_failed action.
     */
    OrderInfoBean errOrderInfoBean = new OrderInfoBean();

    public OrderInfoBean getErrOrderInfoBean() {
        return errOrderInfoBean;
    }

    public OrderInfoBean getOrderInfoBean()
    {
        return mOrderInfoBean;
    }

    public String getSelectedPayChannel()
    {
        return mSelectedPayChannel;
    }

    public OrderChannelInfoBean getUnifiedOrderInfo()
    {
        return mUnifiedOrderInfo;
    }
}
