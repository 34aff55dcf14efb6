package com.torrivio.hquser.model;

/**
 * 登录结果
 */
public class LoginInfoBean {
    // 会话令牌
    public String token;
}
