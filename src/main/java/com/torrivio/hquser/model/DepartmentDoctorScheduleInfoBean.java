package com.torrivio.hquser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 医生及其排班
 */
public class DepartmentDoctorScheduleInfoBean implements Serializable {
    // 科室id
    public String department_id;
    // 医生编码
    public String doctor_code;
    // 医生姓名
    public String doctor_name;
    // 医生照片地址
    public String photo;
    // 职称
    public String cli_job_title;
    // 专家排班
    public List<DepartmentCommonScheduleDetailBean> specialScheduleList;
}
