package com.torrivio.hquser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 体检套餐列表或套餐详情
 */
public class MedicalBean implements Serializable {
    // 套餐
    public List<MedicalExamBean> list;
    // 套餐名称
    public String package_name;
    // 套餐包含的项目
    public List<String> details;
    // 就诊人id
    public String patient_id;
    // 婚否
    public String marriage;
    // 院区id
    public String hospital_area_id;
}
