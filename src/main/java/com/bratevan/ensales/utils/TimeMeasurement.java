/*
 * Records named checkpoints as seconds elapsed since a start time and logs them as a table. The
 * start time is taken when the object is built and can be reset with start(). Each setCheckpoint
 * call appends to two parallel lists, kept in step by index, which printTable reads back.
 */
package com.bratevan.ensales.utils;

import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimeMeasurement {
    Long startTime = SystemClock.elapsedRealtime();
    List<Double> checkpoints = new ArrayList<>();
    List<String> messages = new ArrayList<>();

    public void start() {
        startTime = SystemClock.elapsedRealtime();
    }

    public void setCheckpoint(String message) {
        // Elapsed milliseconds are divided by 1000 to give seconds. start() does not clear earlier
        // entries, so one table can mix checkpoints from different starts.
        checkpoints.add((double) (SystemClock.elapsedRealtime() - startTime) / 1000);
        messages.add(message);
    }

    public void printTable(String tag) {
        Log.d(tag, "------------------- Time measurement -------------------");
        // At least one checkpoint is needed, because get(0) throws on an empty list.
        double previousCheck = checkpoints.get(0);
        double currentCheck;
        for (int i = 0; i < checkpoints.size(); i++) {
            if (i == 0) currentCheck = previousCheck;
            else currentCheck = checkpoints.get(i) - checkpoints.get(i - 1);
            Log.d(tag, String.format(Locale.ENGLISH, "%s : \t %+.3f s (%+.3f s)", messages.get(i), checkpoints.get(i), currentCheck));
        }
        Log.d(tag, "--------------------------------------------------------");
    }
}
