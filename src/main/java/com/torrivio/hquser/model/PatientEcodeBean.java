package com.torrivio.hquser.model;

/**
 * 就诊人电子码
 */
public class PatientEcodeBean {
}
