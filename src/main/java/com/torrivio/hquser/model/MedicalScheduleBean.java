package com.torrivio.hquser.model;

/**
 * 一个可约日期
 */
public class MedicalScheduleBean {
    // 日期 yyyy-MM-dd
    public String schedule_date;
    // 号源id
    public String source_id;
    // 剩余号数，"0" 已满
    public String source_num;
    // 是否选中，仅界面用
    public boolean isSelect;
}
