/*
 * Refreshes the shared data model in the background for premium users, then shows a sales
 * notification and redraws widgets. onRunJob checks premium status and, for periodic runs only, a
 * five-minute throttle. It records the old balance and sales count, registers the static listener,
 * calls update() and blocks on a static latch that the listener's callbacks release. The callbacks
 * write the result into a static field, which onRunJob returns after removing the listener.
 * scheduleJob and scheduleJobImmediately queue runs under the two tags, and scheduleJob cancels
 * the periodic job when neither notifications nor widgets need data.
 */
package com.bratevan.ensales.services;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.support.PersistableBundleCompat;
import com.bratevan.ensales.R;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.models.EnvatoDataModelNotification;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.NotificationHelper;
import com.bratevan.ensales.views.widgets.OneValueWidgetBase;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * This job is responsible for refreshing
 * envato data in background with premium
 */
public class EnSalesSyncJob extends Job {

    private static final String APP_TAG = "EnSales";
    private static final String JOB_LISTENER_TAG = "job";
    /**
     * Tag of the periodic job; scheduleJob replaces or cancels runs by it.
     */
    public static final String APP_JOB_TAG = "ensales_job_tag";
    /**
     * Tag of the one-off job, and also the extras key whose boolean tells onRunJob to skip the
     * throttle.
     */
    public static final String APP_IMMEDIATE_JOB_TAG = "ensales_immediate_job_tag";

    /**
     * Static so the static jobListener can reach them. A run makes a new latch before starting its
     * update, unless another run still waits on one: it then shares it, so that one refresh
     * releases both.
     */
    private static CountDownLatch countDownLatch;
    /**
     * Written only by the listener callbacks and read after the latch is released. onRefreshStart
     * resets it to FAILURE, so only onSalesLoaded in the same refresh can turn it into SUCCESS.
     */
    private static Job.Result updateStatus;

    @Override
    protected Job.Result onRunJob(Job.Params params) {
        AppPreferences appPreferences = new AppPreferences(getContext());

        // Returns before touching the data model, so no listener is registered for non-premium
        // users.
        if (!appPreferences.isPremiumStatus()) {
            Crashlytics.log(Log.ERROR, APP_TAG, "Need premium status to schedule alarm");
            return Result.FAILURE;
        }

        //a periodic run is skipped when data
        //was refreshed less than five minutes ago
        if (!params.getExtras().getBoolean(APP_IMMEDIATE_JOB_TAG, false)) {
            long lastUpdateTimestamp = appPreferences.getLong("last_refresh_timestamp");
            // Example: a refresh stored at 600000 ms and a run at 780000 give 180000, under
            // 300000, so the run fails; a run at 960000 goes on. Immediate runs carry true in
            // their extras and skip this check.
            if (System.currentTimeMillis() - lastUpdateTimestamp < TimeUnit.MINUTES.toMillis(5)) {
                Crashlytics.log(Log.ERROR, APP_TAG, "Too early to start periodic job. Last refresh: " + lastUpdateTimestamp + ", now: " + System.currentTimeMillis());
                return Result.FAILURE;
            }
        }

        EnvatoDataModel envatoDataModel = EnvatoDataModel.getInstance(getContext());

        // Signed out, update() starts no refresh, and nothing would release the latch below.
        if (!envatoDataModel.isInitialized()) {
            Crashlytics.log(Log.ERROR, APP_TAG, "Data model not initialized, can't refresh");
            return Result.FAILURE;
        }

        //save current envato data before update to check data updated
        int oldSalesCount = Integer.parseInt(envatoDataModel.getBasicAccountInformation().getSalesCount());
        String oldBallance = envatoDataModel.getBasicAccountInformation().getBalance();

        // The latch is released when the sales, the account information (with the balance) and
        // the user details (with the sales count) that the notification compares have loaded, or
        // at once by onRefreshFailed. The await below blocks the job thread until then, with no
        // timeout.
        if (countDownLatch == null || countDownLatch.getCount() == 0) countDownLatch = new CountDownLatch(3);
        // Registered before update() so that events raised during the refresh reach the listener.
        envatoDataModel.addListener(jobListener);
        envatoDataModel.update();

        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            // After an interruption the run goes on with whatever status the callbacks have set so
            // far.
            Crashlytics.log(Log.ERROR, APP_TAG, "Job failed to update envato data");
            Crashlytics.logException(e);
        }

        // The listener is static and would otherwise stay on the shared model, so later refreshes
        // would keep counting the latch down and rewriting updateStatus.
        envatoDataModel.removeListener(jobListener);

        // The timestamp is stored only on success, so a failed run does not hold back the next
        // periodic run.
        if (updateStatus == Result.SUCCESS) {

            try {
                // Caught so that a notification error does not skip the widget redraw and the
                // timestamp.
                makeNotification(getContext(), oldBallance, oldSalesCount);
            } catch (Exception e) {
                Crashlytics.log(Log.ERROR, APP_TAG, "Failed to make notification");
                Crashlytics.logException(e);
            }

            refreshWidget(getContext());

            appPreferences.setLong("last_refresh_timestamp", System.currentTimeMillis());
        }

        return updateStatus;
    }

    /**
     * Shared by every run; its callbacks are the only writers of updateStatus and the only code
     * that counts the latch down.
     */
    private static EnvatoDataModelNotification.EnvatoDataModelObserver jobListener = new EnvatoDataModelNotification.EnvatoDataModelObserver() {
        @Override
        public void onRefreshStart() {
            Crashlytics.log(Log.INFO, APP_TAG, "Job gets refresh start event");

            updateStatus = Result.FAILURE;
        }

        @Override
        public void onBasicAccountInformationLoaded() {
            countDownLatch.countDown();
        }

        @Override
        public void onSalesLoaded() {
            Crashlytics.log(Log.INFO, APP_TAG, "Job gets refresh stop event");

            updateStatus = Result.SUCCESS;
            // updateStatus is set before countDown, and the latch makes writes made before
            // countDown visible to the thread returning from await.
            countDownLatch.countDown();
        }

        @Override
        public void onRefreshFailed(boolean isInvalidUser) {
            Crashlytics.log(Log.INFO, APP_TAG, "Job gets refresh failed event");

            // The loop drains whatever count remains, from one to three, so await returns at once;
            // with two left after the account information loaded, it counts down twice.
            updateStatus = Result.FAILURE;
            while (countDownLatch.getCount() > 0) countDownLatch.countDown();
        }

        @Override
        public String tag() {
            return JOB_LISTENER_TAG;
        }
    };

    /**
     * Schedule a periodic refresh job, or cancel it when nothing needs refreshing
     */
    static public void scheduleJob(Context context) {
        // Only the periodic tag is cancelled; an immediate job already in the queue still runs.
        if (!isNeedRefresh(context)) {
            Crashlytics.log(Log.WARN, APP_TAG, "No notifications and widgets. Cancel all active jobs");

            JobManager.instance().cancelAllForTag(APP_JOB_TAG);
            return;
        }

        PersistableBundleCompat extras = new PersistableBundleCompat();
        // False keeps the five-minute throttle active for periodic runs.
        extras.putBoolean(APP_IMMEDIATE_JOB_TAG, false);

        // setUpdateCurrent replaces an existing job with this tag, so calling again changes the
        // interval instead of adding a second job; the interval comes from preferences, and runs
        // wait for a connected network.
        new JobRequest.Builder(APP_JOB_TAG)
                .setPeriodic(new AppPreferences(context).getUpdateTimeout())
                .setRequiresDeviceIdle(false)
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(true)
                .setExtras(extras)
                .build()
                .schedule();

        Crashlytics.log(Log.INFO, APP_TAG, "Job scheduled ok");
    }

    /**
     * Schedule a job with no delay before start
     * Used to immediate refresh envato data and
     * update widget or send notification
     */
    static public void scheduleJobImmediately() {
        Crashlytics.log(Log.INFO, APP_TAG, "Call to schedule job immediately");

        PersistableBundleCompat extras = new PersistableBundleCompat();
        // True makes onRunJob skip the throttle; startNow with no network requirement runs the job
        // as soon as the library can.
        extras.putBoolean(APP_IMMEDIATE_JOB_TAG, true);

        new JobRequest.Builder(APP_IMMEDIATE_JOB_TAG)
                .setExtras(extras)
                .startNow()
                .build()
                .schedule();
    }

    /**
     * Example: an old count of 40 and a new one of 43 give 3, so the plural message shows 3 and
     * the new balance; a new count of 41 gives the single message with the last sold item's name
     * and amount. Nothing is shown when notifications are off, the old balance was empty, the
     * balance is unchanged or the count did not grow.
     */
    private static void makeNotification(Context context, String oldBalance, int oldSalesCount) {
        AppPreferences appPreferences = new AppPreferences(context);
        EnvatoDataModel envatoDataModel = EnvatoDataModel.getInstance(context);
        BasicAccountInformation basicAccountInformation = envatoDataModel.getBasicAccountInformation();

        if (appPreferences.isUseNotifications()) {
            String ringtone = appPreferences.getRigtone();
            boolean isVibrating = appPreferences.isUseVibration();

            String newBalance = basicAccountInformation.getBalance();
            String newAuthor = envatoDataModel.getLastSoldItem().getItemName();
            String newAmount = envatoDataModel.getLastSoldItem().getAmount();
            // A non-numeric count throws here; onRunJob catches it and still redraws the widgets.
            int newCount = Integer.parseInt(basicAccountInformation.getSalesCount()) - oldSalesCount;

            if (!oldBalance.isEmpty() && !oldBalance.equals(newBalance) && newCount > 0) {
                if (newCount > 1) {
                    NotificationHelper.showNotification(
                            context,
                            String.format(Locale.getDefault(), context.getResources().getString(R.string.notify_balance_updated_new_mult), String.valueOf(newCount), newBalance),
                            isVibrating,
                            Uri.parse(ringtone)
                    );
                } else {
                    NotificationHelper.showNotification(
                            context,
                            String.format(Locale.getDefault(), context.getResources().getString(R.string.notify_balance_updated_new), newAuthor, newAmount, newBalance),
                            isVibrating,
                            Uri.parse(ringtone)
                    );
                }
            }
        }

        // Logged even when no notification was shown.
        Crashlytics.log(Log.INFO, APP_TAG, "Notification served");
    }

    private static void refreshWidget(Context context) {
        Intent intent = new Intent(context, OneValueWidgetBase.class);
        intent.setAction(OneValueWidgetBase.ACTION_WIDGET_REFRESH);
        // Both extras are read by the widget provider, which this broadcast targets by class.
        intent.putExtra("just_redraw", true);
        intent.putExtra("silent_mode", true);

        context.sendBroadcast(intent);

        Crashlytics.log(Log.INFO, APP_TAG, "Widget served");
    }

    /**
     * Check we should refresh envato data
     *
     * @return true if any notification or widget exists
     */
    private static boolean isNeedRefresh(Context context) {
        // An uninitialized model always means no refresh. With notifications on, a refresh is
        // needed without looking at widgets; with them off, it is needed only when at least one
        // widget instance exists.
        if (!EnvatoDataModel.getInstance(context).isInitialized()) {
            Crashlytics.log(Log.WARN, APP_TAG, "Data model not initialized, can't continue refreshing");
            return false;
        }

        AppPreferences appPreferences = new AppPreferences(context);

        if (!appPreferences.isUseNotifications()) {
            int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, OneValueWidgetBase.class));
            Log.d(APP_TAG, "Found " + ids.length + " using widgets");
            if (ids.length == 0) {
                return false;
            }
        }

        return true;
    }

}
