package com.torrivio.hquser.model;

/**
 * 体检明细项
 */
public class PhysicalDetailInfoBean {
}
