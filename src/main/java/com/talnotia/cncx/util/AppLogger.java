/*
 * Writes error-level messages to the Android log under one fixed tag.
 */
package com.talnotia.cncx.util;

import android.util.Log;

public class AppLogger {

    private static final String TAG = "cncx";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
