package com.torrivio.hquser.model;

/**
 * 门诊就诊号
 */
public class OutpatientPayClinicnolistBean {
    // 就诊号
    public String clinic_no;
    // 就诊人id
    public String patient_id;
    // 科室
    public String department_name;
    // 就诊日期
    public String clinic_date;
}
