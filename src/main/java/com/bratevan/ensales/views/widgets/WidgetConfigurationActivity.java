/*
 * Configures a widget that is being placed on the home screen. The result starts as canceled, so
 * leaving early makes the host discard the widget. Premium users get a button that draws the
 * widget through OneValueWidgetBase.redrawWidget and returns RESULT_OK with the widget id. Other
 * users get a button that opens SupportActivity and finishes without changing the canceled result.
 */
package com.bratevan.ensales.views.widgets;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.SupportActivity;
import com.bratevan.ensales.utils.AppPreferences;

public class WidgetConfigurationActivity extends AppCompatActivity {
    private final String APP_TAG = "EnSales";
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    AppPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(APP_TAG, "onCreate widget configuration");
        Crashlytics.log("widget_configuration_open");
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_configuration);
        // This is set before any other step, so any exit from here on tells the host not to add
        // the widget.
        setResult(RESULT_CANCELED);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The host passes the id of the widget being placed. If the extra is missing, the id
            // stays INVALID_APPWIDGET_ID.
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            Crashlytics.log(Log.ERROR, APP_TAG, "Invalid widget ID");
            finish();
        }

        preferences = new AppPreferences(this);

        Intent resultValue = new Intent();
        resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
        // The result is still canceled, but it now carries the widget id.
        setResult(RESULT_CANCELED, resultValue);

        Button addWidgetButton = findViewById(R.id.add_widget_button);
        TextView addWidgetText1 = findViewById(R.id.add_widget_text_1);
        TextView addWidgetText2 = findViewById(R.id.add_widget_text_2);
        // The same premium check guards redrawWidget, so non-premium users are steered to support
        // instead of getting a widget that never draws.
        if (preferences.isPremiumStatus()) {
            addWidgetText2.setVisibility(View.VISIBLE);
            addWidgetText1.setText(getResources().getString(R.string.thank_you_for_support));
            addWidgetButton.setText(getResources().getString(R.string.add_widget));
            addWidgetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
                    // While a configuration activity is used, the host does not send the first
                    // update for the new widget. This activity draws it before reporting success.
                    OneValueWidgetBase.redrawWidget(getApplicationContext(), appWidgetManager, mAppWidgetId);
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                    // RESULT_OK with the id tells the host to keep the widget.
                    setResult(RESULT_OK, resultValue);
                    finish();
                }
            });
        } else {
            addWidgetText2.setVisibility(View.GONE);
            addWidgetText1.setText(getResources().getString(R.string.widget_needs_support));
            addWidgetButton.setText(getResources().getString(R.string.support_project));
            addWidgetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intentSupport = new Intent(getApplicationContext(), SupportActivity.class);
                    startActivity(intentSupport);
                    // The result is still canceled, so the widget being placed is not added.
                    finish();
                }
            });
        }
    }
}
