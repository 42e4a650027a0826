package com.fentaza.dm.common;

import android.util.Log;

/**
 * Debug log of the SDK, under the tag "DM".
 */
public class Logger {
    private static final String TAG = "DM";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
