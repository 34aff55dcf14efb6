package com.torrivio.hquser.model;

/**
 * 可选的就诊时间
 */
public class VisitTimeBean {
    // 就诊时间
    public String visit_time;
    // 就诊时段
    public String clinic_time;
    // 号源号
    public String source_no;
    // 号序
    public String source_order;
    // 挂号地址
    public String registration_address;
}
