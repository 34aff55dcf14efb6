package com.torrivio.hquser.model;

/**
 * 排队提醒记录
 */
public class QueueUpBean {
}
