package appframe.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class DateUtils {

    /**
     * Today plus offsetDays, as yyyy-MM-dd.
     */
    public static String getDateday(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Today as yyyy-MM-dd, the format of the server's clinic_date.
     */
    public static String getCurrentDate() {
        return getDateday(0);
    }
}
