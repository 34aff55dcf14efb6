package com.torrivio.hquser.model;

/**
 * 就诊卡
 */
public class PatientCardInfoBean {
    // 就诊卡号
    public String patientCard;
}
