/*
 * Runs EnvatoDataModel's refresh against the API set for the tests and records the observer events
 * it sends. One test checks that a full refresh loads every stage and sends one start; one checks
 * that a rebuilt singleton reads back what was saved; one checks that a refresh that cannot reach
 * the API, or gets a 503, reports a failure without signing out. The API address is switched
 * through the system property named by ServiceGenerator, and sInstance is cleared after each
 * switch so the next getInstance builds a model with the new address.
 */
package com.bratevan.ensales.models;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.ServiceGenerator;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class EnvatoDataModelTest extends AppTest {

    /** Writes down the events the model sends, in order. */
    private static class Recorder extends EnvatoDataModelNotification.EnvatoDataModelObserver {
        final List<String> events = new ArrayList<>();
        /**
         * A fixed tag, so adding another Recorder to the same model would replace this one.
         */
        @Override public String tag() { return "recorder"; }
        @Override public void onRefreshStart() { events.add("start"); }
        @Override public void onRefreshEnd() { events.add("end"); }
        @Override public void onRefreshFailed(boolean needLogout) { events.add("failed:" + needLogout); }
        @Override public void onBasicAccountInformationLoaded() { events.add("account"); }
        @Override public void onSalesLoaded() { events.add("sales"); }
        @Override public void onStatementLoaded() { events.add("statement"); }
        @Override public void onEarningsLoaded() { events.add("earnings"); }
        @Override public void onPortfolioLoaded() { events.add("portfolio"); }
    }

    @Test
    public void updateLoadsEveryStageAndTellsTheObservers() throws Exception {
        signIn();
        EnvatoDataModel model = EnvatoDataModel.getInstance(app);
        Recorder recorder = new Recorder();
        model.addListener(recorder);
        // Only one start event must follow, which the checks below confirm.
        model.update();
        model.update(); // ignored while the first refresh runs
        // "account" comes twice: from the account information and from the user details.
        runUntil(() -> Collections.frequency(recorder.events, "account") == 2
                && recorder.events.containsAll(Arrays.asList("sales", "statement", "earnings", "portfolio", "end")));

        assertEquals("start", recorder.events.get(0));
        assertEquals(1, recorder.events.stream().filter("start"::equals).count());
        BasicAccountInformation data = model.getBasicAccountInformation();
        assertEquals("pixelforge", data.getUsername());
        assertEquals("$1234.50", data.getBalance());
        assertEquals("1197", data.getSalesCount());
        // These counts, 12 sales, 15 statements, 5 portfolio items and 12 months, are the ones the
        // tab tests expect on screen.
        assertEquals(12, data.getSales().size());
        assertEquals(15, data.getStatements().size());
        assertEquals(5, data.getPortfolio().size());
        assertEquals(12, data.getEarningsList().getEarningsAndSalesByMonth().size());
        // The last sold item is the newest sale, the same one the dashboard and sales list show
        // first.
        assertEquals("Forge POS - Point of Sale Android App", model.getLastSoldItem().getItemName());
        assertTrue(model.getLastSoldItem().getIsLastSoldItemVisible());
    }

    @Test
    public void savedValuesComeBackAfterARestart() throws Exception {
        signIn();
        EnvatoDataModel model = EnvatoDataModel.getInstance(app);
        model.update();
        waitForData();
        BasicAccountInformation loaded = model.getBasicAccountInformation();

        // Clearing the singleton field acts as a process restart: getInstance must rebuild the
        // model from what was saved, since nothing is left in memory.
        ReflectionHelpers.setStaticField(EnvatoDataModel.class, "sInstance", null);
        EnvatoDataModel restarted = EnvatoDataModel.getInstance(app);
        BasicAccountInformation restored = restarted.getBasicAccountInformation();
        // The rebuilt model counts as initialized straight away, without any new refresh.
        assertTrue(restarted.isInitialized());
        assertEquals(loaded.getUsername(), restored.getUsername());
        assertEquals(loaded.getBalance(), restored.getBalance());
        assertEquals(loaded.getSalesToday(), restored.getSalesToday());
        assertEquals(loaded.getTotalEarnings(), restored.getTotalEarnings(), 0.001);
        // Each restored value is compared with the one loaded before the restart, not with fixed
        // numbers.
        assertEquals(model.getLastSoldItem().getAmount(), restarted.getLastSoldItem().getAmount());
    }

    @Test
    public void refreshFailures() throws Exception {
        EnvatoDataModel model = EnvatoDataModel.getInstance(app);
        Recorder recorder = new Recorder();
        model.addListener(recorder);

        // Not signed in: nothing starts.
        model.update();
        // With no refresh token, update sends no event at all, not even a start.
        assertTrue(recorder.events.isEmpty());

        // A call that can't be made reports a failure and keeps the user signed in.
        new AppPreferences(app).setString("refresh_token", "kept");
        // Nothing listens on port 1 of the loopback address, so every call fails to connect.
        System.setProperty(ServiceGenerator.API_BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        ReflectionHelpers.setStaticField(EnvatoDataModel.class, "sInstance", null);
        EnvatoDataModel offline = EnvatoDataModel.getInstance(app);
        offline.addListener(recorder);
        offline.update();
        // false is needLogout, so the user stays signed in.
        runUntil(() -> recorder.events.contains("failed:false"));
        assertTrue(offline.isInitialized());
        // After the failure the model is ready again, so a later update can run.
        assertTrue(offline.isReady());

        // A server error on the token call is temporary: it keeps the user signed in too.
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        busy.start();
        System.setProperty(ServiceGenerator.API_BASE_URL_PROPERTY, "http://127.0.0.1:" + busy.getAddress().getPort() + "/");
        ReflectionHelpers.setStaticField(EnvatoDataModel.class, "sInstance", null);
        EnvatoDataModel unavailable = EnvatoDataModel.getInstance(app);
        recorder.events.clear();
        unavailable.addListener(recorder);
        unavailable.update();
        // Waits on isReady, then stops the server; the exact event list shows a single start, the
        // failure, and no load events.
        runUntil(unavailable::isReady);
        busy.stop(0);
        assertEquals(Arrays.asList("start", "failed:false"), recorder.events);
        assertTrue(unavailable.isInitialized());
    }
}
