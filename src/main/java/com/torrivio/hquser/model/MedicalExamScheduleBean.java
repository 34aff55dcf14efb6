package com.torrivio.hquser.model;

import java.util.List;

/**
 * 套餐的可约日期
 */
public class MedicalExamScheduleBean {
    // 可约日期
    public List<MedicalScheduleBean> list;
    // 价格
    public String price;
}
