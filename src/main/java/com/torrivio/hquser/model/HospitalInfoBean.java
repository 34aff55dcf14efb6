package com.torrivio.hquser.model;

/**
 * 医院院区
 */
public class HospitalInfoBean {
}
