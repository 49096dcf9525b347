package com.caltelio.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dates for the quick time filters ("近7天", "近30天" ...), in the pickers' "yyyy-MM-dd".
 */
public class DataAndTitlUtils {

    /**
     * The date the given number of days before today.
     */
    public static String getPastDate(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }

    /**
     * Today's date.
     */
    public static String getToDay() {
        return getPastDate(0);
    }

    /**
     * The clock time now, for the punch buttons' running clocks.
     */
    public static String getSFFFFF() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(Calendar.getInstance().getTime());
    }

    /**
     * Today's date with its weekday, after the given prefix: the punch screen's date header.
     */
    public static String getBkTime(String prefix) {
        return prefix + new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(Calendar.getInstance().getTime());
    }
}
