/*
 * Wraps one shared Gson instance so the SDK and the app serialize and parse with the same default
 * settings.
 */
package com.fentaza.dm.http;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * One Gson for the SDK and the app.
 */
public class JsonUtils {
    /**
     * Also used directly to parse JsonElement trees, which the wrappers don't cover.
     */
    public static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
