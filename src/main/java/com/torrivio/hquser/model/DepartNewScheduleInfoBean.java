package com.torrivio.hquser.model;

import java.util.List;

/**
 * 某一天的排班：专家和普通门诊
 */
public class DepartNewScheduleInfoBean {
    // 专家排班
    public List<DepartmentDoctorScheduleInfoBean> doctorList;
    // 普通门诊排班
    public List<DepartmentGeneralScheduleBean> generalScheduleList;
}
