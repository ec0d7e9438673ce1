package com.bratevan.ensales.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.appwidget.AppWidgetManager;
import android.widget.TextView;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.R;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.views.widgets.OneValueWidgetBase;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.v14.PlatformAlarmService;
import com.evernote.android.job.v21.PlatformJobService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class EnSalesSyncJobTest extends AppTest {

    /**
     * Runs the job with this tag to its end as the platform does: a periodic job through the
     * JobScheduler's PlatformJobService, a job that starts now through android-job's
     * PlatformAlarmService, a JobIntentService whose work runs on a worker thread.
     */
    private void runJob(String tag) {
        runUntil(jobStarter(tag).get());
        runMainLooper(50); // delivers what the job posted last: the widget's redraw broadcast
    }

    /** Sets up the platform's service for the job with this tag; the start it gives runs the job
     *  off the main thread and tells when it has ended. */
    private Supplier<BooleanSupplier> jobStarter(String tag) {
        int id = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next().getJobId();
        if (EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG.equals(tag)) {
            PlatformAlarmService service = Robolectric.setupService(PlatformAlarmService.class);
            return () -> {
                Thread worker = new Thread(() -> ReflectionHelpers.callInstanceMethod(service, "onHandleWork",
                        ReflectionHelpers.ClassParameter.from(Intent.class, new Intent().putExtra("EXTRA_JOB_ID", id))));
                worker.start();
                return () -> !worker.isAlive();
            };
        }
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(id);
        PlatformJobService service = Robolectric.setupService(PlatformJobService.class);
        return () -> {
            service.onStartJob(new JobParameters(null, null, id, job.getExtras(), job.getTransientExtras(),
                    null, 0, false, false, false, null, null, null));
            return () -> shadowOf(service).getIsJobFinished();
        };
    }

    /** Waits for a job thread while the main looper stands. */
    private static void waitWithoutMainLooper(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.nanoTime() + 20_000_000_000L; !condition.getAsBoolean(); Thread.sleep(5)) {
            assertTrue("timed out", System.nanoTime() < end);
        }
    }

    /** What the account looked like before: fewer sales and another balance. */
    private BasicAccountInformation earlier(String salesCount) {
        BasicAccountInformation data = EnvatoDataModel.getInstance(app).getBasicAccountInformation();
        data.setSalesCount(salesCount);
        data.setBalance("$ 1000.00");
        return data;
    }

    private List<Notification> notifications() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aSyncRefreshesNotifiesAboutNewSalesAndRedrawsTheWidget() throws Exception {
        signIn();
        EnvatoDataModel.getInstance(app).update();
        waitForData();
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(OneValueWidgetBase.class, R.layout.app_widget_1x1);

        // Without premium the job refreshes nothing.
        BasicAccountInformation data = earlier("1196");
        EnSalesSyncJob.scheduleJobImmediately();
        runJob(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG);
        assertEquals("1196", data.getSalesCount());
        assertTrue(notifications().isEmpty());

        becomePremium();
        EnSalesSyncJob.scheduleJobImmediately();
        runJob(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG);
        assertEquals("1197", data.getSalesCount());
        assertEquals("New sale: Forge POS - Point of Sale Android App for $18.27. Balance: $1234.50",
                notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
        assertEquals("$1234.50", ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget)
                .findViewById(R.id.widget_text)).getText().toString());
        assertTrue(new AppPreferences(app).getLong("last_refresh_timestamp") > 0);

        // A periodic run within five minutes of that refresh is skipped; an immediate one is not.
        earlier("1195");
        EnSalesSyncJob.scheduleJob(app);
        runJob(EnSalesSyncJob.APP_JOB_TAG);
        assertEquals("1195", data.getSalesCount());
        EnSalesSyncJob.scheduleJobImmediately();
        runJob(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG);
        assertEquals("1197", data.getSalesCount());
        assertEquals("2 new sales. Balance: $1234.50", notifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void aSyncThatStartsWhileAnotherWaitsEndsWithItAndASignedOutOneEndsAtOnce() throws Exception {
        signIn();
        becomePremium();
        EnvatoDataModel model = EnvatoDataModel.getInstance(app);
        model.update();
        waitForData();
        // Placing a widget schedules the periodic job.
        shadowOf(AppWidgetManager.getInstance(app)).createWidget(OneValueWidgetBase.class, R.layout.app_widget_1x1);
        Supplier<BooleanSupplier> periodic = jobStarter(EnSalesSyncJob.APP_JOB_TAG);
        EnSalesSyncJob.scheduleJobImmediately();
        Supplier<BooleanSupplier> immediate = jobStarter(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG);
        // The periodic run waits for its refresh; the main looper, which delivers the API's answers,
        // stands until the immediate run waits too.
        BooleanSupplier periodicEnded = periodic.get();
        waitWithoutMainLooper(() -> !model.isReady());
        BooleanSupplier immediateEnded = immediate.get();
        waitWithoutMainLooper(() -> ShadowLog.getLogsForTag("EnSales").stream()
                .anyMatch(log -> log.msg.equals("Model already updating data")));
        runUntil(immediateEnded);
        runUntil(periodicEnded);

        // Signed out, no refresh starts, and the job ends at once.
        new AppPreferences(app).setString("refresh_token", "");
        EnSalesSyncJob.scheduleJobImmediately();
        runJob(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG);
    }
}
