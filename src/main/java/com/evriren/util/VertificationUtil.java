package com.evriren.util;

import java.util.regex.Pattern;

/**
 * 格式校验: mobile numbers and ICCID / access numbers.
 */
public class VertificationUtil {

    /** A mainland mobile number: 11 digits starting with 13-19. */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** An ICCID: 19 or 20 characters starting with 89. */
    private static final Pattern ICCID = Pattern.compile("^89[0-9A-Za-z]{17,18}$");
    /** An IoT access number: 11 to 13 digits. */
    private static final Pattern ACCESS_NUMBER = Pattern.compile("^\\d{11,13}$");

    public static boolean VerPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /**
     * An ICCID or an access number.
     */
    public static boolean VerIccIdNum(String num) {
        if (num == null) {
            return false;
        }
        String value = num.trim();
        return ICCID.matcher(value).matches() || ACCESS_NUMBER.matcher(value).matches();
    }
}
