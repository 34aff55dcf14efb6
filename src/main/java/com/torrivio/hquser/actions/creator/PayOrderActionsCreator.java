/*
 * Drives payment. selectPayChannel asks the server for a unified order in the chosen channel,
 * startWeiXinPay turns that order into a WeChat PayReq, and queryOrderStatus polls the order
 * afterwards. mQueryTimes lives on the instance and counts unpaid answers across calls. Each
 * unpaid answer below the limit dispatches query_pay after a delay so the screen can query again.
 * WXPayEntryActivity.sPaySuccess is a static flag shared with the payment result page and is reset
 * here before each WeChat request.
 */
package com.torrivio.hquser.actions.creator;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import appframe.network.retrofit.ApiWrapper;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.torrivio.hquser.dispatcher.Dispatcher;
import com.torrivio.hquser.model.OrderChannelInfoBean;
import com.torrivio.hquser.wxapi.WXPayEntryActivity;

/**
 * Description:支付的actions.
 */
public class PayOrderActionsCreator extends ActionsCreator {
    /**
     * 未支付的订单再次查询前等待的毫秒数，以及最多查询的次数
     */
    static final long QUERY_WAIT_MILLIS = 2000;
    /**
     * With 3, the counter is pre-incremented to 1, 2 and 3 and compared with < 3. The first two
     * unpaid answers each schedule a query_pay, and the third dispatches unique_fail.
     */
    static final int QUERY_TIMES = 3;

    /**
     * 本次支付已查询订单状态的次数
     */
    int mQueryTimes;

    public PayOrderActionsCreator(Dispatcher dispatcher) {
        super(dispatcher);
    }

    /**
     * 向服务端下所选渠道的统一订单
     */
    public void selectPayChannel(String id, String tradeNo, String orderAmount, final String payType) {
        // payType is echoed back in the action beside the order data, so the store knows which
        // channel the unified order belongs to.
        call(ApiWrapper.getInstance().selectPayChannel(id, tradeNo, orderAmount, payType),
                data -> dispatch("select_pay_channel", "success_data", data, "payType", payType));
    }

    /**
     * 用统一订单调起微信支付，结果由 WXPayEntryActivity 记下；微信未能打开时为 common_fail
     */
    public void startWeiXinPay(IWXAPI api, OrderChannelInfoBean unifiedOrder) {
        PayReq req = new PayReq();
        req.appId = unifiedOrder.appid;
        req.partnerId = unifiedOrder.partnerid;
        req.prepayId = unifiedOrder.prepayid;
        req.packageValue = unifiedOrder.packageValue;
        req.nonceStr = unifiedOrder.noncestr;
        req.timeStamp = unifiedOrder.timestamp;
        req.sign = unifiedOrder.sign;
        // Cleared before sendReq so that a success flag left from an earlier payment cannot be
        // taken as this payment's result.
        WXPayEntryActivity.sPaySuccess = false;
        // sendReq returning false means WeChat was not opened. Only then does this method dispatch
        // anything, and the outcome otherwise arrives through WXPayEntryActivity.
        if (!api.sendReq(req)) {
            dispatch("common_fail", "error_msg", "无法打开微信，请确认已安装微信");
        }
    }

    /**
     * 支付宝渠道暂未开通
     */
    public void startZhiFuBaoPay(Activity activity, String orderInfo) {
        dispatch("common_fail", "error_msg", "该渠道暂未开通");
    }

    /**
     * 查询订单状态：已支付为 pay_succeed，支付异常为 pay_failed（订单在 error_msg 中），
     * 未支付时稍候为 query_pay 再查，查满 QUERY_TIMES 次仍未支付为 unique_fail（超时）
     */
    public void queryOrderStatus(String hospitalId, String tradeNo) {
        call(ApiWrapper.getInstance().queryOrderStatus(hospitalId, tradeNo), data -> {
            switch (data.order_status) {
                case "2":
                case "9":
                    dispatch("pay_succeed", "success_data", data);
                    break;
                case "3":
                case "4":
                case "7":
                case "41":
                    // The whole status response goes under error_msg, not a message string, so the
                    // screen can read the order from it.
                    dispatch("pay_failed", "error_msg", data);
                    break;
                default:
                    // mQueryTimes counts every unpaid answer this instance has received. With
                    // QUERY_TIMES 3, answers 1 and 2 schedule a retry and answer 3 gives
                    // unique_fail.
                    if (++mQueryTimes < QUERY_TIMES) {
                        // Posting through a main-looper Handler dispatches query_pay on the UI
                        // thread, whatever thread the callback ran on. The action carries no data.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> dispatch("query_pay"), QUERY_WAIT_MILLIS);
                    } else {
                        dispatch("unique_fail");
                    }
                    break;
            }
        });
    }
}
