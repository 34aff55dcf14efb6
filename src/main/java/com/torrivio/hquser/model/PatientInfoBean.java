package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 就诊人
 */
public class PatientInfoBean implements Serializable {
    // 就诊人id
    public String patient_id;
    // 姓名
    public String real_name;
    // 身份证号
    public String id_card;
    // 手机号
    public String phone;
    // 就诊卡号
    public String patient_card;
    // 与本人关系
    public String relationship;
    // 是否默认就诊人
    public boolean is_default;
    // 病历号
    public String his_no;
    // 性别
    public String gender;
    // 婚否
    public String marriage;
}
