/*
 * A date that has number sources, with its weekday derived from clinic_date by
 * TimeUtils.getWeekDay.
 */
package com.torrivio.hquser.model;

import appframe.utils.TimeUtils;

import java.io.Serializable;

/**
 * 有号源的一个日期
 */
public class DepartmentScheduleSourceBean implements Serializable {
    // 就诊日期 yyyy-MM-dd
    public String clinic_date;

    /**
     * 就诊日期是星期几："一".."日"
     */
    public String getClinicWeekDay() {
        return TimeUtils.getWeekDay(clinic_date);
    }
}
