/*
 * Tests the widget configuration screen under Robolectric using one widget id. Before sign-in, the
 * screen shows the need-support text, and its button opens SupportActivity, cancels and finishes.
 * After AppTest's signIn and becomePremium helpers run and the data model is refreshed, the same
 * button returns the widget id and fills the widget's text. An invalid id makes the screen finish
 * with no click.
 */
package com.bratevan.ensales.views.widgets;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.SupportActivity;
import com.bratevan.ensales.models.EnvatoDataModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WidgetConfigurationActivityTest extends AppTest {

    /**
     * Launches the activity the way a host does, with ACTION_APPWIDGET_CONFIGURE and the widget id
     * as an extra. setup() takes it through create, start and resume, so its views can be read
     * right away.
     */
    private WidgetConfigurationActivity configure(int widgetId) {
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        return Robolectric.buildActivity(WidgetConfigurationActivity.class, intent).setup().get();
    }

    @Test
    public void supportersAddTheWidgetOthersAreSentToSupport() throws Exception {
        // The widget is registered with the shadow AppWidgetManager first. This makes the id one
        // the manager knows, so getViewFor can return its views at the end.
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(OneValueWidgetBase.class, R.layout.app_widget_1x1);

        WidgetConfigurationActivity unsupported = configure(widget);
        assertEquals(app.getString(R.string.widget_needs_support), ((TextView) unsupported.findViewById(R.id.add_widget_text_1)).getText());
        ((Button) unsupported.findViewById(R.id.add_widget_button)).performClick();
        assertEquals(SupportActivity.class.getName(), shadowOf(unsupported).getNextStartedActivity().getComponent().getClassName());
        // Going to support does not add the widget: the result is cancelled and the screen
        // finishes itself.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unsupported).getResultCode());
        assertTrue(unsupported.isFinishing());

        signIn();
        becomePremium();
        // The second screen is built only after the refreshed data has arrived, so it is created
        // in the supporter state for the same widget id.
        EnvatoDataModel.getInstance(app).update();
        waitForData();
        WidgetConfigurationActivity supporter = configure(widget);
        assertEquals(app.getString(R.string.thank_you_for_support), ((TextView) supporter.findViewById(R.id.add_widget_text_1)).getText());
        ((Button) supporter.findViewById(R.id.add_widget_button)).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(supporter).getResultCode());
        // The result must carry back the same widget id; the default of -1 makes a missing extra
        // fail the check.
        assertEquals(widget, shadowOf(supporter).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Once the button is clicked, the widget's own view must already show the formatted
        // amount.
        assertEquals("$1234.50", ((TextView) shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget)
                .findViewById(R.id.widget_text)).getText().toString());
    }

    @Test
    public void anInvalidWidgetFinishesAtOnce() {
        // INVALID_APPWIDGET_ID (0) means there is no widget to configure, so the screen must
        // finish without any click.
        assertTrue(configure(AppWidgetManager.INVALID_APPWIDGET_ID).isFinishing());
    }
}
