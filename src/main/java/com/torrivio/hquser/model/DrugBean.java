package com.torrivio.hquser.model;

/**
 * 药品或医技项目
 */
public class DrugBean {
}
