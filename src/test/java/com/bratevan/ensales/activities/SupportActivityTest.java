/*
 * Checks the support screen against the test's billing object. Its four SKUs are listed, a click
 * on an unpaid one opens no purchase screen, and restoring finds nothing. Once a SKU is paid, the
 * purchase screen's result marks the user premium and ticks that row.
 */
package com.bratevan.ensales.activities;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.R;
import com.bratevan.ensales.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SupportActivityTest extends AppTest {

    private SupportActivity startWithSkus() {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.sku_items_list);
        // Four rows, one for each SKU MainAppClass lists.
        runUntil(() -> list.getChildCount() == 4);
        return activity;
    }

    @Test
    public void listsTheSkusAndStaysUnpaid() {
        SupportActivity activity = startWithSkus();
        RecyclerView list = activity.findViewById(R.id.sku_items_list);
        View beer = list.getChildAt(0);
        assertEquals("Beer \nBuy the developer a beer.\n$0.99\n", text(beer));
        assertNotNull(((ImageView) beer.findViewById(R.id.sku_icon)).getDrawable());

        beer.performClick();
        runMainLooper(200);
        // Nothing was paid, so no purchase screen was requested and the list is unchanged.
        assertNull(shadowOf(activity).getLastIntentSenderRequest()); // cancelled, no purchase screen
        assertEquals(4, list.getChildCount());

        shadowOf(activity).clickMenuItem(R.id.action_restore_purchases);
        runUntil(() -> ShadowToast.getLatestToast() != null);
        // RestorePurchasesCallback found no owned SKU, so it showed this toast and left premium
        // unset.
        assertEquals(app.getString(R.string.no_purchases_to_restore), ShadowToast.getTextOfLatestToast());
        assertFalse(new AppPreferences(app).isPremiumStatus());
    }

    @Test
    public void aCompletedPurchaseMarksTheUserPremium() {
        SupportActivity activity = startWithSkus();
        // Paid after the list loaded; row 1 is my_sku_2, the second SKU.
        payFor("my_sku_2");
        RecyclerView list = activity.findViewById(R.id.sku_items_list);
        list.getChildAt(1).performClick();
        runUntil(() -> shadowOf(activity).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest purchaseScreen = shadowOf(activity).getLastIntentSenderRequest();
        // The purchase screen's result is delivered by hand, with the billing object's purchase
        // data.
        shadowOf(activity).callOnActivityResult(purchaseScreen.requestCode, Activity.RESULT_OK, billing.purchaseResult());
        runUntil(() -> new AppPreferences(app).isPremiumStatus());
        // The bought row gains a check mark (U+2713) once the purchase is recorded.
        runUntil(() -> text(list.getChildAt(1)).contains("\u2713"));
        // Row 0 still opens with its title line.
        assertTrue(text(list.getChildAt(0)).startsWith("Beer \n"));
    }
}
