/*
 * Payment-channel order result: body carries the Alipay string; the remaining fields carry WeChat
 * Pay parameters.
 */
package com.torrivio.hquser.model;

/**
 * 支付渠道下单结果
 */
public class OrderChannelInfoBean {
    // 支付宝支付串
    public String body;
    // 微信支付参数
    public String appid;
    public String partnerid;
    public String prepayid;
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
