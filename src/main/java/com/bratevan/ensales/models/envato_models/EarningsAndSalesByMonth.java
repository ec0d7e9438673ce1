/*
 * Holds one month of earnings and sales as Gson reads it, with the month kept as raw text.
 * getMonthDate parses that text through CustomDateUtils. getMonthName formats the parsed date as
 * full month name and year, so both methods depend on the text matching the parse pattern.
 */
package com.bratevan.ensales.models.envato_models;

import com.crashlytics.android.Crashlytics;
import com.google.gson.annotations.SerializedName;
import com.bratevan.ensales.utils.CustomDateUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class EarningsAndSalesByMonth {
    @SerializedName("month")
    private String month;

    @SerializedName("sales")
    private String sales;

    @SerializedName("earnings")
    private float earnings;

    public String getMonth() {
        return month;
    }

    public String getSales() {
        return sales;
    }

    public float getEarnings() {
        return earnings;
    }

    public Date getMonthDate(){
        try {
            // Any parse failure is reported to Crashlytics and the method returns null.
            return CustomDateUtils.getDate("EEE MMM dd HH:mm:ss Z yyyy", month);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public String getMonthName(){
        Crashlytics.log("try to get month name");
        try {
            DateFormat df = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("Australia/Sydney"));
            // If getMonthDate gave null, format throws; the catch reports it and the raw month
            // string is returned instead.
            return df.format(getMonthDate());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return month;
    }
}
