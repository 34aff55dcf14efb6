package com.torrivio.hquser.model;

import java.io.Serializable;

/**
 * 门诊费用明细行
 */
public class OutpatientPayRecordDetailBean implements Serializable {
}
