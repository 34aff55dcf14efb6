package com.torrivio.hquser.model;

/**
 * 推荐科室的号源
 */
public class OutpatientSourceBean {
    // 科室id
    public String department_id;
    // 科室名称
    public String department_name;
    // 科室地址
    public String department_address;
    // 号源
    public String source;
    // 剩余号源
    public String left_source;
}
