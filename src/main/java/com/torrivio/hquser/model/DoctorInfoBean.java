package com.torrivio.hquser.model;

/**
 * 医生
 */
public class DoctorInfoBean {
    // 职称
    public String cli_job_title;
}
