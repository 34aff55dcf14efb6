package com.torrivio.hquser.model;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 有号源的一个日期
 */
public class DepartmentScheduleSourceBean implements Serializable {
    // 就诊日期 yyyy-MM-dd
    public String clinic_date;

    /**
     * 就诊日期是星期几："一".."日"，日期不合格式时为 ""
     */
    public String getClinicWeekDay() {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(clinic_date));
        } catch (ParseException e) {
            return "";
        }
        return String.valueOf("日一二三四五六".charAt(calendar.get(Calendar.DAY_OF_WEEK) - 1));
    }
}
