/*
 * Once per class an RSA key pair is made and its public half is put in the property MainAppClass's
 * Billing reads. Each @Before binds billing to a fresh PaidBillingServiceStandIn and points
 * ServiceGenerator at the API server. @After drops the static instances that would otherwise
 * outlive the test's application. The helpers act as the host and the user would: signIn walks the
 * authorization redirect and token exchange over HTTP, payFor makes a purchase valid, and runUntil
 * pumps the main looper, where Retrofit delivers answers, until a condition holds.
 */
package com.bratevan.ensales;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bratevan.ensales.activities.MainActivity;
import com.bratevan.ensales.activities.SupportActivity;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.MainAppClass;
import com.bratevan.ensales.utils.ServiceGenerator;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobManager;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import standins.BillingServiceStandIn;
import standins.PaidBillingServiceStandIn;
import standins.EnvatoApiStandIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests: the app in Robolectric against the Envato API stand-in, with the host's part
 * (the providers the manifest declares) done, and the app's process-wide singletons reset between
 * tests as a new process would have them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static EnvatoApiStandIn api;
    /** Signs the billing stand-in's purchases when a test switches it to paid. */
    private static KeyPair billingKeys;
    protected Application app;
    protected PaidBillingServiceStandIn billing;

    /** Checkout reads the licence key when the application is created, before @Before. */
    @BeforeClass
    public static void billingKey() throws GeneralSecurityException {
        // Once a pair exists it is kept, so the property and the private key payFor signs with
        // always belong together.
        if (billingKeys != null) return;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        billingKeys = generator.generateKeyPair();
        // getEncoded yields the X.509 form of the public key; its base64 is what getPublicKey
        // passes to Checkout.
        System.setProperty(MainAppClass.BILLING_PUBLIC_KEY_PROPERTY,
                Base64.getEncoder().encodeToString(billingKeys.getPublic().getEncoded()));
    }

    @Before
    public void startHost() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Registers Picasso's provider under the authority the manifest declares for it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bratevan.ensales.com.squareup.picasso");
        billing = new PaidBillingServiceStandIn(app);
        // A bind with the billing intent is answered by this test's billing object, so Checkout's
        // calls reach it.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                BillingServiceStandIn.bindIntent(), BillingServiceStandIn.COMPONENT, billing);
        if (api == null) api = EnvatoApiStandIn.start(0);
        // Set in every test because ServiceGenerator reads the property each time it builds a
        // service.
        System.setProperty(ServiceGenerator.API_BASE_URL_PROPERTY, api.getBaseUrl());
    }

    /** Switches the billing stand-in to paid for this SKU: test code alone does this. */
    protected void payFor(String sku) {
        // Signed with the private half of the key whose public half Checkout verifies against, so
        // the purchase passes.
        billing.setPaid(sku, billingKeys.getPrivate());
    }

    /** Switches the billing stand-in to paid and restores the purchase on the support screen. */
    protected void becomePremium() {
        payFor("my_sku_1");
        ActivityController<SupportActivity> support = Robolectric.buildActivity(SupportActivity.class).setup();
        // Gives the screen's billing work time to run before the menu click.
        runMainLooper(100);
        shadowOf(support.get()).clickMenuItem(R.id.action_restore_purchases);
        // Ends once RestorePurchasesCallback has called setPremium.
        runUntil(() -> new AppPreferences(app).isPremiumStatus());
        support.pause().stop().destroy();
    }

    @After
    public void endProcess() {
        // With the model's singleton gone, the next getInstance builds one for the next test's
        // application.
        ReflectionHelpers.setStaticField(EnvatoDataModel.class, "sInstance", null);
        JobManager jobs = ReflectionHelpers.getStaticField(JobManager.class, "instance");
        if (jobs != null) {
            // The job storage database is closed before the manager is dropped, so the next
            // JobManager.create opens its own.
            Object storage = ReflectionHelpers.callInstanceMethod(jobs, "getJobStorage");
            ((SQLiteDatabase) ReflectionHelpers.callInstanceMethod(storage, "getDatabase")).close();
            ReflectionHelpers.setStaticField(JobManager.class, "instance", null);
        }
        for (JobApi api : JobApi.values()) api.invalidateCachedProxy(); // each holds the context it began with
    }

    protected static String apiBaseUrl() {
        return api.getBaseUrl();
    }

    /** Signs in as the browser and MainActivity would, and stores the refresh token. */
    protected String signIn() throws IOException {
        HttpURLConnection page = (HttpURLConnection) new URL(api.getBaseUrl()
                + "authorization?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=ensales://oauth").openConnection();
        page.setInstanceFollowRedirects(false);
        String code = page.getHeaderField("Location").replaceFirst(".*code=", "");
        // Exchanges the code with grant_type authorization_code, as getAccessToken does, and reads
        // refresh_token from the JSON; if that field is missing, getAsString on null throws.
        String token = JsonParser.parseString(post("token", "grant_type=authorization_code&code=" + code
                + "&client_id=YOUR_CLIENT_ID&client_secret=YOUR_CLIENT_SECRET")).getAsJsonObject()
                .get("refresh_token").getAsString();
        // Stored under the key MainActivityTest reads back after sign-in.
        new AppPreferences(app).setString("refresh_token", token);
        return token;
    }

    protected static String post(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(api.getBaseUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on an error status, so a rejected form fails the
        // calling test.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs in, starts MainActivity and waits until every call of the refresh has answered. */
    protected ActivityController<MainActivity> startSignedIn() throws IOException {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitForData();
        return controller;
    }

    protected void waitForData() {
        EnvatoDataModel model = EnvatoDataModel.getInstance(app);
        BasicAccountInformation data = model.getBasicAccountInformation();
        // Waits until the model is ready and each part the refresh fills is present; statements
        // are null-checked before isEmpty.
        runUntil(() -> model.isReady() && !data.getSalesCount().isEmpty() && !data.getBalance().isEmpty()
                && !data.getPortfolio().isEmpty() && data.getStatements() != null && !data.getStatements().isEmpty()
                && !data.getEarningsList().getEarningsAndSalesByMonth().isEmpty());
        // A further 100 ms runs view updates posted after the data arrived.
        runMainLooper(100);
    }

    /** Runs the main looper, as the host does, until the condition holds (20 s at most). */
    protected static void runUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean()) {
            // The condition is checked on each pass before the looper runs. A condition that
            // already holds returns at once, and a stuck one fails with "timed out" after 20 s.
            assertTrue("timed out", System.nanoTime() < deadline);
            runMainLooper(10);
        }
    }

    protected static void runMainLooper(long millis) {
        long end = System.nanoTime() + millis * 1_000_000L;
        // A do-while, so even runMainLooper(0) idles the looper once. The 5 ms sleeps leave
        // network threads time to post their answers.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
        } while (System.nanoTime() < end);
    }

    /** The visible text under a view, one line per text view. */
    protected static String text(View view) {
        StringBuilder out = new StringBuilder();
        appendText(view, out);
        return out.toString();
    }

    private static void appendText(View view, StringBuilder out) {
        // A view that isn't VISIBLE hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            // Children are walked depth-first in order, so lines follow the layout; a row of
            // title, description and price reads "Beer \nBuy the developer a beer.\n$0.99\n".
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) appendText(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
