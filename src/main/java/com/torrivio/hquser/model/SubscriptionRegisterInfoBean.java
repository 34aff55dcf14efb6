package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 一条预约或挂号记录。type 为 "1" 时是预约，"2" 时是挂号；挂号记录的 id 与 register_id 相同。
 */
public class SubscriptionRegisterInfoBean implements Serializable {
    public String id;
    // 1 预约，2 挂号
    public String type;
    // 预约id
    public String subscription_id;
    // 挂号id
    public String register_id;
    // 状态
    public String status;
    // 挂号状态
    public String reg_status;
    // 诊查费
    public String sub_diagnostic_fee;
    // 就诊人id
    public String patient_id;
    // 就诊人姓名
    public String real_name;
    // 身份证号
    public String id_card;
    // 就诊卡号
    public String patient_card;
    // 院区id
    public String hospital_area_id;
    // 就诊日期 yyyy-MM-dd
    public String clinic_date;
    // 就诊时段
    public String clinic_time;
    // 就诊时间
    public String visit_time;
    // 门诊类型
    public String clinic_type;
    // 挂号类型
    public String registration_type;
    // 医生姓名
    public String doctor_name;
    // 医生编码
    public String doctor_code;
    // 医生id
    public String doctor_id;
    // 号源号
    public String source_no;
    // 号序
    public String source_order;
    // 排班id
    public String schedule_id;
    // 挂号地址
    public String registration_address;
    // 科室id
    public String department_id;
    // 科室名称
    public String department_name;
    // 科室地址
    public String department_address;
    // 就诊地址
    public String clinic_address;
    // HIS单号
    public String his_id;
    // 更新时间
    public String update_date;
    // 创建时间
    public String create_date;
}
