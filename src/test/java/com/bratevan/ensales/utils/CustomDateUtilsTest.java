/*
 * Checks CustomDateUtils: getFormattedDateTime parses with one pattern and writes with another in
 * Sydney time, and getMonthNumberFromString reads the month of a date string as a zero-based
 * Calendar constant.
 */
package com.bratevan.ensales.utils;

import org.junit.Test;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

public class CustomDateUtilsTest {

    @Test
    public void datesAreReadAndShownInSydneyTime() throws Exception {
        // 13:30 UTC on 31 March is already 1 April in Sydney (UTC+11 until April's first Sunday).
        assertEquals("2026-04-01 00:30", CustomDateUtils.getFormattedDateTime(
                "yyyy-MM-dd'T'HH:mm:ssZ", "2026-03-31T13:30:00+0000", "yyyy-MM-dd HH:mm"));
        // The input is already at Sydney's +1100 offset, so one minute before midnight keeps its
        // own date.
        assertEquals("2026-03-31", CustomDateUtils.getFormattedDateTime(
                "yyyy-MM-dd HH:mm:ss Z", "2026-03-31 23:59:00 +1100", "yyyy-MM-dd"));
    }

    @Test
    public void monthNumbersAreZeroBasedLikeCalendar() {
        assertEquals(Calendar.DECEMBER, CustomDateUtils.getMonthNumberFromString("Tue Dec 01 00:00:00 +1100 2026"));
        assertEquals(Calendar.APRIL, CustomDateUtils.getMonthNumberFromString("Wed Apr 01 00:00:00 +1100 2026"));
        // A string in another format gives -1 instead of an exception.
        assertEquals(-1, CustomDateUtils.getMonthNumberFromString("April 2026"));
    }
}
