package com.torrivio.hquser.model;

/**
 * 用户名是否已有就诊人
 */
public class IsExistsBean {
}
