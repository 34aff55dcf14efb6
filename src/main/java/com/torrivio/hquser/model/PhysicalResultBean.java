package com.torrivio.hquser.model;

import java.util.List;

/**
 * 体检报告总检结果
 */
public class PhysicalResultBean {
    // 体检项目
    public String item_name;
    // 姓名
    public String real_name;
    // 年龄
    public String age;
    // 性别
    public String gender;
    // 体检日期
    public String check_date;
    // 主检医生
    public String chiefDoctor;
    // 结论
    public String conclusion;
    // 各项结果，随 Intent 传递
    public List<PhysicalDetailInfoBean> itemList;
}
