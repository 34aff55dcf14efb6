package com.torrivio.hquser.model;

/**
 * 就诊部位及其一个症状
 */
public class PatientPartBean {
    // 部位名称
    public String part_name;
    // 症状id
    public String symptom_id;
    // 症状名称
    public String symptom_name;
}
