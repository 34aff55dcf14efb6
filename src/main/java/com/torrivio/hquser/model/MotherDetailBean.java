package com.torrivio.hquser.model;

/**
 * 孕检提醒
 */
public class MotherDetailBean {
}
