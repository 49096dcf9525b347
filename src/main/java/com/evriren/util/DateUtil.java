package com.evriren.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具: formatting dates and reading "yyyy-MM-dd" texts.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * The date in the given pattern, e.g. "yyyy-MM-dd", "yyyy-MM", "yyyy-MM-dd HH:mm:ss".
     */
    public static String datechange(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * True when start ("yyyy-MM-dd") is not after end; false when either can't be read.
     */
    public static boolean compareDate(String start, String end) {
        Date startDate = parseDay(start);
        Date endDate = parseDay(end);
        return startDate != null && endDate != null && !startDate.after(endDate);
    }

    /**
     * The day of month of a "yyyy-MM-dd" date, 0 when it can't be read.
     */
    public static int StrToDay(String dateStr) {
        Date date = parseDay(dateStr);
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * The weekday of a "yyyy-MM-dd" date, e.g. "星期一"; "" when it can't be read.
     */
    public static String dateToWeek(String dateStr) {
        Date date = parseDay(dateStr);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private static Date parseDay(String dateStr) {
        if (dateStr == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(dateStr.trim());
        } catch (ParseException e) {
            return null;
        }
    }
}
