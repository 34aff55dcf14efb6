package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 住院预缴信息
 */
public class HospitalizationPayBean implements Serializable {
    // 姓名
    public String real_name;
    // 住院号
    public String serial_number;
    // 科室名称
    public String department_name;
    // 院区名称
    public String hospital_area_name;
    // 预缴总额
    public String totle_amt;
    // 已用金额
    public String used_amt;
    // 余额
    public String remain_amt;
}
