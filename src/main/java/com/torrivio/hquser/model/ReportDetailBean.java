package com.torrivio.hquser.model;

/**
 * 报告详情
 */
public class ReportDetailBean {
}
