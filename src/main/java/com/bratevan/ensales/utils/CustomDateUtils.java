package com.bratevan.ensales.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Dates in the app's one time zone, Australia/Sydney, the zone the Envato market counts its days
 * and months in. The API's dates are parsed with English names; dates are shown in the device's
 * language.
 */
public class CustomDateUtils {
    private static final TimeZone APP_TIMEZONE = TimeZone.getTimeZone("Australia/Sydney");
    private static final String MONTH_PATTERN = "EEE MMM dd HH:mm:ss Z yyyy";

    public static Calendar getCalendarForAppTimezone() {
        return Calendar.getInstance(APP_TIMEZONE);
    }

    public static String getFormattedDateTime(Date date, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(APP_TIMEZONE);
        return format.format(date);
    }

    public static String getFormattedDateTime(String inPattern, String value, String outPattern) throws ParseException {
        return getFormattedDateTime(getDate(inPattern, value), outPattern);
    }

    public static Date getDate(String pattern, String value) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(APP_TIMEZONE);
        return format.parse(value);
    }

    /**
     * The zero-based month (as Calendar.MONTH) of a month string such as
     * "Tue Dec 01 00:00:00 +1100 2026", or -1 when it can't be read.
     */
    public static int getMonthNumberFromString(String month) {
        try {
            Calendar calendar = getCalendarForAppTimezone();
            calendar.setTime(getDate(MONTH_PATTERN, month));
            return calendar.get(Calendar.MONTH);
        } catch (ParseException e) {
            return -1;
        }
    }
}
