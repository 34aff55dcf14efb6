package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 体检套餐
 */
public class MedicalExamBean implements Serializable {
    // 套餐id
    public String package_id;
    // 套餐名称
    public String package_name;
    // 优惠价
    public String discount_price;
    // 说明
    public String note;
}
