package com.torrivio.hquser.model;

/**
 * 排队提醒
 */
public class QueueAddBean {
}
