package com.torrivio.hquser.model;

import java.util.List;

/**
 * 体检报告一个科室的明细
 */
public class PhysicalDetailBean {
    // 科室名称
    public String dept_name;
    // 明细项
    public List<PhysicalDetailInfoBean> typedetailList;
}
