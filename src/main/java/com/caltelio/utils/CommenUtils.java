package com.caltelio.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Small helpers shared by the screens: phone, SMS and mail intents, date texts and the number
 * texts of the analysis screens.
 */
public class CommenUtils {

    private static final String DATE = "yyyy-MM-dd";
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm";

    /**
     * Opens the dialer with the number filled in (no CALL_PHONE permission is needed).
     */
    public static void callPhone(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (phone == null ? "" : phone))));
    }

    /**
     * Opens the SMS app addressed to the number.
     */
    public static void sendSMS(Context context, String phone) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (phone == null ? "" : phone))));
    }

    /**
     * Opens the mail app addressed to the given address.
     */
    public static void sendEmail(Context context, String email) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (email == null ? "" : email))));
    }

    private static void start(Context context, Intent intent) {
        try {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showTextToast(context, "没有可以处理的应用");
        }
    }

    /**
     * A picked date as "yyyy-MM-dd".
     */
    public static String getTime(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * A date picked in the date popup, as "yyyy-MM-dd"; it is sent as timeType and shown as label.
     */
    public static String getTime2(Date date) {
        return new SimpleDateFormat(DATE, Locale.CHINA).format(date);
    }

    /**
     * True when start ("yyyy-MM-dd") lies after end. Unreadable dates count as not bigger.
     */
    public static boolean isDateOneBigger(String start, String end) {
        return isBigger(start, end, DATE);
    }

    /**
     * The same as isDateOneBigger for "yyyy-MM-dd HH:mm".
     */
    public static boolean isDateOneBigger2(String start, String end) {
        return isBigger(start, end, DATE_TIME);
    }

    private static boolean isBigger(String start, String end, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            Date d1 = format.parse(start);
            Date d2 = format.parse(end);
            return d1.getTime() > d2.getTime();
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }

    /**
     * True when the attachment url ends with an image extension.
     */
    public static boolean isImageFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String path = url.toLowerCase(Locale.US);
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        return path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png")
                || path.endsWith(".gif") || path.endsWith(".bmp") || path.endsWith(".webp");
    }

    /**
     * A percent value (already in percent, e.g. "62.29") as label text "62.29%".
     */
    public static String getHyFx(String value) {
        if (TextUtils.isEmpty(value)) {
            return "0%";
        }
        String v = value.trim();
        return v.endsWith("%") ? v : v + "%";
    }

    /**
     * A percent value as a whole number for a progress bar of max 100.
     */
    public static int getHyFxInt(String value) {
        return Math.round(parse(value));
    }

    /**
     * A percent value ("16") as the float of a pie slice.
     */
    public static float getPieFloat(String pct) {
        return parse(pct);
    }

    /**
     * A target value ("9921000") as an int for a progress bar whose max is the largest entry.
     */
    public static int getPieFloat_2(String targetVal) {
        return (int) Math.round(parseDouble(targetVal));
    }

    /**
     * A rate as percent text: "0.85" gives "85%", "85" and "85%" give "85%".
     */
    public static String getBfb(String targetVal) {
        float percent = getFloatNumber(targetVal) * 100f;
        if (percent == Math.round(percent)) {
            return Math.round(percent) + "%";
        }
        return String.format(Locale.US, "%.2f", percent) + "%";
    }

    /**
     * A rate as a fraction 0..1: "0.85", "85" and "85%" all give 0.85.
     */
    public static float getFloatNumber(String targetVal) {
        float v = parse(targetVal);
        if ((targetVal != null && targetVal.contains("%")) || v > 1f) {
            v = v / 100f;
        }
        return Math.max(0f, Math.min(1f, v));
    }

    private static float parse(String value) {
        return (float) parseDouble(value);
    }

    /**
     * Reads the number in a text, ignoring units and signs around it; 0 when there is none.
     */
    private static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        String number = value.replaceAll("[^0-9.\\-]", "");
        try {
            return Double.parseDouble(number);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The largest value of the three chart series, the top of the Y axis; 0 when all are empty.
     */
    public static float getMaxValue(java.util.List<Float> a, java.util.List<Float> b, java.util.List<Float> c) {
        float max = 0f;
        for (java.util.List<Float> series : java.util.Arrays.asList(a, b, c)) {
            if (series == null) {
                continue;
            }
            for (Float v : series) {
                if (v != null && v > max) {
                    max = v;
                }
            }
        }
        return max;
    }

    /**
     * The date part of a time such as "2018-06-01 10:20:30" for a list row; a shorter text stays
     * as it is.
     */
    public static String getSubText(String createTime) {
        if (TextUtils.isEmpty(createTime) || createTime.length() <= 10) {
            return createTime;
        }
        return createTime.substring(0, 10);
    }
}
