package com.torrivio.hquser.model;

/**
 * 用户资料，也是修改资料的请求体
 */
public class UserInfoBean {
    // 昵称
    public String user_nick;
    // 用户名
    public String user_name;
    // 头像地址
    public String head_pic;
}
