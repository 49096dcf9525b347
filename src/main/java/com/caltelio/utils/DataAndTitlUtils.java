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
}
