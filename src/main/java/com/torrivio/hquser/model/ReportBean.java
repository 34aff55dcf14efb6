package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 报告单
 */
public class ReportBean implements Serializable {
    // 报告id
    public String report_id;
    // 报告类型
    public String report_type;
    // 报告名称
    public String report_name;
    // 姓名
    public String real_name;
    // 报告日期
    public String report_date;
    // 院区名称
    public String hospital_area_name;
    // "1" 已出报告
    public String status;
}
