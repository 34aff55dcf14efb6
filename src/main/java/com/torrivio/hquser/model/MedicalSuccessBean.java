package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 体检预约
 */
public class MedicalSuccessBean implements Serializable {
    // 预约id
    public String subscription_id;
    // 价格
    public String price;
    // 就诊人id
    public String patient_id;
    // 姓名
    public String patient_name;
    // 身份证号
    public String patient_id_card;
    // 性别
    public String patient_gender;
    // 手机号
    public String patient_phone;
    // 婚否
    public String marriage;
    // 院区id
    public String hospital_area_id;
    // 套餐名称
    public String package_name;
    // 体检日期
    public String schedule_date;
    // 星期
    public String week;
    // 上午/下午
    public String morning_afternoon;
    // 提交时间
    public String submit_time;
    // 状态
    public String status;
}
