package com.torrivio.hquser.model;

/**
 * 科室详情
 */
public class DepartmentDetailInfo {
}
