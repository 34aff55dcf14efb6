package com.torrivio.hquser.model;

/**
 * 住院缴费记录
 */
public class PatientExpenseBean {
}
