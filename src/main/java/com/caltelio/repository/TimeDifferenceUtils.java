/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp into a label giving its age relative to now. getOverTime
 * asks getTimeDifferencu for a day count and labels it in days when under 30; otherwise it asks
 * getDifferMonth for a month count. Both compare against the current time formatted by getDqSfm.
 * If a string fails to parse, the stack trace is printed and that calendar keeps the current
 * instant.
 */
package com.caltelio.repository;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述：时间差
 */

public class TimeDifferenceUtils {
    /**
     * 时间间隔：给定时间与当前时间相差天数
     *
     * @param beginDate
     * @return
     */
    public static int getTimeDifferencu(String beginDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar beginCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        try {
            beginCalendar.setTime(sdf.parse(beginDate));
            // Parsing the formatted current time drops milliseconds, so both sides have
            // whole-second precision.
            endCalendar.setTime(sdf.parse(getDqSfm()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //上面的代码将beginDate和当前时间转换成了Calendar类型

        long beginTime = beginCalendar.getTime().getTime();//用getTime()方法，先将Calendar类型转换为Date类型，然后再用getTime()方法转换成毫秒
        long endTime = endCalendar.getTime().getTime();
        // Integer division truncates, e.g. 36 hours gives 1. A timestamp in the future gives a
        // negative count.
        int betweenDays = (int) ((endTime - beginTime) / (1000 * 60 * 60 * 24));
        endCalendar.add(Calendar.DAY_OF_MONTH, -betweenDays);
        // Steps back by the counted days plus one. If that lands on the start's day of month, the
        // span crossed midnight and one day is added. E.g. starting at 23:00 yesterday with now at
        // 01:00 gives 0 days, stepping back one day matches, and the result is 1. Starting at
        // 10:00 today with now at 12:00 does not match, and the result is 0.
        endCalendar.add(Calendar.DAY_OF_MONTH, -1);

        //回退后的日与起始日相同则多算一天
        if (beginCalendar.get(Calendar.DAY_OF_MONTH) == endCalendar.get(Calendar.DAY_OF_MONTH)) {
            betweenDays = betweenDays + 1;
        } else {
            betweenDays = betweenDays + 0;
        }
        return betweenDays;
    }

    /**
     * 时间间隔：给定时间与当前时间相差月数
     *
     * @param fromDate
     * @return
     */
    public static long getDifferMonth(String fromDate) {
        String dateFormat = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar fromDateCal = Calendar.getInstance();
        Calendar toDateCal=Calendar.getInstance();
        try {
            fromDateCal.setTime(sdf.parse(fromDate));
            toDateCal.setTime(sdf.parse(getDqSfm()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long differMonth=0;
        int fromYear =fromDateCal.get(Calendar.YEAR);
        int toYear=toDateCal.get(Calendar.YEAR);
        if(fromYear==toYear){
            // Same year: absolute difference of the month fields; days within the month are
            // ignored.
            differMonth=Math.abs(fromDateCal.get(Calendar.MONTH)-toDateCal.get(Calendar.MONTH));
        }else{
            // Different years: months left after the start month, plus the current month number,
            // plus 12 for each full year between. E.g. from November (MONTH 10) to February (MONTH
            // 1) of the next year: 1 + 2 + 0 = 3.
            int fm=12-(fromDateCal.get(Calendar.MONTH) + 1);
            int tm=toDateCal.get(Calendar.MONTH) + 1;
            differMonth=fm+tm+Math.abs(toYear-fromYear-1)*12;
        }
        return differMonth;
    }

    /**
     * 返回当前系统时间 格式：yyyy-MM-dd HH:mm:ss
     *
     * @return
     */
    public static String getDqSfm() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }

    public static String getOverTime(String time) {
        String differTime;
        int timeDifferencu = TimeDifferenceUtils.getTimeDifferencu(time);

        // Spans of 30 days or more switch to months, e.g. 45 days gives the month count from
        // getDifferMonth.
        if (timeDifferencu < 30) {
            differTime= timeDifferencu + "天前";
        } else {
            long differMonth = TimeDifferenceUtils.getDifferMonth(time);
            differTime = differMonth + "月前";
        }
        return differTime;
    }
}
