package com.torrivio.hquser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一笔门诊缴费及其费用明细
 */
public class OutpatientPayRecordDetailItemBean implements Serializable {
    // 就诊id
    public String visit_id;
    // 金额
    public String order_amount;
    // 费用类型
    public String fee_type;
    // 费用明细
    public List<OutpatientPayRecordDetailBean> feeDetail;
}
