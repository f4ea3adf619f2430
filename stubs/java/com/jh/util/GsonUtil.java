/*
 * Each method delegates to one shared, default-configured Gson.
 */
package com.jh.util;

import com.google.gson.Gson;

/**
 * Stand-in for the platform's JSON helper, on Gson.
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static String format(Object object) {
        return gson.toJson(object);
    }

    public static <T> T parseMessage(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
