package com.torrivio.hquser.model;

/**
 * 收费项目
 */
public class HosChageBean {
    // 项目名称
    public String item_name;
    // 单位
    public String item_unit;
    // 单价
    public String item_price;
}
