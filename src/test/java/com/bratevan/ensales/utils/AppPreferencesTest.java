package com.bratevan.ensales.utils;

import android.provider.Settings;

import com.bratevan.ensales.AppTest;

import org.junit.Test;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AppPreferencesTest extends AppTest {

    @Test
    public void defaultsAreWhatUsersGet() {
        AppPreferences preferences = new AppPreferences(app);
        assertEquals("", preferences.getString("refresh_token"));
        assertEquals(0, preferences.getLong("last_refresh_timestamp"));
        assertFalse(preferences.isPremiumStatus());
        assertTrue(preferences.isUseNotifications());
        assertTrue(preferences.isUseVibration());
        assertEquals(Settings.System.DEFAULT_NOTIFICATION_URI.toString(), preferences.getRigtone());
        assertEquals(TimeUnit.MINUTES.toMillis(15), preferences.getUpdateTimeout());
    }
}
