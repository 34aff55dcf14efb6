package com.torrivio.hquser.model;

/**
 * 就诊部位
 */
public class PatientPartBean {
}
