/*
 * Drives OneValueWidgetBase through broadcasts and Robolectric's widget host. Widgets placed at
 * set widths must show the figures of the layout for that width, the refresh action must start a
 * sync only for premium users, and enabling or disabling widgets must reschedule the periodic sync
 * job. placeWidget places a widget and passes its width through the options, redraw sends the
 * refresh action so the provider draws every widget, and shown reads the text of one view in a
 * drawn widget.
 */
package com.bratevan.ensales.views.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.R;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.services.EnSalesSyncJob;
import com.evernote.android.job.JobManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OneValueWidgetBaseTest extends AppTest {

    private AppWidgetManager widgets() {
        return AppWidgetManager.getInstance(app);
    }

    /** Places a widget of the given width (dp), as the home screen would. */
    private int placeWidget(int widthDp) {
        ShadowAppWidgetManager host = shadowOf(widgets());
        int id = host.createWidget(OneValueWidgetBase.class, R.layout.app_widget_1x1);
        Bundle options = new Bundle();
        // Min and max width are the same, so the layout chosen does not depend on which bound the
        // provider reads.
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, widthDp);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, widthDp);
        widgets().updateAppWidgetOptions(id, options);
        return id;
    }

    private void redraw() {
        // just_redraw set to true asks only for a redraw from the model's current data; the test
        // below sends false to request a sync.
        app.sendBroadcast(new Intent(app, OneValueWidgetBase.class)
                .setAction(OneValueWidgetBase.ACTION_WIDGET_REFRESH).putExtra("just_redraw", true));
        runMainLooper(50);
    }

    private String shown(int widgetId, int viewId) {
        TextView view = shadowOf(widgets()).getViewFor(widgetId).findViewById(viewId);
        // null when the drawn layout has no view with that id, which is how the tests tell which
        // layout a widget got.
        return view == null ? null : view.getText().toString();
    }

    /**
     * Data is loaded before any widget is placed, so the first redraw has figures to show.
     */
    private void signInPremiumAndLoad() throws Exception {
        signIn();
        becomePremium();
        EnvatoDataModel.getInstance(app).update();
        waitForData();
    }

    @Test
    public void premiumWidgetsShowTheFiguresInTheLayoutOfTheirWidth() throws Exception {
        signInPremiumAndLoad();
        // Widths 80, 150, 250 and 350 dp pick the 1x1 to 4x1 layouts, each with its own set of
        // view ids.
        int oneByOne = placeWidget(80);
        int twoByOne = placeWidget(150);
        int threeByOne = placeWidget(250);
        int fourByOne = placeWidget(350);
        redraw();

        assertEquals("$1234.50", shown(oneByOne, R.id.widget_text));
        // The 1x1 layout has no today-sales view, so null shows the narrow layout was used.
        assertNull(shown(oneByOne, R.id.widget_today_sales));
        assertEquals("2", shown(twoByOne, R.id.widget_today_sales));
        assertEquals("$1234.50", shown(twoByOne, R.id.widget_text));
        assertEquals("1197", shown(threeByOne, R.id.widget_text_1));
        assertEquals("12", shown(threeByOne, R.id.widget_this_month_sales));
        // The 3x1 layout has no widget_text_3; the 4x1 layout does, and shows the balance there.
        assertNull(shown(threeByOne, R.id.widget_text_3));
        assertEquals("2", shown(fourByOne, R.id.widget_text_1));
        assertEquals("$1234.50", shown(fourByOne, R.id.widget_text_3));
        // The last update time is shown as two-digit hours and minutes.
        assertTrue(shown(fourByOne, R.id.widget_update_time).matches("\\d\\d:\\d\\d"));
    }

    @Test
    public void theRefreshButtonStartsASyncForSupportersOnly() throws Exception {
        signIn();
        EnvatoDataModel.getInstance(app).update();
        waitForData();
        int widget = placeWidget(350);
        redraw();
        assertNull(shown(widget, R.id.widget_text_3)); // still the initial layout: not drawn without premium

        // A request for a real sync that is not silent, so the user is told why nothing happens.
        app.sendBroadcast(new Intent(app, OneValueWidgetBase.class).setAction(OneValueWidgetBase.ACTION_WIDGET_REFRESH)
                .putExtra("just_redraw", false).putExtra("silent_mode", false));
        runMainLooper(50);
        assertEquals(app.getString(R.string.widget_needs_support), ShadowToast.getTextOfLatestToast());
        // No immediate job request exists, so nothing was scheduled for the user without premium.
        assertTrue(JobManager.instance().getAllJobRequestsForTag(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG).isEmpty());

        becomePremium();
        redraw();
        // The button is read from the widget as drawn after becoming premium.
        View refresh = shadowOf(widgets()).getViewFor(widget).findViewById(R.id.widget_refresh_button);
        refresh.performClick();
        runMainLooper(100);
        assertEquals(app.getString(R.string.widget_refresh_started), ShadowToast.getTextOfLatestToast());
        // Exactly one immediate sync job is now scheduled.
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag(EnSalesSyncJob.APP_IMMEDIATE_JOB_TAG).size());
    }

    private int periodicJobs(String widgetEvent) {
        // Sends the lifecycle broadcast straight to the provider and returns how many periodic job
        // requests exist afterwards.
        app.sendBroadcast(new Intent(widgetEvent).setComponent(new ComponentName(app, OneValueWidgetBase.class)));
        runMainLooper(50);
        return JobManager.instance().getAllJobRequestsForTag(EnSalesSyncJob.APP_JOB_TAG).size();
    }

    @Test
    public void enablingTheFirstAndRemovingTheLastWidgetReschedulesTheJob() throws Exception {
        signIn();
        // With notifications on, enabling the first widget leaves exactly one periodic job.
        assertEquals(1, periodicJobs(AppWidgetManager.ACTION_APPWIDGET_ENABLED)); // notifications on
        app.getSharedPreferences("ensales_preferences", 0).edit().putBoolean("use_notifications", false).commit();
        // Notifications are turned off first, so once the last widget is removed nothing keeps the
        // job and it is cancelled.
        assertEquals(0, periodicJobs(AppWidgetManager.ACTION_APPWIDGET_DISABLED)); // no widget left
        placeWidget(80);
        // With notifications still off, a placed widget alone brings the periodic job back.
        assertEquals(1, periodicJobs(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
    }
}
