/*
 * Feeds BasicAccountInformation hand-built sales and monthly earnings, parsed by Gson from JSON
 * shaped like the API's, and checks the day, week and month totals it derives from them. Every
 * date is built in Sydney time, so "days ago" lines up with the calendar days of the app's zone
 * that the model counts in. The last test checks that a null statement list followed by a real one
 * keeps the real list.
 */
package com.bratevan.ensales.models;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.models.envato_models.EarningsList;
import com.bratevan.ensales.models.envato_models.Sales;
import com.bratevan.ensales.models.envato_models.StatementItem;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.CustomDateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class BasicAccountInformationTest extends AppTest {
    private static final TimeZone SYDNEY = TimeZone.getTimeZone("Australia/Sydney");

    /** A sale at noon, Sydney time, the given number of days ago. */
    private static String sale(int daysAgo, String amount) {
        // Only the hour is set, so minutes and seconds stay at now; noon is far from either
        // midnight, so the sale stays on the intended Sydney day.
        Calendar day = Calendar.getInstance(SYDNEY);
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, 12);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
        format.setTimeZone(SYDNEY);
        return "{\"amount\":\"" + amount + "\",\"sold_at\":\"" + format.format(day.getTime()) + "\",\"item\":{\"name\":\"x\"}}";
    }

    @Test
    public void salesByDayThisWeekAndLastSevenDays() {
        // Today has two sales (10 + 5 = 15), yesterday one (7), and days 0 to 6 hold five sales
        // (10 + 5 + 7 + 3 + 2 = 27); the two 100.00 sales, 7 and 9 days ago, fall outside every
        // window checked.
        int[] daysAgo = {0, 0, 1, 3, 6, 7, 9};
        String[] amounts = {"10.00", "5.00", "7.00", "3.00", "2.00", "100.00", "100.00"};
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < daysAgo.length; i++) json.append(i > 0 ? "," : "").append(sale(daysAgo[i], amounts[i]));
        ArrayList<Sales> sales = new Gson().fromJson(json.append("]").toString(), new TypeToken<ArrayList<Sales>>() {}.getType());

        BasicAccountInformation info = new BasicAccountInformation(new AppPreferences(app));
        info.setSales(sales);

        assertEquals(2, info.getSalesToday());
        assertEquals(15f, info.getSalesTodayAmount(), 0.001);
        assertEquals(1, info.getSalesYesterday());
        assertEquals(7f, info.getSalesYesterdayAmount(), 0.001);
        assertEquals(5, info.getSalesLast7Days());
        assertEquals(27f, info.getSalesLast7DaysAmount(), 0.001);

        // Days since Monday in the app's zone: Monday gives 0, and Sunday (1) gives (1 - 2 + 7) %
        // 7 = 6; the + 7 keeps the result from going negative.
        int daysSinceMonday = (CustomDateUtils.getCalendarForAppTimezone().get(Calendar.DAY_OF_WEEK) - Calendar.MONDAY + 7) % 7;
        int weekCount = 0;
        float weekAmount = 0;
        // Which sales fall in this week depends on the weekday the test runs, so the expected week
        // totals are recomputed from the same inputs.
        for (int i = 0; i < daysAgo.length; i++) {
            if (daysAgo[i] <= daysSinceMonday) {
                weekCount++;
                weekAmount += Float.parseFloat(amounts[i]);
            }
        }
        assertEquals(weekCount, info.getSalesThisWeek());
        assertEquals(weekAmount, info.getSalesThisWeekAmount(), 0.001);
    }

    /** Months oldest first; the last one is the current month when current is true. */
    private static EarningsList months(boolean current) {
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance(SYDNEY);
        // clear() zeroes every field, so the calendar starts at midnight on the first of the
        // month.
        first.clear();
        first.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), 1);
        if (!current) first.add(Calendar.MONTH, -1);
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.US);
        format.setTimeZone(SYDNEY);
        String[] entries = new String[3];
        String[] sales = {"1", "1", "2"};
        String[] earnings = {"90", "60", "30"};
        // Filled from the last slot back, one month earlier per step, so entries end oldest first;
        // earnings are indexed in reverse, so entry 2, the newest month, gets 90 and 2 sales.
        for (int i = 2; i >= 0; i--) {
            entries[i] = "{\"month\":\"" + format.format(first.getTime()) + "\",\"sales\":\"" + sales[i]
                    + "\",\"earnings\":\"" + earnings[2 - i] + "\"}";
            first.add(Calendar.MONTH, -1);
        }
        return new Gson().fromJson("{\"earnings-and-sales-by-month\":[" + String.join(",", entries) + "]}", EarningsList.class);
    }

    @Test
    public void monthlyAveragesAndThisMonth() {
        BasicAccountInformation info = new BasicAccountInformation(new AppPreferences(app));
        info.setEarningsList(months(true));
        // With the list ending this month, entry 2 gives 2 sales and 90 earned; the total is 90 +
        // 60 + 30 = 180, the monthly average 180 / 3 = 60, and the average sale 180 / 4 sales =
        // 45.
        assertEquals(2, info.getSalesThisMonth());
        assertEquals(90f, info.getEarningsThisMonth(), 0.001);
        assertEquals(180f, info.getTotalEarnings(), 0.001);
        assertEquals(60f, info.getAverageEarnings(), 0.001);
        assertEquals(45f, info.getAverageSaleValue(), 0.001);

        // A list that ends before this month has no figures for it.
        info.setEarningsList(months(false));
        // This month's figures come from matching the current month, not from taking the last
        // entry.
        assertEquals(0, info.getSalesThisMonth());
        assertEquals(0f, info.getEarningsThisMonth(), 0.001);
    }

    @Test
    public void statementsComeAfterAnAnswerWithNone() {
        BasicAccountInformation info = new BasicAccountInformation(new AppPreferences(app));
        // assertSame checks that the later list itself is stored after the null answer.
        info.setStatements(null);
        ArrayList<StatementItem> statements = new ArrayList<>();
        info.setStatements(statements);
        assertSame(statements, info.getStatements());
    }
}
