package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 订单
 */
public class OrderInfoBean implements Serializable {
    // 订单id
    public String id;
    // 订单号
    public String trade_no;
    // 金额
    public String order_amount;
    // 订单状态
    public String order_status;
    // 医院id
    public String hospital_id;
    // HIS返回信息
    public String his_message;
    // 订单来源
    public String data_src;
    // 费用类型
    public String fee_type;
    // 更新时间
    public String update_time;
    // 支付方式
    public String pay_type;
    // 支付方式名称
    public String pay_name;
    // 就诊人id
    public String patient_id;
    // 就诊卡号
    public String patient_card;
    // 就诊人姓名
    public String patient_name;
    // 姓名
    public String real_name;
    // HIS单号
    public String his_id;
    // 创建时间
    public String create_time;
}
