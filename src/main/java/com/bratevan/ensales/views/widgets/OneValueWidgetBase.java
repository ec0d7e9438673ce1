/*
 * Draws and refreshes home screen widgets that show account balance and sales counts. redrawWidget
 * reads cached figures from the EnvatoDataModel singleton, picks a layout by the widget's reported
 * width, and fills it in. It also attaches two click actions: one opens MainActivity, and the
 * other sends ACTION_WIDGET_REFRESH back to this receiver. onReceive either redraws every instance
 * of the receiving class from cached data or calls updateWidgets, which asks EnSalesSyncJob for an
 * immediate sync. Both paths do nothing unless AppPreferences reports premium status.
 */
package com.bratevan.ensales.views.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.MainActivity;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.services.EnSalesSyncJob;
import com.bratevan.ensales.utils.AppPreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

public class OneValueWidgetBase extends AppWidgetProvider {
    /**
     * The refresh button broadcasts this action, and onReceive matches it.
     */
    public static final String ACTION_WIDGET_REFRESH = "com.bratevan.ensales.widgets.ACTION_WIDGET_REFRESH";
    private final static String APP_TAG = "EnSales";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        Crashlytics.log(Log.INFO, APP_TAG, "Widget onUpdate() id: " + Arrays.toString(appWidgetIds));
        // This only redraws from data already held by EnvatoDataModel and does not start a sync.
        for (int widgetID : appWidgetIds) redrawWidget(context, appWidgetManager, widgetID);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first so the standard widget broadcasts still reach onUpdate, onEnabled and
        // the other callbacks. The custom action is handled afterwards.
        super.onReceive(context, intent);
        if (ACTION_WIDGET_REFRESH.equals(intent.getAction())) {
            Crashlytics.log(Log.INFO, APP_TAG, "Widget gets ACTION_WIDGET_REFRESH");
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // getClass() rather than a fixed class means a subclass receiver collects only its own
            // widget ids.
            ComponentName thisAppWidget = new ComponentName(context, getClass());
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);
            boolean bJustRedraw = intent.getBooleanExtra("just_redraw", false);
            // silent_mode defaults to true when the extra is absent, so toasts stay hidden unless
            // the sender passes false, as the refresh button does.
            boolean omitLoadingAnimations = intent.getBooleanExtra("silent_mode", true);
            Log.d(APP_TAG, "just_redraw is " + bJustRedraw);
            Log.d(APP_TAG, "silent_mode is " + omitLoadingAnimations);
            if (bJustRedraw) {
                for (int widgetID : appWidgetIds) redrawWidget(context, appWidgetManager, widgetID);
            } else {
                updateWidgets(context, omitLoadingAnimations);
            }
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        Crashlytics.log(Log.INFO, APP_TAG, "Start job on widget enabled");
        // A sync job is scheduled when the first instance of this widget is placed.
        EnSalesSyncJob.scheduleJob(context);
    }

    @Override
    public void onDisabled(Context context) {
        Crashlytics.log(Log.INFO, APP_TAG, "Widget deleted. Refresh necessity of running jobs");
        // This is called when the last instance is removed, so scheduleJob runs again with no
        // widgets left.
        EnSalesSyncJob.scheduleJob(context);
        super.onDisabled(context);
    }

    static void showToast(Context context, String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }

    /**
     * When fOmitToast is true, no toast is shown on either branch. A non-premium call returns
     * before any job is scheduled.
     */
    static void updateWidgets(Context context, boolean fOmitToast) {
        Log.d(APP_TAG, "Update widgets");
        if (!(new AppPreferences(context)).isPremiumStatus()) {
            if (!fOmitToast) showToast(context, context.getResources().getString(R.string.widget_needs_support));
            Crashlytics.log(Log.ERROR, APP_TAG, "Update widget without premium status");
            return;
        }
        if (!fOmitToast) showToast(context, context.getResources().getString(R.string.widget_refresh_started));
        // No redraw happens here; fresh figures reach the widget only through the sync job.
        EnSalesSyncJob.scheduleJobImmediately();
    }

    @SuppressWarnings("deprecation")
    static void redrawWidget(Context context, AppWidgetManager appWidgetManager, int widgetID) {
        // Without premium status, the widget keeps whatever views it last received.
        if (!(new AppPreferences(context)).isPremiumStatus()) {
            Crashlytics.log(Log.ERROR, APP_TAG, "Redraw widget without premium status");
            return;
        }
        EnvatoDataModel envatoDataModel = EnvatoDataModel.getInstance(context);
        String currentValueString = envatoDataModel.getBasicAccountInformation().getBalance();
        String totalSalesString = envatoDataModel.getBasicAccountInformation().getSalesCount();
        String todaySalesCountString = String.valueOf(envatoDataModel.getBasicAccountInformation().getSalesToday());
        String weekSalesCountString = String.valueOf(envatoDataModel.getBasicAccountInformation().getSalesThisWeek());
        String monthSalesCountString = String.valueOf(envatoDataModel.getBasicAccountInformation().getSalesThisMonth());

        // All spaces are removed from the balance, so "1 234.50" is shown as "1234.50".
        currentValueString = currentValueString.replace(" ", "");
        RemoteViews remoteViews;
        // Size options exist only from Jelly Bean on. Older devices always get the 2x1 layout with
        // only the update time and click actions filled in.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            Bundle widgetOptions = appWidgetManager.getAppWidgetOptions(widgetID);
            int min_w = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            int max_w = widgetOptions.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            Log.i(APP_TAG, "min_w: " + min_w + " max_w: " + max_w);
            // The first threshold that either width falls below picks the layout. For example, min
            // 180 and max 250 fail the 100 test but pass 180 < 200, giving 2x1. Only when both
            // widths are at least 300 is 4x1 used.
            if (min_w < 100 || max_w < 100) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_1x1);
                remoteViews.setTextViewText(R.id.widget_text, currentValueString);
            } else if (min_w < 200 || max_w < 200) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_2x1);
                remoteViews.setTextViewText(R.id.widget_text, currentValueString);
                remoteViews.setTextViewText(R.id.widget_today_sales, todaySalesCountString);
                remoteViews.setTextViewText(R.id.widget_this_week_sales, weekSalesCountString);
            } else if (min_w < 300 || max_w < 300) {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_3x1);
                remoteViews.setTextViewText(R.id.widget_text_1, totalSalesString);
                remoteViews.setTextViewText(R.id.widget_text_2, currentValueString);
                remoteViews.setTextViewText(R.id.widget_this_week_sales, weekSalesCountString);
                remoteViews.setTextViewText(R.id.widget_this_month_sales, monthSalesCountString);
            } else {
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_4x1);
                remoteViews.setTextViewText(R.id.widget_text_1, todaySalesCountString);
                remoteViews.setTextViewText(R.id.widget_text_2, totalSalesString);
                remoteViews.setTextViewText(R.id.widget_text_3, currentValueString);
                remoteViews.setTextViewText(R.id.widget_this_week_sales, weekSalesCountString);
                remoteViews.setTextViewText(R.id.widget_this_month_sales, monthSalesCountString);
            }
        } else {
            remoteViews = new RemoteViews(context.getPackageName(), R.layout.app_widget_2x1);
        }
        // The time is formatted as hours:minutes in the device locale, showing when this redraw
        // happened.
        String updateTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        remoteViews.setTextViewText(R.id.widget_update_time, updateTime);

        Intent openEnSalesIntent = new Intent(context, MainActivity.class);
        PendingIntent pendingIntentOpen = PendingIntent.getActivity(context, 0, openEnSalesIntent, 0);

        Intent widgetIntent = new Intent(context, OneValueWidgetBase.class);
        widgetIntent.setAction(ACTION_WIDGET_REFRESH);
        widgetIntent.putExtra("just_redraw", false);
        widgetIntent.putExtra("silent_mode", false);
        // The path segment is the constant 1, not widgetID, so every instance shares one broadcast
        // PendingIntent. The receiver refreshes all instances anyway.
        widgetIntent.setData(Uri.withAppendedPath(Uri.parse("droidln://widget/id/"), String.valueOf(1)));
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, widgetIntent, 0);

        // A tap anywhere on the layout opens MainActivity. The refresh button sends the broadcast
        // with just_redraw and silent_mode set to false, which starts a sync with toasts.
        remoteViews.setOnClickPendingIntent(R.id.app_widget_layout, pendingIntentOpen);
        remoteViews.setOnClickPendingIntent(R.id.widget_refresh_button, pendingIntent);

        Log.d(APP_TAG, "Widget " + widgetID + " updated at " + DateFormat.getDateTimeInstance().format(new Date()) + ", new value is " + currentValueString);
        appWidgetManager.updateAppWidget(widgetID, remoteViews);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        Log.i(APP_TAG, "Widget resized");
        // Redrawing on resize lets the layout choice follow the new width.
        redrawWidget(context, appWidgetManager, appWidgetId);
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }
}
