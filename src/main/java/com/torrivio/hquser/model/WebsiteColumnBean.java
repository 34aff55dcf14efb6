package com.torrivio.hquser.model;

/**
 * 资讯栏目
 */
public class WebsiteColumnBean {
}
