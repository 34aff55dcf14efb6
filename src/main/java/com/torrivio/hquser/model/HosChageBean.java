package com.torrivio.hquser.model;

/**
 * 收费项目
 */
public class HosChageBean {
}
