package appframe.utils;

public class DateUtils {

    /**
     * Today plus offsetDays, as yyyy-MM-dd.
     */
    public static String getDateday(int offsetDays) {
        return TimeUtils.dateToStr(TimeUtils.addDay(offsetDays));
    }

    /**
     * Today as yyyy-MM-dd, the format of the server's clinic_date.
     */
    public static String getCurrentDate() {
        return TimeUtils.getCurrentDate();
    }
}
