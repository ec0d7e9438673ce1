/*
 * Registers the sales channel when the platform has channels, then posts one notification. It has
 * the app name as its title and the text both as its line and expanded in big-text style. It
 * always uses one ID, so a new call replaces the previous notification instead of adding another.
 * On Android 8 and later the channel governs sound and vibration; before that the builder's own
 * sound and pattern apply.
 */
package com.bratevan.ensales.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.MainActivity;

/**
 * Posts the app's sales notification; a tap opens the app.
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "ensales_sales";
    private static final int NOTIFICATION_ID = 1;
    /**
     * Vibration timings in milliseconds: no delay, vibrate 300, pause 200, vibrate 300.
     */
    private static final long[] VIBRATION_PATTERN = {0, 300, 200, 300};

    public static void showNotification(Context context, String text, boolean vibrate, Uri sound) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's sound and vibration are fixed once it exists; later calls change nothing.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel), NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableVibration(vibrate);
            channel.setSound(sound, new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            manager.createNotificationChannel(channel);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across calls.
        PendingIntent openApp = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.envato_icon)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setSound(sound)
                .setContentIntent(openApp)
                .setAutoCancel(true);
        // Builder vibration is added only when asked for.
        if (vibrate) builder.setVibrate(VIBRATION_PATTERN);
        manager.notify(NOTIFICATION_ID, builder.build());
    }
}
