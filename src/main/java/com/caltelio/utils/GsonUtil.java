package com.caltelio.utils;

import com.google.gson.Gson;

/**
 * Replies into beans and beans into JSON.
 */
public class GsonUtil {

    private static final Gson gson = new Gson();

    public static <T> T getResponse(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
