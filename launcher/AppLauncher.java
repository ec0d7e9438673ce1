/*
 * Starts the app in Robolectric, its Android host here, against the Envato API stand-in. It does
 * the host's part only: starts MainActivity, plays the browser by following the sign-in page's
 * redirect back into MainActivity, lets the main looper run until the data has loaded, then prints
 * the visible text of each tab and writes a PNG of the screen per tab under target/, and one of
 * the statistics leaf. Last it opens the support screen from the statistics tab, over the billing
 * stand-in, taps an item and restores purchases. Run with `mvn -Pstart test` (see README.md).
 */

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.MainActivity;
import com.bratevan.ensales.activities.SupportActivity;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.MainAppClass;
import com.bratevan.ensales.utils.ServiceGenerator;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;

import standins.BillingServiceStandIn;
import standins.EnvatoApiStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs as one JUnit test under Robolectric. Native graphics mode makes View.draw fill the Bitmap
 * with real pixels, which the PNGs depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    /**
     * Index-aligned with TAB_IDS. Entry i labels the printed section and, lowercased, names the
     * file, so "Statements" goes to target/screen-statements.png.
     */
    private static final String[] TAB_NAMES = {"Dashboard", "Sales", "Statements", "Statistics", "Portfolio"};
    private static final int[] TAB_IDS = {R.id.tab_dashboard, R.id.tab_sales, R.id.tab_statements,
            R.id.tab_statistics, R.id.tab_portfolio};

    @Test
    public void start() throws Exception {
        // The host creates the providers a manifest declares and binds Play's billing service.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.bratevan.ensales.com.squareup.picasso");
        Application app = RuntimeEnvironment.getApplication();
        BillingServiceStandIn billing = new BillingServiceStandIn();
        // Any bindService call matching bindIntent() resolves to COMPONENT and receives this same
        // billing object, which is also queried directly further down.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(BillingServiceStandIn.bindIntent(),
                BillingServiceStandIn.COMPONENT, billing);
        EnvatoApiStandIn api = EnvatoApiStandIn.start(Integer.getInteger("envato.standin.port", 0));
        try {
            // Must happen before setup(), because MainActivity's onCreate already builds the
            // sign-in address from ServiceGenerator.getApiBaseUrl().
            System.setProperty(ServiceGenerator.API_BASE_URL_PROPERTY, api.getBaseUrl());
            System.out.println("Envato API stand-in at " + api.getBaseUrl());

            // setup() drives create, start and resume. With no redirect in the launch intent,
            // onCreate calls loadData, which must reach requestSignIn so that a started activity
            // exists below.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = controller.get();

            // The browser: open the sign-in page and follow its redirect back into the app.
            Intent browser = shadowOf(activity).getNextStartedActivity();
            System.out.println("Sign-in page: " + browser.getData());
            HttpURLConnection page = (HttpURLConnection) new URL(browser.getData().toString()).openConnection();
            page.setInstanceFollowRedirects(false);
            String redirect = page.getHeaderField("Location");
            page.disconnect();
            // Goes through onNewIntent to handleSignInRedirect, which only enqueues the token
            // request; tokens and data arrive later on the main looper, hence the wait below.
            controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(redirect)));

            // The loop re-reads this one object, so it only ends if the model fills this instance
            // in place.
            BasicAccountInformation data = EnvatoDataModel.getInstance(app).getBasicAccountInformation();
            long deadline = System.currentTimeMillis() + 30_000;
            // Ends when the model reports ready and portfolio, statements and monthly earnings are
            // non-empty. Statements is null-checked first; the other two lists are taken to exist.
            while (!(EnvatoDataModel.getInstance(app).isReady() && !data.getPortfolio().isEmpty()
                    && data.getStatements() != null && !data.getStatements().isEmpty()
                    && !data.getEarningsList().getEarningsAndSalesByMonth().isEmpty())) {
                if (System.currentTimeMillis() > deadline) throw new AssertionError("The data did not load");
                runMainLooper(20);
            }

            for (int i = 0; i < TAB_IDS.length; i++) {
                // The click runs requestTabSwitch, whose fragment commit is asynchronous, so the
                // looper has to run before the container shows the new tab.
                activity.findViewById(TAB_IDS[i]).performClick();
                View tab = activity.findViewById(R.id.fragment_container);
                long imagesDeadline = System.currentTimeMillis() + 10_000;
                // Makes at least one 200 ms pass even for a tab without images, then continues
                // until every visible ImageView has a drawable. After 10 s it goes on without
                // failing.
                do runMainLooper(200); while (!imagesShown(tab) && System.currentTimeMillis() < imagesDeadline);
                StringBuilder text = new StringBuilder();
                visibleText(tab, text);
                System.out.println("\n=== " + TAB_NAMES[i] + " ===\n" + text.toString().trim());
                screenshot(activity.getWindow().getDecorView(), "target/screen-" + TAB_NAMES[i].toLowerCase() + ".png");
            }

            // The loop ended on Portfolio, so leaf_percent only exists again once Statistics is
            // back in the container.
            activity.findViewById(R.id.tab_statistics).performClick();
            runMainLooper(200);
            View leaf = activity.findViewById(R.id.leaf_percent);
            // Asks the parents to scroll the leaf's whole bounds into view at once, without a
            // smooth scroll.
            leaf.requestRectangleOnScreen(new Rect(0, 0, leaf.getWidth(), leaf.getHeight()), true);
            runMainLooper(2100); // the leaf's fill animation
            screenshot(activity.getWindow().getDecorView(), "target/screen-statistics-leaf.png");
            activity.findViewById(R.id.dashboard_support_project).performClick();
            SupportActivity support = Robolectric.buildActivity(SupportActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            RecyclerView skus = support.findViewById(R.id.sku_items_list);
            // As many rows as billing lists of the app's SKUs.
            Bundle asked = new Bundle();
            asked.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(MainAppClass.getInAppSkus()));
            // Uses billing API version 3, type inapp, and the app's own SKU list; the size of
            // DETAILS_LIST is the row count to wait for.
            int listed = billing.getSkuDetails(3, app.getPackageName(), "inapp", asked).getStringArrayList("DETAILS_LIST").size();
            runMainLooper(200);
            while (skus.getChildCount() < listed) runMainLooper(20);
            StringBuilder text = new StringBuilder();
            visibleText(skus, text);
            System.out.println("\n=== Support ===\n" + text.toString().trim());
            screenshot(support.getWindow().getDecorView(), "target/screen-support.png");
            if (listed > 0) {
                skus.getChildAt(0).performClick();
                runMainLooper(300);
                System.out.println("Tapped the first item: the purchase ended unpaid; "
                        + skus.getAdapter().getItemCount() + " items listed again");
            }
            shadowOf(support).clickMenuItem(R.id.action_restore_purchases);
            runMainLooper(300);
            System.out.println("Restore purchases: " + ShadowToast.getTextOfLatestToast());
            System.out.println("Premium: " + new AppPreferences(app).isPremiumStatus());
        } finally {
            api.stop();
        }
    }

    /**
     * Advances the main looper's clock 10 ms at a time and sleeps 10 ms of real time between
     * steps, so network threads can post results. A call with 200 ms therefore gives about 20
     * steps, and host time roughly keeps pace with wall time.
     */
    private static void runMainLooper(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); // the host's time passes
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Walks the tree depth-first and appends one line per non-empty TextView, with Buttons marked.
     * An INVISIBLE or GONE view hides its whole subtree, while VISIBLE rows scrolled off screen
     * still count.
     */
    private static void visibleText(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(view instanceof android.widget.Button ? " [button]" : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) visibleText(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Whether each visible image view shows something: its picture, or the fallback after a failed load. */
    private static boolean imagesShown(View view) {
        // Hidden subtrees never hold up the wait; the first visible ImageView without a drawable
        // ends the walk with false.
        if (view.getVisibility() != View.VISIBLE) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() == null) return false;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (!imagesShown(((ViewGroup) view).getChildAt(i))) return false;
            }
        }
        return true;
    }

    private static void screenshot(View root, String path) throws Exception {
        // The bitmap takes the view's laid-out size, so root must already be laid out; a zero
        // width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The path is relative to the working directory, so target/ must exist; PNG ignores
            // the quality value.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screen written to " + path + ")");
    }
}
