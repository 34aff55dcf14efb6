package com.torrivio.hquser.model;

/**
 * 满意度问卷
 */
public class SatisfactionBean {
    // 问卷名称
    public String pname;
    // 说明
    public String description;
    // 问卷地址
    public String request_url;
}
