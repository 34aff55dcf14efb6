package com.torrivio.hquser.model;

/**
 * 医院信息
 */
public class WebsiteHospitalInfoBean {
    // 医院横幅图片地址
    public String hospital_logo;
}
