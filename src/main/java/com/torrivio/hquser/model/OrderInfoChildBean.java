package com.torrivio.hquser.model;

import java.util.List;

/**
 * 一个已付订单的明细
 */
public class OrderInfoChildBean {
    // 明细行
    public List<OrderInfoBean> list;
}
