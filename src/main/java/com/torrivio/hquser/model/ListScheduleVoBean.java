package com.torrivio.hquser.model;

/**
 * 排班列表项
 */
public class ListScheduleVoBean {
}
