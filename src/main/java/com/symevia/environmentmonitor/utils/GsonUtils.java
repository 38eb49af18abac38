package com.symevia.environmentmonitor.utils;

import com.google.gson.Gson;

/**
 * JSON conversion with one shared Gson instance.
 */
public class GsonUtils {

    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null json gives null; malformed text throws JsonSyntaxException.
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    /**
     * A null object gives the string "null".
     */
    public static String objectToJson(Object object) {
        return GSON.toJson(object);
    }
}
