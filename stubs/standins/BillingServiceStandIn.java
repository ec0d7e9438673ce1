/*
 * Stand-in for Google Play's in-app billing service (IInAppBillingService, bound with the action
 * com.android.vending.billing.InAppBillingService.BIND in package com.android.vending), which
 * can't be had here. It does the host's part only: it answers the AIDL calls Checkout makes.
 * Billing is supported; SKU details come from a data file (billing-skus.json, loaded from the
 * class path next to this class); the user owns nothing, and every buy request ends as cancelled
 * by the user. Only test code may switch it to "paid" for one SKU (setPaidForTests).
 * Registering it with the host (Robolectric's bindService) is left to whoever starts the app.
 */
package standins;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.billing.IInAppBillingService;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BillingServiceStandIn extends IInAppBillingService.Stub {
    /** The intent Checkout binds: this action, in Play's package. */
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_PACKAGE = "com.android.vending";
    /** The component the bind intent resolves to (Play's own service name). */
    public static final ComponentName COMPONENT =
            new ComponentName(PLAY_PACKAGE, "com.google.android.finsky.billing.iab.InAppBillingService");
    /** Play broadcasts this when the user's purchases change; Checkout then drops its cached purchases. */
    static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";
    static final String BUY_ACTION = "standins.billing.BUY";

    private static final int RESULT_OK = 0;
    private static final int RESULT_USER_CANCELED = 1;
    private static final int RESULT_BILLING_UNAVAILABLE = 3;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private final Context context;
    /** productId -> Play's SKU details JSON, in data file order. */
    private final Map<String, JsonObject> skus = new LinkedHashMap<>();

    // Paid mode (tests only): the owned SKU's purchase and the last buy request's purchase.
    private PrivateKey signingKey;
    private String paidSku;
    private String ownedData;
    private String ownedSignature;
    private String pendingData;
    private String pendingSignature;

    /** @param context the app's context, for the buy PendingIntent and the purchases-updated broadcast */
    public BillingServiceStandIn(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try (InputStream in = BillingServiceStandIn.class.getResourceAsStream("billing-skus.json")) {
            if (in == null) throw new IOException("billing-skus.json not found next to BillingServiceStandIn");
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement e : data.getAsJsonArray("skus")) {
                JsonObject sku = e.getAsJsonObject();
                skus.put(sku.get("productId").getAsString(), sku);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The intent Checkout binds, to register this binder under. */
    public static Intent bindIntent() {
        return new Intent(BIND_ACTION).setPackage(PLAY_PACKAGE);
    }

    /**
     * FOR TESTS ONLY; nothing else may call this. Makes the user own {@code sku}: from now on
     * getPurchases returns it as PURCHASED, signed (SHA1withRSA, base64) with {@code signingKey},
     * whose public key the app must know; and a buy request for that SKU returns a BUY_INTENT
     * whose result the test delivers itself (see purchaseResultForTests). Buy requests for other
     * SKUs still end as cancelled. Broadcasts PURCHASES_UPDATED, as Play does, so Checkout drops
     * its cached purchases.
     */
    public void setPaidForTests(String sku, PrivateKey signingKey) {
        synchronized (this) {
            this.signingKey = signingKey;
            this.paidSku = sku;
            this.ownedData = purchaseJson(sku, context.getPackageName(), "");
            this.ownedSignature = sign(ownedData);
        }
        context.sendBroadcast(new Intent(PURCHASES_UPDATED));
    }

    /**
     * FOR TESTS ONLY; nothing else may call this. The result intent Play would return from the
     * last BUY_INTENT this stand-in handed out (RESPONSE_CODE 0, INAPP_PURCHASE_DATA,
     * INAPP_DATA_SIGNATURE); the test delivers it to the activity with RESULT_OK.
     */
    public synchronized Intent purchaseResultForTests() {
        if (pendingData == null) throw new IllegalStateException("No buy request was answered with a BUY_INTENT");
        return new Intent()
                .putExtra("RESPONSE_CODE", RESULT_OK)
                .putExtra("INAPP_PURCHASE_DATA", pendingData)
                .putExtra("INAPP_DATA_SIGNATURE", pendingSignature);
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        return apiVersion >= 3 && ("inapp".equals(type) || "subs".equals(type)) ? RESULT_OK : RESULT_BILLING_UNAVAILABLE;
    }

    @Override
    public int isBillingSupportedExtraParams(int apiVersion, String packageName, String type, Bundle extraParams) {
        return isBillingSupported(apiVersion, packageName, type);
    }

    @Override
    public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
        ArrayList<String> details = new ArrayList<>();
        ArrayList<String> asked = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
        if (asked != null) {
            for (String id : asked) {
                JsonObject sku = skus.get(id);
                if (sku != null && type.equals(sku.get("type").getAsString())) details.add(sku.toString());
            }
        }
        Bundle result = response(RESULT_OK);
        result.putStringArrayList("DETAILS_LIST", details);
        return result;
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        ArrayList<String> items = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        if (ownedData != null && "inapp".equals(type)) {
            items.add(paidSku);
            data.add(ownedData);
            signatures.add(ownedSignature);
        }
        Bundle result = response(RESULT_OK);
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return result;
    }

    @Override
    public Bundle getPurchaseHistory(int apiVersion, String packageName, String type, String continuationToken,
                                     Bundle extraParams) {
        return getPurchases(apiVersion, packageName, type, continuationToken);
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        if (paidSku == null || !paidSku.equals(sku) || !"inapp".equals(type)) {
            return response(RESULT_USER_CANCELED);
        }
        pendingData = purchaseJson(sku, packageName, developerPayload == null ? "" : developerPayload);
        pendingSignature = sign(pendingData);
        Intent buy = new Intent(BUY_ACTION).setPackage(PLAY_PACKAGE).putExtra("sku", sku)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle result = response(RESULT_OK);
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    @Override
    public Bundle getBuyIntentExtraParams(int apiVersion, String packageName, String sku, String type,
                                         String developerPayload, Bundle extraParams) {
        return getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
    }

    @Override
    public Bundle getBuyIntentToReplaceSkus(int apiVersion, String packageName, List<String> oldSkus, String newSku,
                                           String type, String developerPayload) {
        return getBuyIntent(apiVersion, packageName, newSku, type, developerPayload);
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        synchronized (this) {
            if (ownedData == null || !ownedData.contains("\"purchaseToken\":\"" + purchaseToken + "\"")) {
                return RESULT_ITEM_NOT_OWNED;
            }
            paidSku = null;
            ownedData = null;
            ownedSignature = null;
        }
        context.sendBroadcast(new Intent(PURCHASES_UPDATED));
        return RESULT_OK;
    }

    @Override
    public int stub(int apiVersion, String packageName, String type) {
        return RESULT_OK;
    }

    private static Bundle response(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", code);
        return bundle;
    }

    private static String purchaseJson(String sku, String packageName, String developerPayload) {
        JsonObject purchase = new JsonObject();
        purchase.addProperty("orderId", "GPA.0000-" + UUID.randomUUID().toString().substring(0, 8));
        purchase.addProperty("packageName", packageName);
        purchase.addProperty("productId", sku);
        purchase.addProperty("purchaseTime", System.currentTimeMillis());
        purchase.addProperty("purchaseState", 0);
        purchase.addProperty("developerPayload", developerPayload);
        purchase.addProperty("purchaseToken", "standin." + UUID.randomUUID());
        return purchase.toString();
    }

    private String sign(String data) {
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(signingKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Cannot sign the purchase", e);
        }
    }
}
