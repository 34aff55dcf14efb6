package com.torrivio.hquser.model;

/**
 * 住院预缴的缴费详情
 */
public class OutpatientPayItemFeeDetailBean {
    // 费用类型
    public String fee_type;
    // 住院号
    public String serial_number;
    // 病区
    public String inpatient_area;
    // 床号
    public String bed_no;
    // 金额
    public String order_amount;
    // 金额大写
    public String order_amount_in_words;
    // 支付方式
    public String pay_type_name;
    // 发票号
    public String invoiceNo;
    // 设备号
    public String device_id;
    // 缴费时间
    public String pay_update_time;
    // "1" 已打印
    public String printState;
}
