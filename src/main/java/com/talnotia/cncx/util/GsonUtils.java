/*
 * Parses JSON into a given class with one shared Gson instance; null input returns null.
 */
package com.talnotia.cncx.util;

import com.google.gson.Gson;

public class GsonUtils {

    private static final Gson mGson = new Gson();

    public static <T> T getGsonBean(String json, Class<T> cls) {
        return mGson.fromJson(json, cls);
    }
}
