package com.torrivio.hquser.model;

/**
 * 孕检记录
 */
public class MotherBean {
}
