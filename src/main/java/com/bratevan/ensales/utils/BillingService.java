package com.bratevan.ensales.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bratevan.ensales.R;

import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;

import javax.annotation.Nonnull;

/**
 * Premium status comes from in-app purchases: a bought or restored support item makes the user
 * premium.
 */
public class BillingService {

    public static void setPremium(Context context) {
        new AppPreferences(context).setPremiumStatus(true);
    }

    /**
     * Marks the user premium when any in-app support item is owned, tells the user what was found
     * when asked to, then runs doAfterCheck().
     */
    public abstract static class RestorePurchasesCallback implements Inventory.Callback {
        private final Activity mActivity;
        private final boolean mShowResult;

        public RestorePurchasesCallback(Activity activity, boolean showResult) {
            mActivity = activity;
            mShowResult = showResult;
        }

        @Override
        public void onLoaded(@Nonnull Inventory.Products products) {
            Inventory.Product product = products.get(ProductTypes.IN_APP);
            boolean owned = false;
            for (String sku : MainAppClass.getInAppSkus()) {
                if (product.getPurchaseInState(sku, Purchase.State.PURCHASED) != null) {
                    owned = true;
                    break;
                }
            }
            if (owned) setPremium(mActivity);
            if (mShowResult) {
                Toast.makeText(mActivity, owned ? R.string.purchases_restored : R.string.no_purchases_to_restore,
                        Toast.LENGTH_LONG).show();
            }
            doAfterCheck();
        }

        protected abstract void doAfterCheck();
    }
}
