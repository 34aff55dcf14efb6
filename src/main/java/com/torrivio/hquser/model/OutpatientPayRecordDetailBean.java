package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 门诊费用明细行
 */
public class OutpatientPayRecordDetailBean implements Serializable {
    // 项目名称
    public String item_name;
    // 规格
    public String item_spec;
    // 单价
    public String item_price;
    // 数量
    public String item_num;
    // 金额
    public String item_amount;
}
