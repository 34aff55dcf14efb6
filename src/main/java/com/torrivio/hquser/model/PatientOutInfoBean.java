package com.torrivio.hquser.model;

/**
 * 就诊人门诊信息
 */
public class PatientOutInfoBean {
}
