/*
 * Exercises MainActivity's sign-in against the API server. A start with no stored token opens the
 * authorization page. The page's redirect brings a code back through a new intent, which leads to
 * a stored token and loaded data. A rejected code or refresh token leaves no token stored.
 */
package com.bratevan.ensales.activities;

import android.content.Intent;
import android.net.Uri;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.R;
import com.bratevan.ensales.utils.AppPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends AppTest {

    @Test
    public void signInOpensTheAuthorizationPageAndItsRedirectLoadsTheData() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // With no refresh token stored, setup leads to an ACTION_VIEW intent, which is recorded
        // here without starting anything.
        Intent browser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri page = browser.getData();
        // The query is cut off so that only the address and path are compared.
        assertEquals(apiBaseUrl() + "authorization", page.toString().replaceFirst("\\?.*", ""));
        assertEquals("code", page.getQueryParameter("response_type"));
        assertEquals("YOUR_CLIENT_ID", page.getQueryParameter("client_id"));
        assertEquals(MainActivity.REDIRECT_URI, page.getQueryParameter("redirect_uri"));

        HttpURLConnection connection = (HttpURLConnection) new URL(page.toString()).openConnection();
        // The redirect isn't followed. Its Location, back to the redirect URI with a code, is
        // handed to the running activity as a browser would.
        connection.setInstanceFollowRedirects(false);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(connection.getHeaderField("Location"))));
        waitForData();

        assertTrue(!new AppPreferences(app).getString("refresh_token").isEmpty());
        assertTrue(text(controller.get().findViewById(R.id.fragment_container)).contains("pixelforge"));
    }

    @Test
    public void aRejectedCodeStoresNoToken() {
        // Started straight from a redirect whose code the server refuses.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.REDIRECT_URI + "?code=forged"))).setup();
        runUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.sign_in_failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", new AppPreferences(app).getString("refresh_token"));
        // A failed exchange doesn't reopen the authorization page.
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void aRejectedRefreshTokenBringsSignInBack() {
        new AppPreferences(app).setString("refresh_token", "revoked");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the activity to clear the token the server refused; the short extra run lets
        // the browser intent follow.
        runUntil(() -> new AppPreferences(app).getString("refresh_token").isEmpty());
        runMainLooper(50);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertTrue(browser.getData().toString().startsWith(apiBaseUrl() + "authorization"));
    }
}
