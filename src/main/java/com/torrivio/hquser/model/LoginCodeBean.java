package com.torrivio.hquser.model;

/**
 * 验证码登录结果
 */
public class LoginCodeBean {
}
