package com.torrivio.hquser.model;

/**
 * 院区
 */
public class HospitalAreas {
    // 院区名称
    public String area_name;
    // 地址
    public String hospital_addr;
    // 电话
    public String telephone;
    // 交通
    public String hospital_traffic;
}
