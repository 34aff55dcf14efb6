package com.torrivio.hquser.model;

/**
 * 资讯
 */
public class NewsBean {
}
