package com.torrivio.hquser.model;

import java.util.List;

/**
 * 按身份查到的病历号
 */
public class MedicalNaBean {
    // 病历号列表
    public List<String> list;
}
