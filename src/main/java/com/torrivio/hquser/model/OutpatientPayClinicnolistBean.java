package com.torrivio.hquser.model;

/**
 * 门诊就诊号
 */
public class OutpatientPayClinicnolistBean {
    // 就诊号
    public String clinic_no;
    // 就诊人id
    public String patient_id;
}
