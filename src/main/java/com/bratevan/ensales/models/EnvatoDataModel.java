/*
 * Keeps one shared model of the user's account, loaded from preferences at start and refreshed
 * from the remote API on demand. update() first trades the stored refresh token for an access
 * token, then fires the account, username, earnings, sales and statement requests at once; the
 * username reply in turn starts the user-details and portfolio requests. Each reply writes into
 * the shared BasicAccountInformation or LastSoldItem and then tells observers through the
 * notificator. The notificator's READY or REFRESHING state blocks a second update() until the
 * round ends or fails.
 */
package com.bratevan.ensales.models;

import android.content.Context;
import android.util.Log;

import androidx.databinding.BaseObservable;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.models.envato_models.AccessToken;
import com.bratevan.ensales.models.envato_models.AccountInformation;
import com.bratevan.ensales.models.envato_models.EarningsList;
import com.bratevan.ensales.models.envato_models.Sales;
import com.bratevan.ensales.models.envato_models.SearchItemsList;
import com.bratevan.ensales.models.envato_models.StatementList;
import com.bratevan.ensales.models.envato_models.UserDetails;
import com.bratevan.ensales.models.envato_models.Username;
import com.bratevan.ensales.utils.AppPreferences;
import com.bratevan.ensales.utils.EnvatoApiService;
import com.bratevan.ensales.utils.ServiceGenerator;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EnvatoDataModel extends BaseObservable{
    private final String APP_TAG = "EnSales";

    /**
     * Created lazily by getInstance and then reused for the life of the process.
     */
    private static EnvatoDataModel sInstance = null;

    private AppPreferences preferences;
    /**
     * Starts empty and is replaced on each successful token refresh; every data request reads it
     * at the moment it is issued, to build its Bearer header.
     */
    private String accessToken = "";
    /**
     * Built once in the constructor; every request of this model goes through it.
     */
    private EnvatoApiService envatoApiService = null;

    /**
     * Both sub-models are handed out by reference through the getters below, so callers see the
     * values the callbacks write into them.
     */
    private BasicAccountInformation basicAccountInformation;
    private LastSoldItem lastSoldItem;

    /**
     * Holds the observer list and the READY or REFRESHING state that update() checks.
     */
    private EnvatoDataModelNotification notificator;

    /**
     * Only the first call uses its context; later calls return the existing instance and ignore
     * the argument, so a different context passed later has no effect.
     */
    public static EnvatoDataModel getInstance(Context context) {
        if (sInstance != null) { return sInstance; }
        sInstance = new EnvatoDataModel(context);
        return sInstance;
    }

    /**
     * Both sub-models get the same AppPreferences, and restoreData() runs last so the getters
     * return saved values before any network request is made.
     */
    protected EnvatoDataModel(Context context) {
        envatoApiService = ServiceGenerator.createService(EnvatoApiService.class);

        this.preferences = new AppPreferences(context);
        this.basicAccountInformation = new BasicAccountInformation(preferences);
        this.lastSoldItem = new LastSoldItem(preferences);
        this.notificator = new EnvatoDataModelNotification();

        restoreData();
    }

    /**
     * Delegates to each sub-model's restoreData; for LastSoldItem that reloads its JSON snapshot
     * from preferences. No request is made here.
     */
    public void restoreData() {
        this.basicAccountInformation.restoreData();
        this.lastSoldItem.restoreData();
    }

    public void addListener(EnvatoDataModelNotification.EnvatoDataModelObserver observer) {
        notificator.addObserver(observer);
    }

    public void removeListener(EnvatoDataModelNotification.EnvatoDataModelObserver observer) {
        notificator.removeObserver(observer);
    }

    /**
     * Removes whichever observer is registered under this tag, without needing the observer
     * instance.
     */
    public void removeListenerByTag(String tag) {
        notificator.removeObserverByTag(tag);
    }

    /**
     * True while no refresh round is running, that is, before the first update() or after
     * notifyRefreshEnd or notifyRefreshFailed.
     */
    public boolean isReady() {
        return notificator.isModelReady();
    }

    public BasicAccountInformation getBasicAccountInformation() {
        return basicAccountInformation;
    }

    public LastSoldItem getLastSoldItem() {
        return lastSoldItem;
    }

    public void setAccessToken(String accessToken) {
        // Only the stored value changes here; no observer is told about a new token.
        if(!this.accessToken.equals(accessToken)){
            this.accessToken = accessToken;
        }
    }

    public boolean isInitialized() {
        // A non-empty refresh token is the only test; a rejected refresh request clears the token,
        // which turns this false.
        return !preferences.getString("refresh_token").isEmpty();
    }

    public void update() {
        if(!isInitialized()) {
            Crashlytics.log(Log.WARN, APP_TAG, "Model not yet initialized. Stop updating");
            return;
        }

        // The notificator stays REFRESHING from notifyRefreshStart until a sales reply or any
        // failure resets it, so calls made in that window return here.
        if(!notificator.isModelReady()) {
            Crashlytics.log(Log.WARN, APP_TAG,"Model already updating data");
            return;
        }

        // REFRESHING is set before the request is enqueued, so a second update() made meanwhile
        // stops at the check above.
        notificator.notifyRefreshStart();

        Crashlytics.log(Log.DEBUG, APP_TAG,"Call refresh access token");
        // Sends the grant type, the stored refresh token and the client credentials; the reply
        // arrives asynchronously in the callback below.
        Call<AccessToken> getRefreshToken = envatoApiService.getRefreshToken("refresh_token",
                preferences.getString("refresh_token"),"YOUR_CLIENT_ID",
                "YOUR_CLIENT_SECRET");
        getRefreshToken.enqueue(new Callback<AccessToken>() {
            @Override
            public void onResponse(Call<AccessToken> call, Response<AccessToken> response) {
                if(response.isSuccessful()) {
                    AccessToken accessToken = response.body();
                    Crashlytics.log(Log.DEBUG, APP_TAG,"Get refreshed access token.");

                    // Must run before the requests below, since each of them reads the access
                    // token field when it builds its Bearer header.
                    setAccessToken(accessToken.getAccessToken());

                    // The five requests are enqueued together and their replies come back in any
                    // order; a successful username reply chains two more, so a round has up to
                    // seven data replies.
                    updateAccountInformation();

                    updateUsername();

                    updateEarningsList();

                    // Only the sales reply calls notifyRefreshEnd, so the state can be READY again
                    // while the statements, portfolio or other replies are still pending.
                    updateSales();
                    updateStatements();
                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on update token request");
                    Crashlytics.logException(new Throwable("Update token request failed!"));

                    // A rejection (a 4xx answer other than 429, too many requests) clears the
                    // refresh token, which makes isInitialized() false, so later update() calls stop
                    // until a new token is stored. This is the only path that passes
                    // needLogout = true. A server error or a rate limit is temporary and keeps it.
                    boolean rejected = response.code() < 500 && response.code() != 429;
                    // For example, codes 400 and 401 count as rejected, while 429 and 503 do not.
                    if (rejected) preferences.setString("refresh_token", "");
                    notificator.notifyRefreshFailed(rejected);
                }
            }

            @Override
            public void onFailure(Call<AccessToken> call, Throwable t) {
                // A network or conversion error reaches here instead of onResponse; the refresh
                // token is kept, so a later update() tries again.
                Crashlytics.log(Log.ERROR, APP_TAG ,"Call to refresh token failed");
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }

    /**
     * This fills the image, balance and names, then sends onBasicAccountInformationLoaded, so the
     * sync job can wait for the balance it compares.
     */
    private void updateAccountInformation() {
        Call<AccountInformation> getAccountInformation =
                envatoApiService.getAccountInformation("Bearer " + accessToken);

        getAccountInformation.enqueue(new Callback<AccountInformation>() {
            @Override
            public void onResponse(Call<AccountInformation> call, Response<AccountInformation> response) {
                if(response.isSuccessful()) {
                    AccountInformation accountInformation = response.body();

                    basicAccountInformation.setUserImage(accountInformation.getAccount().getImage());
                    basicAccountInformation.setBalance(accountInformation.getAccount().getBalance());
                    basicAccountInformation.setFirstname(accountInformation.getAccount().getFirstname());
                    basicAccountInformation.setSurname(accountInformation.getAccount().getSurname());

                    notificator.notifyBasicAccountInformationLoaded();

                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR,APP_TAG,"Bad answer on updateAccountInformation");

                    // A failed data request ends the round the same way as a failed token refresh,
                    // without logout, so update() can be called again; other requests of the round
                    // may still finish afterwards and notify as usual.
                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<AccountInformation> call, Throwable t) {
                Crashlytics.log(Log.ERROR, APP_TAG ,"updateAccountInformation failed");
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });

    }

    /**
     * Stores the username and, only on success, starts the user-details and portfolio requests,
     * which take that name as a parameter; if this fails, neither of them runs.
     */
    private void updateUsername() {
        Call<Username> getCurrentUser =
                envatoApiService.getUsername("Bearer " + accessToken);

        getCurrentUser.enqueue(new Callback<Username>() {
            @Override
            public void onResponse(Call<Username> call, Response<Username> response) {
                if(response.isSuccessful()) {
                    Username username = response.body();
                    basicAccountInformation.setUsername(username.getUsername());

                    updateUserDetails(username.getUsername());

                    updatePortfolio(username.getUsername());
                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on updateUsername");

                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<Username> call, Throwable t) {
                Crashlytics.log(Log.ERROR, APP_TAG ,"updateUsername failed");
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }

    /**
     * Sales and follower counts come from the user details. onBasicAccountInformationLoaded is
     * sent here and by the account-information call, once each.
     */
    private void updateUserDetails(String username) {
        Call<UserDetails> getUserInformation = envatoApiService.getUserDetails("Bearer " + accessToken, username);

        getUserInformation.enqueue(new Callback<UserDetails>() {
            @Override
            public void onResponse(Call<UserDetails> call, Response<UserDetails> response) {
                if(response.isSuccessful()) {
                    UserDetails userInformation = response.body();

                    basicAccountInformation.setSalesCount(userInformation.getUser().getSales());
                    basicAccountInformation.setFollowersCount(userInformation.getUser().getFollowers());

                    notificator.notifyBasicAccountInformationLoaded();

                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on updateUserDetails");

                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<UserDetails> call, Throwable t) {
                Crashlytics.log(Log.ERROR, APP_TAG ,"updateUserDetails failed");
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }

    /**
     * Stores the whole earnings reply object, not a list taken from it, then sends
     * onEarningsLoaded.
     */
    private void updateEarningsList() {
        final Call<EarningsList> getEarningsList = envatoApiService.getEarningsList("Bearer " + accessToken);

        getEarningsList.enqueue(new Callback<EarningsList>() {
            @Override
            public void onResponse(Call<EarningsList> call, Response<EarningsList> response) {
                if(response.isSuccessful()) {
                    basicAccountInformation.setEarningsList(response.body());
                    notificator.notifyEarningsLoaded();
                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on updateEarningsList");
                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<EarningsList> call, Throwable t) {
                Crashlytics.log(Log.ERROR, APP_TAG ,"updateEarningsList failed");
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }

    private void updateSales() {
        final Call<ArrayList<Sales>> getSales = envatoApiService.getSales("Bearer " + accessToken);

        getSales.enqueue(new Callback<ArrayList<Sales>>() {
            @Override
            public void onResponse(Call<ArrayList<Sales>> call, Response<ArrayList<Sales>> response) {
                if(response.isSuccessful())
                {
                    Crashlytics.log(Log.DEBUG, APP_TAG,"Update sales done");
                    // The full list goes to BasicAccountInformation before LastSoldItem is
                    // touched, so both hold this reply by the time observers hear about it.
                    basicAccountInformation.setSales(response.body());

                    // The element at index 0 becomes the last sold item. An empty list, for
                    // example from an account with no sales yet, resets LastSoldItem to its
                    // placeholder values and hides it.
                    if(response.body().size() > 0) {
                        lastSoldItem.setLastSoldItem(response.body().get(0));
                        lastSoldItem.setIsLastSoldItemVisible(true);
                    } else {
                        lastSoldItem.setDefaultLastSoldItem();
                        lastSoldItem.setIsLastSoldItemVisible(false);
                    }

                    // Observers get onRefreshEnd before onSalesLoaded, and the state becomes READY
                    // only after every onRefreshEnd callback has returned.
                    notificator.notifyRefreshEnd();
                    notificator.notifySalesLoaded();
                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on updateSales");
                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Sales>> call, Throwable t) {
                Crashlytics.log(Log.ERROR, APP_TAG ,"updateSales failed");
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }

    private void updateStatements() {
        final Call<StatementList> getStatement = envatoApiService.getStatement("Bearer " + accessToken);

        getStatement.enqueue(new Callback<StatementList>() {
            @Override
            public void onResponse(Call<StatementList> call, Response<StatementList> response) {
                if(response.isSuccessful())
                {
                    Crashlytics.log(Log.DEBUG, APP_TAG,"Update statements done");
                    StatementList statementList = response.body();
                    // Only the results list of the reply is stored; the rest of the statement
                    // object is dropped.
                    basicAccountInformation.setStatements(statementList.getResults());

                    notificator.notifyStatementLoaded();
                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on updateStatement");
                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<StatementList> call, Throwable t) {
                Crashlytics.log(Log.WARN, APP_TAG ,"updateStatement failed");
                Crashlytics.log(Log.ERROR, APP_TAG,t.toString());
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }

    private void updatePortfolio(String username) {
        // Called only from the username callback, with the name it has just received.
        final Call<SearchItemsList> getPortfolioList = envatoApiService.getPortfolio("Bearer " + accessToken,
                100, username, "date", "desc");

        getPortfolioList.enqueue(new Callback<SearchItemsList>() {
            @Override
            public void onResponse(Call<SearchItemsList> call, Response<SearchItemsList> response) {
                if(response.isSuccessful())
                {
                    Crashlytics.log(Log.DEBUG, APP_TAG,"Update portfolio done");
                    SearchItemsList item = response.body();
                    // As with statements, only the results list is kept.
                    basicAccountInformation.setPortfolio(item.getResults());
                    notificator.notifyPortfolioLoaded();
                } else {
                    Crashlytics.log(Log.ERROR, APP_TAG ,response.toString());
                    Crashlytics.log(Log.ERROR, APP_TAG,"Bad answer on updatePortfolio");
                    notificator.notifyRefreshFailed(false);
                }
            }

            @Override
            public void onFailure(Call<SearchItemsList> call, Throwable t) {
                Crashlytics.log(Log.WARN, APP_TAG ,"updatePortfolio failed");
                Crashlytics.log(Log.ERROR,APP_TAG,t.toString());
                Crashlytics.logException(t);
                notificator.notifyRefreshFailed(false);
            }
        });
    }


}
