package com.evriren.util;

/**
 * Base64 text of images sent to the server.
 */
public class Base64 {

    /**
     * The bytes as one line of Base64 (no line breaks).
     */
    public static String getBase64(byte[] data) {
        if (data == null) {
            return "";
        }
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * As android.util.Base64.encodeToString, with its flags.
     */
    public static String encodeToString(byte[] data, int flags) {
        return android.util.Base64.encodeToString(data, flags);
    }
}
