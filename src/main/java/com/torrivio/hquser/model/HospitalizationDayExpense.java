package com.torrivio.hquser.model;

/**
 * 住院日费用
 */
public class HospitalizationDayExpense {
}
