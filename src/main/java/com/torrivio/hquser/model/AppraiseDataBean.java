package com.torrivio.hquser.model;

/**
 * 评价模板
 */
public class AppraiseDataBean {
}
