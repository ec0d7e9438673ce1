/*
 * Drives MainActivity under Robolectric through its tabs and checks what each tab's fragment shows
 * once the account data has loaded. It covers the dashboard's figures and the cards that switch
 * tabs, the sales and statement lists, the statistics charts and month list, and the portfolio
 * grid. Each test gets a signed-in activity through showTab, then reads views by id; row and rows
 * read one RecyclerView row or the adapter's item count. Taps that would open another screen or
 * page are checked through the next Intent recorded by Robolectric's shadow of the activity, so
 * nothing is actually started.
 */
package com.bratevan.ensales.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.AppTest;
import com.bratevan.ensales.R;
import com.bratevan.ensales.activities.MainActivity;
import com.bratevan.ensales.activities.SupportActivity;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The five tabs over data loaded from the Envato API stand-in. */
public class TabsTest extends AppTest {

    /**
     * Clicks the tab, then lets queued main-thread work run for 100 ms so the fragment switch and
     * its data binding are done before the caller reads any view.
     */
    private MainActivity showTab(int tabId) throws Exception {
        MainActivity activity = startSignedIn().get();
        activity.findViewById(tabId).performClick();
        runMainLooper(100);
        return activity;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that has no bound view, so this
     * only reads rows already laid out; row 0 right after showTab is one of them.
     */
    private static View row(MainActivity activity, int listId, int position) {
        return ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Counts the adapter's items rather than the bound views, so rows scrolled out of sight are
     * included.
     */
    private static int rows(MainActivity activity, int listId) {
        return ((RecyclerView) activity.findViewById(listId)).getAdapter().getItemCount();
    }

    @Test
    public void dashboardShowsTheAccountAndItsCardsOpenTheirTabs() throws Exception {
        MainActivity activity = showTab(R.id.tab_dashboard);
        String dashboard = text(activity.findViewById(R.id.fragment_container));
        // Each string is checked on its own and passed as the assertion message, so a failure
        // names the missing figure.
        for (String shown : new String[] {"pixelforge", "Daniel Hartley", "1197", "286", "$1234.50", "$325.59",
                "Forge POS - Point of Sale Android App", "Total sales: 412", "$18.27", "Author Fee"}) {
            assertTrue(shown, dashboard.contains(shown));
        }
        assertEquals(2, rows(activity, R.id.latest_statements_list)); // the newest order's run

        // cards[i] and tabs[i] pair up: the card at each index must open the fragment class at the
        // same index.
        int[] cards = {R.id.latest_sale_layout, R.id.latest_statement_layout, R.id.dashboard_counters};
        Class<?>[] tabs = {SalesListFragment.class, StatementListFragment.class, StatisticsFragment.class};
        for (int i = 0; i < cards.length; i++) {
            // The previous tap left another tab showing, so the dashboard is brought back first;
            // otherwise the next card would not be in the view hierarchy.
            activity.findViewById(R.id.tab_dashboard).performClick();
            runMainLooper(50);
            activity.findViewById(cards[i]).performClick();
            runMainLooper(50);
            // Compares the exact class of the fragment now in the container.
            assertEquals(tabs[i], activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass());
        }
    }

    @Test
    public void salesListShowsEverySaleAndATapOpensTheItem() throws Exception {
        MainActivity activity = showTab(R.id.tab_sales);
        // 12 is every loaded sale, the same count EnvatoDataModelTest expects from the model.
        assertEquals(12, rows(activity, R.id.sold_items_list));
        View first = row(activity, R.id.sold_items_list, 0);
        // The newline after the name checks that the name ends a line of the row's joined text,
        // not just that it starts one.
        assertTrue(text(first).contains("Forge POS - Point of Sale Android App\n"));
        assertTrue(text(first).contains("$18.27"));
        first.performClick();
        // getNextStartedActivity takes the Intent the tap tried to start, so the item page is
        // checked without leaving the activity.
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://codecanyon.net/item/forge-pos-point-of-sale-android-app/24817301", page.getDataString());
    }

    @Test
    public void statementListShowsEveryEntry() throws Exception {
        MainActivity activity = showTab(R.id.tab_statements);
        // 15 is every statement entry the model holds; this list shows them all.
        assertEquals(15, rows(activity, R.id.statement_list));
        String first = text(row(activity, R.id.statement_list, 0));
        assertTrue(first.contains("$29.00") && first.contains("Sale") && first.contains("San Jose"));
        String fee = text(row(activity, R.id.statement_list, 1));
        // Row 1 is an author fee entry, which must carry no buyer field, unlike the sale row above
        // it.
        assertTrue(fee.contains("$10.73") && fee.contains("Author Fee"));
        assertFalse(fee.contains("Buyer"));
    }

    @Test
    public void statisticsShowsChartsMonthsAndTheSupportCard() throws Exception {
        MainActivity activity = showTab(R.id.tab_statistics);
        // Reads the same singleton the fragment drew from, so the week graph can be compared with
        // the model's value rather than a fixed number.
        BasicAccountInformation data = EnvatoDataModel.getInstance(app).getBasicAccountInformation();

        // Only the first data set of each chart is checked.
        List<Entry> months = ((LineChart) activity.findViewById(R.id.month_graph)).getData().getDataSets().get(0).getEntries();
        assertEquals(12, months.size());
        // Entry 11, the last, holds the newest month's $325.59, the figure the dashboard also
        // shows; entry 0 holds the oldest month, so the chart runs oldest to newest.
        assertEquals(325.59f, months.get(11).getY(), 0.001);
        assertEquals(1402.35f, months.get(0).getY(), 0.001);
        List<Entry> week = ((LineChart) activity.findViewById(R.id.week_graph)).getData().getDataSets().get(0).getEntries();
        assertEquals(7, week.size());
        // The seventh and last point of the week graph is today, so it must equal today's sales
        // amount.
        assertEquals(data.getSalesTodayAmount(), week.get(6).getY(), 0.001);

        // Newest month first
        List<EarningsAndSalesByMonth> byMonth = data.getEarningsList().getEarningsAndSalesByMonth();
        // The model's list is oldest first, so row 0 must show entry 11's month name and amount.
        assertEquals(12, rows(activity, R.id.earnings_by_month_list));
        String newest = text(row(activity, R.id.earnings_by_month_list, 0));
        assertTrue(newest.contains(byMonth.get(11).getMonthName()) && newest.contains("$325.59"));

        // Without premium the support card is visible; supportersSeeNoSupportCard checks the other
        // case.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.support_card).getVisibility());
        activity.findViewById(R.id.dashboard_support_project).performClick();
        // Only the class name of the started component is compared.
        assertEquals(SupportActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void statisticsOpenWhileSigningInShowsTheLoadedFigures() throws Exception {
        // setup() runs the activity through to resumed and visible without the signed-in start
        // that showTab uses.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Without an account the tab click starts an outside page; its URL is taken from the
        // recorded Intent.
        activity.findViewById(R.id.tab_statistics).performClick();
        runMainLooper(50);
        // Redirects are turned off before the header is read, so getHeaderField returns the
        // redirect target from Location instead of following it.
        HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(activity).getNextStartedActivity().getDataString()).openConnection();
        page.setInstanceFollowRedirects(false);
        // Hands that target back to the activity as a new VIEW intent, as a redirect into the app
        // would arrive; waitForData then waits for the refresh it starts.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page.getHeaderField("Location"))));
        waitForData();
        assertEquals(12, rows(activity, R.id.earnings_by_month_list));
        // The tab was opened before any data existed, so these figures show it was refreshed once
        // the data arrived.
        assertTrue(text(activity.findViewById(R.id.fragment_container)).contains("Average sale:\n$21.26"));

        // A recreation, a rotation say, brings the tab back before the window is attached.
        controller.recreate();
        // The recreated activity is a new instance, so the check reads controller.get() rather
        // than the old reference.
        runMainLooper(100);
        assertEquals(12, rows(controller.get(), R.id.earnings_by_month_list));
    }

    @Test
    public void supportersSeeNoSupportCard() throws Exception {
        // Premium is set before the tab is shown so the fragment sees it on its first draw.
        becomePremium();
        MainActivity activity = showTab(R.id.tab_statistics);
        assertEquals(View.GONE, activity.findViewById(R.id.support_card).getVisibility());
    }

    @Test
    public void portfolioShowsTheUsersItemsInAGridOfThree() throws Exception {
        MainActivity activity = showTab(R.id.tab_portfolio);
        RecyclerView grid = activity.findViewById(R.id.portfolio_list);
        // The span count is the number of columns in the grid.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 5 is the whole portfolio, the same count EnvatoDataModelTest expects.
        assertEquals(5, rows(activity, R.id.portfolio_list));
        View newest = row(activity, R.id.portfolio_list, 0);
        // Each cell shows the name, the price and the purchase count on separate lines, in that
        // order.
        assertTrue(text(newest).contains("QuickInvoice - Laravel Invoicing Script\n$39\n96 purchases"));
        newest.performClick();
        assertEquals("https://codecanyon.net/item/quickinvoice-laravel-invoicing-script/26544902",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
