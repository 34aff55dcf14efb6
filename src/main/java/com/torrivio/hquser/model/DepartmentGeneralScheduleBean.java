/*
 * A general-clinic schedule with its daily slots. hasNum tells whether any slot has numbers left,
 * marked by have_number "1".
 */
package com.torrivio.hquser.model;

import java.io.Serializable;
import java.util.List;

/**
 * 普通门诊的一个排班
 */
public class DepartmentGeneralScheduleBean implements Serializable {
    // 排班名称
    public String schedule_name;
    // 各日排班
    public List<DepartmentCommonScheduleDetailBean> scheduleList;
    // 说明是否折叠显示，仅界面用
    public boolean shouldEllipsisSpecialty;

    /**
     * 是否有一天有号（have_number 为 "1"）
     */
    public boolean hasNum() {
        if (scheduleList == null) {
            return false;
        }
        for (DepartmentCommonScheduleDetailBean schedule : scheduleList) {
            // Comparing from the constant makes a null have_number count as no number instead of
            // throwing.
            if ("1".equals(schedule.have_number)) {
                return true;
            }
        }
        return false;
    }
}
