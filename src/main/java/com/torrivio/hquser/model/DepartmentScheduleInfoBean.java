/*
 * One department's schedule data from the server, plus a UI-only fold flag. departmentHasNum
 * reports whether any date with number sources is listed.
 */
package com.torrivio.hquser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一个科室的排班：医生、普通门诊和有号源的日期
 */
public class DepartmentScheduleInfoBean implements Serializable {
    // 科室id
    public String department_id;
    // 科室名称
    public String department_name;
    // 科室图片
    public String department_logo;
    // 科室特色
    public String department_feature;
    // 专家排班
    public List<DepartmentDoctorScheduleInfoBean> doctorList;
    // 普通门诊排班
    public List<DepartmentGeneralScheduleBean> generalScheduleList;
    // 有号源的日期
    public List<DepartmentScheduleSourceBean> scheduleSourceList;
    // 科室特色是否折叠显示，仅界面用
    public boolean shouldEllipsisSpecialty;

    /**
     * 科室是否有号源日期可选
     */
    public boolean departmentHasNum() {
        // Null and empty lists both give false. A list with one date gives true, whatever the
        // doctor and general schedules hold.
        return scheduleSourceList != null && scheduleSourceList.size() > 0;
    }
}
