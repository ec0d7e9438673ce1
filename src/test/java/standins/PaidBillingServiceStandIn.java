/*
 * Lets a test switch one SKU into an owned state while the app is running. setPaid stores the SKU
 * and key and builds one signed purchase record, which getPurchases then reports for in-app
 * queries. getBuyIntent makes a fresh signed record for each matching request and keeps it for
 * purchaseResult, which hands it to the test. Every other request falls through to the parent
 * class. All shared fields are read and written under the object's monitor.
 */
package standins;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * The billing stand-in with a paid mode, for tests only. Once setPaid is called, the user owns
 * that SKU: getPurchases returns it as PURCHASED, signed (SHA1withRSA, base64) with a key whose
 * public half the app knows; and a buy request for it returns a BUY_INTENT whose result the test
 * delivers itself (purchaseResult). Buy requests for other SKUs still end as cancelled.
 */
public class PaidBillingServiceStandIn extends BillingServiceStandIn {
    /** Play broadcasts this when the user's purchases change; Checkout then drops its cached purchases. */
    private static final String PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    private final Context context;
    /**
     * Stays null until setPaid runs. getBuyIntent signs only after its paidSku check has passed,
     * and paidSku is set together with this key.
     */
    private PrivateKey signingKey;
    private String paidSku;
    /**
     * Data and signature of the owned purchase reported by getPurchases; they are rebuilt on each
     * setPaid call.
     */
    private String ownedData;
    private String ownedSignature;
    /**
     * Data and signature of the last buy request answered with a BUY_INTENT. Each such request
     * replaces them, so purchaseResult only ever returns the newest one.
     */
    private String pendingData;
    private String pendingSignature;

    public PaidBillingServiceStandIn(Context context) {
        this.context = context;
    }

    public void setPaid(String sku, PrivateKey signingKey) {
        // The owned record uses the context's package name and an empty developer payload. Calling
        // setPaid again replaces the SKU, the key and the record, so only one SKU is owned at a
        // time.
        synchronized (this) {
            this.signingKey = signingKey;
            this.paidSku = sku;
            this.ownedData = purchaseJson(sku, context.getPackageName(), "");
            this.ownedSignature = sign(ownedData);
        }
        // Sent after the lock is released, so the new purchase is already in place for anything
        // that reacts to the broadcast.
        context.sendBroadcast(new Intent(PURCHASES_UPDATED));
    }

    /** What Play returns from the last BUY_INTENT handed out; the test delivers it with RESULT_OK. */
    public synchronized Intent purchaseResult() {
        // Failing here keeps a test from delivering a result that has no purchase data.
        if (pendingData == null) throw new IllegalStateException("No buy request was answered with a BUY_INTENT");
        return new Intent()
                .putExtra("RESPONSE_CODE", RESULT_OK)
                .putExtra("INAPP_PURCHASE_DATA", pendingData)
                .putExtra("INAPP_DATA_SIGNATURE", pendingSignature);
    }

    @Override
    public synchronized Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
        // Before setPaid, or for any type other than inapp (subs, for example), the parent's
        // answer stands.
        if (ownedData == null || !"inapp".equals(type)) {
            return super.getPurchases(apiVersion, packageName, type, continuationToken);
        }
        Bundle result = response(RESULT_OK);
        // The three lists run in parallel: index 0 of each one describes the single owned SKU.
        result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(List.of(paidSku)));
        result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(List.of(ownedData)));
        result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(List.of(ownedSignature)));
        return result;
    }

    @Override
    public synchronized Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                                            String developerPayload) {
        // Only the paid SKU, requested as an inapp item, gets a buy intent; every other request
        // gets the parent's answer.
        if (paidSku == null || !paidSku.equals(sku) || !"inapp".equals(type)) {
            return super.getBuyIntent(apiVersion, packageName, sku, type, developerPayload);
        }
        // A null payload becomes an empty string, so the JSON field is always a string. The
        // package name here is the caller's, whereas setPaid uses the context's.
        pendingData = purchaseJson(sku, packageName, developerPayload == null ? "" : developerPayload);
        pendingSignature = sign(pendingData);
        // The intent is aimed at the Play package with a custom action. FLAG_ACTIVITY_NEW_TASK
        // lets it be started from a context that is not an activity.
        Intent buy = new Intent("standins.billing.BUY").setPackage(PLAY_PACKAGE).putExtra("sku", sku)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle result = response(RESULT_OK);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each buy. FLAG_IMMUTABLE is required when targeting Android 12 and later.
        result.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, buy,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static String purchaseJson(String sku, String packageName, String developerPayload) {
        JsonObject purchase = new JsonObject();
        // Each call draws a new order id and purchase token from random UUIDs, so two records for
        // the same SKU differ. The order id is the GPA.0000- prefix plus the first 8 characters of
        // a UUID.
        purchase.addProperty("orderId", "GPA.0000-" + UUID.randomUUID().toString().substring(0, 8));
        purchase.addProperty("packageName", packageName);
        purchase.addProperty("productId", sku);
        purchase.addProperty("purchaseTime", System.currentTimeMillis());
        // In the Play billing purchase JSON, a purchaseState of 0 means purchased.
        purchase.addProperty("purchaseState", 0);
        purchase.addProperty("developerPayload", developerPayload);
        purchase.addProperty("purchaseToken", "standin." + UUID.randomUUID());
        return purchase.toString();
    }

    private String sign(String data) {
        try {
            // Signs the UTF-8 bytes of the exact JSON string. A verifier checks those same bytes,
            // so the data must be passed on unchanged once it is signed.
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initSign(signingKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            // A missing algorithm or an unusable key becomes an unchecked error, so the test fails
            // at the point of signing.
            throw new IllegalStateException("Cannot sign the purchase", e);
        }
    }
}
