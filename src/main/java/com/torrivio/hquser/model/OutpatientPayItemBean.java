package com.torrivio.hquser.model;

import java.util.List;

/**
 * 门诊待缴费记录
 */
public class OutpatientPayItemBean {
    // 待缴费项
    public List<OutpatientPayRecordDetailItemBean> list;
}
