/*
 * Checks EnvatoDataModelNotification's observer registry: one observer per tag, removal by tag,
 * and notification reaching each observer still registered. The observers built here override only
 * tag and onSalesLoaded and record a name when they are called.
 */
package com.bratevan.ensales.models;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class EnvatoDataModelNotificationTest {

    private static EnvatoDataModelNotification.EnvatoDataModelObserver observer(String tag, List<String> heard, String name) {
        return new EnvatoDataModelNotification.EnvatoDataModelObserver() {
            @Override public String tag() { return tag; }
            @Override public void onSalesLoaded() { heard.add(name); }
        };
    }

    @Test
    public void oneObserverPerTag() {
        EnvatoDataModelNotification registry = new EnvatoDataModelNotification();
        List<String> heard = new ArrayList<>();
        registry.addObserver(observer("screen", heard, "old screen"));
        registry.addObserver(observer("job", heard, "job"));
        registry.addObserver(observer("screen", heard, "new screen"));
        registry.notifySalesLoaded();
        // The second "screen" observer replaced the first, so "old screen" is never heard.
        assertEquals(List.of("job", "new screen"), heard);

        // Removing a tag that was never added does nothing and does not throw.
        registry.removeObserverByTag("unknown");
        registry.removeObserverByTag("screen");
        heard.clear();
        registry.notifySalesLoaded();
        assertEquals(List.of("job"), heard);

        // Observers without their own tag share one slot.
        registry.addObserver(new EnvatoDataModelNotification.EnvatoDataModelObserver());
        // Both default observers share the default tag, so the second replaces the first; removing
        // it empties that slot, which the check with a third default observer confirms.
        EnvatoDataModelNotification.EnvatoDataModelObserver untagged = new EnvatoDataModelNotification.EnvatoDataModelObserver();
        registry.addObserver(untagged);
        registry.removeObserver(untagged);
        assertFalse(registry.containsObserver(new EnvatoDataModelNotification.EnvatoDataModelObserver()));
    }
}
