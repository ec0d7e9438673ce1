package com.bratevan.ensales.utils;

import android.app.Application;

import com.bratevan.ensales.services.EnSalesJobCreator;
import com.evernote.android.job.JobManager;

import org.solovyev.android.checkout.Billing;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The application: holds the in-app billing connection and starts the background job manager.
 */
public class MainAppClass extends Application {
    /** The system property that gives the app's Google Play licence key (base64, public key). */
    public static final String BILLING_PUBLIC_KEY_PROPERTY = "billing.public.key";
    private static final String BILLING_PUBLIC_KEY_PLACEHOLDER = "YOUR_PUBLIC_KEY";
    private static final List<String> IN_APP_SKUS =
            Collections.unmodifiableList(Arrays.asList("my_sku_1", "my_sku_2", "my_sku_3", "my_sku_4"));

    private static MainAppClass sInstance;

    /** Purchases are checked against the licence key by Checkout's default verifier. */
    private final Billing mBilling = new Billing(this, new Billing.DefaultConfiguration() {
        @Override
        public String getPublicKey() {
            return System.getProperty(BILLING_PUBLIC_KEY_PROPERTY, BILLING_PUBLIC_KEY_PLACEHOLDER);
        }
    });

    public static MainAppClass get() {
        return sInstance;
    }

    public static List<String> getInAppSkus() {
        return IN_APP_SKUS;
    }

    public Billing getBilling() {
        return mBilling;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        JobManager.create(this).addJobCreator(new EnSalesJobCreator());
    }
}
