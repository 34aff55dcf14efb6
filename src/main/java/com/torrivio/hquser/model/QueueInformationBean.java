package com.torrivio.hquser.model;

/**
 * 排队信息
 */
public class QueueInformationBean {
    // 队列
    public String queue_type;
    // 日期
    public String date;
    // 当前号
    public String nownum;
    // 等候人数
    public String waiting_person;
    // 更新时间
    public String updateTime;
}
