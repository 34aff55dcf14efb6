package com.torrivio.hquser.model;

/**
 * 医生详情
 */
public class DoctorDetailInfo {
}
