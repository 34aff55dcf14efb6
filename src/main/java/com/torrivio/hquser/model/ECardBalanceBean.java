package com.torrivio.hquser.model;

/**
 * 电子卡余额
 */
public class ECardBalanceBean {
}
