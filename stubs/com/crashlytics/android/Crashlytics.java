/*
 * Stand-in for Crashlytics (com.crashlytics.android.Crashlytics), a crash-reporting service that
 * can't be had here: every message and exception goes to android.util.Log instead of a report.
 */
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    private static final String TAG = "Crashlytics";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void log(int priority, String tag, String msg) {
        Log.println(priority, tag, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Logged exception", throwable);
    }
}
