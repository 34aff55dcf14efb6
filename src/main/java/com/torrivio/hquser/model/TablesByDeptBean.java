package com.torrivio.hquser.model;

/**
 * 科室排班表
 */
public class TablesByDeptBean {
}
