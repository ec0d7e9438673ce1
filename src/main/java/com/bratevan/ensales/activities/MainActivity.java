/*
 * Shows one of five tab fragments and forwards each refresh event of the EnvatoDataModel to
 * whichever fragment fills the container at that moment. onCreate wires the tab buttons and
 * registers the observer that onDestroy removes. It then either handles a sign-in redirect or
 * calls loadData. Without an initialized model, loadData opens the sign-in page through an
 * ACTION_VIEW intent. That page's redirect comes back through onNewIntent, where
 * handleSignInRedirect trades the code for tokens, stores the refresh token and calls loadData
 * again.
 */
package com.bratevan.ensales.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.bratevan.ensales.R;
import com.bratevan.ensales.fragments.DashboardFragment;
import com.bratevan.ensales.fragments.EnvatoFragmentListener;
import com.bratevan.ensales.fragments.PortfolioFragment;
import com.bratevan.ensales.fragments.SalesListFragment;
import com.bratevan.ensales.fragments.StatementListFragment;
import com.bratevan.ensales.fragments.StatisticsFragment;
import com.bratevan.ensales.models.EnvatoDataModel;
import com.bratevan.ensales.models.EnvatoDataModelNotification;
import com.bratevan.ensales.models.envato_models.AccessToken;
import com.bratevan.ensales.services.EnSalesSyncJob;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.EnvatoApiService;
import com.bratevan.ensales.utils.ServiceGenerator;
import com.crashlytics.android.Crashlytics;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher screen: five tabs (dashboard, sales, statements, statistics, portfolio) over the
 * shared data model. Without a stored refresh token it sends the user to the Envato sign-in page,
 * whose redirect comes back here with a code that is traded for the tokens.
 */
public class MainActivity extends AppCompatActivity implements DashboardFragment.OnDashboardFragmentInteractionListener {
    private static final String APP_TAG = "EnSales";
    /**
     * onDestroy unregisters by this tag, so it has to match what mObserver.tag() returns.
     */
    private static final String OBSERVER_TAG = "main_activity";
    private static final String STATE_TAB = "current_tab";
    /** The OAuth redirect; the manifest routes it back to this activity. */
    public static final String REDIRECT_URI = "ensales://oauth";
    /**
     * Sent as client_id in the sign-in address and, together with CLIENT_SECRET, in the
     * code-for-token exchange.
     */
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
    /** Tab numbers 1 to 5, as requestTabSwitch counts them. */
    private static final int[] TAB_IDS = {R.id.tab_dashboard, R.id.tab_sales, R.id.tab_statements,
            R.id.tab_statistics, R.id.tab_portfolio};

    private EnvatoDataModel mEnvatoDataModel;
    private int mCurrentTab = 1;

    /**
     * Each callback looks up the fragment in the container at call time. Events therefore follow
     * tab switches, and a fragment that does not implement EnvatoFragmentListener gets none.
     */
    private final EnvatoDataModelNotification.EnvatoDataModelObserver mObserver =
            new EnvatoDataModelNotification.EnvatoDataModelObserver() {
        @Override
        public String tag() { return OBSERVER_TAG; }

        @Override
        public void onRefreshStart() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onLoadingStart();
        }

        @Override
        public void onRefreshEnd() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onLoadingEnd();
        }

        @Override
        public void onRefreshFailed(boolean needLogout) {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onLoadingError();
            // The fragment hears of the error first. A failure that needs a logout then reopens
            // the sign-in page without clearing the stored token here.
            if (needLogout) requestSignIn();
        }

        @Override
        public void onBasicAccountInformationLoaded() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onBasicAccountInformationLoaded();
        }

        @Override
        public void onSalesLoaded() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onSalesLoaded();
        }

        @Override
        public void onStatementLoaded() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onStatementLoaded();
        }

        @Override
        public void onEarningsLoaded() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onEarningsLoaded();
        }

        @Override
        public void onPortfolioLoaded() {
            EnvatoFragmentListener fragment = currentFragment();
            if (fragment != null) fragment.onPortfolioLoaded();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        for (int i = 0; i < TAB_IDS.length; i++) {
            // A final copy per iteration for the listener to capture: index 0 becomes tab 1.
            final int tabNumber = i + 1;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestTabSwitch(tabNumber);
                }
            });
        }

        mEnvatoDataModel = EnvatoDataModel.getInstance(this);
        // Registered before the first tab is shown and before this activity starts any load.
        mEnvatoDataModel.addListener(mObserver);

        // On recreation the FragmentManager restores the fragment itself, so only the highlight is
        // reapplied. Calling requestTabSwitch here would replace the restored fragment with a
        // fresh instance.
        if (savedInstanceState == null) {
            requestTabSwitch(1);
        } else {
            mCurrentTab = savedInstanceState.getInt(STATE_TAB, 1);
            markSelectedTab();
        }

        // When the launch intent is itself the redirect, loadData runs later from the token
        // callback instead.
        if (!handleSignInRedirect(getIntent())) {
            loadData();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest intent. The result is ignored, so a
        // new intent that is not the redirect changes nothing.
        setIntent(intent);
        handleSignInRedirect(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_TAB, mCurrentTab);
    }

    @Override
    protected void onDestroy() {
        // Removed by tag; without this the registered observer would still point at this destroyed
        // activity.
        mEnvatoDataModel.removeListenerByTag(OBSERVER_TAG);
        super.onDestroy();
    }

    /** 1 dashboard, 2 sales, 3 statements, 4 statistics, 5 portfolio. */
    @Override
    public void requestTabSwitch(int tab_number) {
        Fragment fragment;
        // Any other number, such as 0 or 6, falls to the dashboard and resets tab_number to 1,
        // which keeps mCurrentTab within 1 to 5.
        switch (tab_number) {
            case 2: fragment = SalesListFragment.newInstance(); break;
            case 3: fragment = StatementListFragment.newInstance(); break;
            case 4: fragment = StatisticsFragment.newInstance(); break;
            case 5: fragment = PortfolioFragment.newInstance(); break;
            default: fragment = DashboardFragment.newInstance(); tab_number = 1; break;
        }
        mCurrentTab = tab_number;
        // Builds a new fragment on every call, even for the tab already shown. commit runs
        // asynchronously, so currentFragment may return the previous fragment until the
        // transaction executes.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        markSelectedTab();
    }

    private void markSelectedTab() {
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i + 1 == mCurrentTab);
        }
    }

    private EnvatoFragmentListener currentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return fragment instanceof EnvatoFragmentListener ? (EnvatoFragmentListener) fragment : null;
    }

    /** Loads the data when signed in, otherwise asks the user to sign in. */
    private void loadData() {
        if (!mEnvatoDataModel.isInitialized()) {
            requestSignIn();
            return;
        }
        // loadData runs again after every successful sign-in, so the sync job is scheduled each
        // time too.
        mEnvatoDataModel.update();
        EnSalesSyncJob.scheduleJob(this);
    }

    /** Opens the Envato authorization page; it redirects back to REDIRECT_URI with a code. */
    private void requestSignIn() {
        // The base URL must end with a slash because "authorization" is appended directly. The
        // builder percent-encodes values, so redirect_uri goes out as ensales%3A%2F%2Foauth.
        Uri authorization = Uri.parse(ServiceGenerator.getApiBaseUrl() + "authorization").buildUpon()
                .appendQueryParameter("response_type", "code")
                .appendQueryParameter("client_id", CLIENT_ID)
                .appendQueryParameter("redirect_uri", REDIRECT_URI)
                .build();
        Toast.makeText(this, R.string.sign_in_required, Toast.LENGTH_LONG).show();
        startActivity(new Intent(Intent.ACTION_VIEW, authorization));
    }

    /**
     * Trades the redirect's code for tokens, stores the refresh token and loads the data.
     *
     * @return false when the intent is not the sign-in redirect
     */
    private boolean handleSignInRedirect(Intent intent) {
        Uri data = intent.getData();
        if (data == null || !data.toString().startsWith(REDIRECT_URI)) return false;
        String code = data.getQueryParameter("code");
        // A redirect without a code still counts as handled, so onCreate skips loadData and the
        // user only sees the failure toast.
        if (code == null) {
            Toast.makeText(this, R.string.sign_in_failed, Toast.LENGTH_LONG).show();
            return true;
        }
        // enqueue returns at once, and Retrofit on Android calls back on the main thread, where
        // the toasts and loadData can run.
        ServiceGenerator.createService(EnvatoApiService.class)
                .getAccessToken("authorization_code", code, CLIENT_ID, CLIENT_SECRET)
                .enqueue(new Callback<AccessToken>() {
                    @Override
                    public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                        // Only the refresh token is kept; loadData then checks isInitialized again
                        // to choose between refreshing and signing in.
                        if (response.isSuccessful() && response.body() != null) {
                            new AppPreferences(MainActivity.this).setString("refresh_token", response.body().getRefreshToken());
                            loadData();
                        } else {
                            // Rejected codes and network failures both end in a log entry and a
                            // toast, with no retry.
                            Crashlytics.log(Log.ERROR, APP_TAG, "Sign-in code rejected: " + response);
                            Toast.makeText(MainActivity.this, R.string.sign_in_failed, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<AccessToken> call, Throwable t) {
                        Crashlytics.logException(t);
                        Toast.makeText(MainActivity.this, R.string.sign_in_failed, Toast.LENGTH_LONG).show();
                    }
                });
        // Returns true as soon as the request is queued, which tells onCreate not to call loadData
        // itself.
        return true;
    }
}
