package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 一个排班时段
 */
public class DepartmentCommonScheduleDetailBean implements Serializable {
    // 号源id，也作排班id
    public String resource_id;
    // 就诊日期 yyyy-MM-dd
    public String clinic_date;
    // 就诊时段
    public String clinic_time;
    // "1" 有号
    public String have_number;
    // 挂号级别
    public String register_level;
    // 费用
    public String money;
}
