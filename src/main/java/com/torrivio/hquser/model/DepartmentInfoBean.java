package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 科室
 */
public class DepartmentInfoBean implements Serializable {
    // 科室id
    public String department_id;
    // 科室名称
    public String department_name;
}
