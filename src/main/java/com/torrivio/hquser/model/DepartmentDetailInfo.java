package com.torrivio.hquser.model;

/**
 * 科室详情
 */
public class DepartmentDetailInfo {
    // 科室名称
    public String department_name;
    // 科室地址
    public String department_address;
    // 科室特色
    public String department_feature;
    // 科室介绍
    public String introduction;
}
