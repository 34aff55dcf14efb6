package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 体检明细项
 */
public class PhysicalDetailInfoBean implements Serializable {
    // 项目名称
    public String item_name;
    // 结果
    public String result;
    // 单位
    public String unit;
    // 参考值
    public String reference;
    // 建议
    public String suggestion;
}
