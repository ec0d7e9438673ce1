package com.bratevan.ensales.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.concurrent.TimeUnit;

/**
 * The app's settings and saved state, kept in one SharedPreferences file. Unset strings read as
 * "" and unset numbers as 0.
 */
public class AppPreferences {
    private static final String PREFERENCES_NAME = "ensales_preferences";
    private static final String KEY_PREMIUM_STATUS = "premium_status";
    private static final String KEY_USE_NOTIFICATIONS = "use_notifications";
    private static final String KEY_RINGTONE = "notification_ringtone";
    private static final String KEY_USE_VIBRATION = "use_vibration";
    private static final String KEY_UPDATE_TIMEOUT = "update_timeout";

    private final SharedPreferences mPreferences;

    public AppPreferences(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public void setString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public long getLong(String key) {
        return mPreferences.getLong(key, 0);
    }

    public void setLong(String key, long value) {
        mPreferences.edit().putLong(key, value).apply();
    }

    public boolean isPremiumStatus() {
        return mPreferences.getBoolean(KEY_PREMIUM_STATUS, false);
    }

    public void setPremiumStatus(boolean premium) {
        mPreferences.edit().putBoolean(KEY_PREMIUM_STATUS, premium).apply();
    }

    /** Nothing in the app turns notifications off, so they are on unless the setting says so. */
    public boolean isUseNotifications() {
        return mPreferences.getBoolean(KEY_USE_NOTIFICATIONS, true);
    }

    /** The notification sound as a URI string, the system's default notification sound if unset. */
    public String getRigtone() {
        return mPreferences.getString(KEY_RINGTONE, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
    }

    public boolean isUseVibration() {
        return mPreferences.getBoolean(KEY_USE_VIBRATION, true);
    }

    /** The periodic sync interval in milliseconds; 15 minutes is the shortest android-job runs. */
    public long getUpdateTimeout() {
        return mPreferences.getLong(KEY_UPDATE_TIMEOUT, TimeUnit.MINUTES.toMillis(15));
    }
}
