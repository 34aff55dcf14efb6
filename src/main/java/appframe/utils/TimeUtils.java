package appframe.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * Today as yyyy-MM-dd, the format of the server's clinic_date.
     */
    public static String getCurrentDate() {
        return dateToStr(new Date());
    }

    /**
     * The weekday of a yyyy-MM-dd date as one character: "一" to "六" for Monday to Saturday,
     * "日" for Sunday.
     */
    public static String getWeekDay(String date) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format().parse(date));
        } catch (ParseException e) {
            throw new IllegalArgumentException(date, e);
        }
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * Now plus the given number of days.
     */
    public static Date addDay(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String dateToStr(Date date) {
        return format().format(date);
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    }
}
