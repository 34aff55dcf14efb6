package com.torrivio.hquser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 科室分类，带其下的科室列表
 */
public class DepartmentCategory implements Serializable {
    // 分类名称
    public String category_name;
    // 分类下的科室
    public List<DepartmentInfoBean> departmentList;
    // 院区id
    public String hospital_area_id;
    // 排队查询参数
    public String params;
}
