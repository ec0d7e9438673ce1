/*
 * Retrofit turns each method into a request and Gson maps the answer onto the Call's type. Calling
 * a method only builds the Call; nothing is sent until the Call is executed or enqueued. The two
 * token methods post form fields to the same path. They differ only in whether a refresh token or
 * a sign-in code goes with the grant type.
 */
package com.bratevan.ensales.utils;

import com.bratevan.ensales.models.envato_models.AccessToken;
import com.bratevan.ensales.models.envato_models.AccountInformation;
import com.bratevan.ensales.models.envato_models.EarningsList;
import com.bratevan.ensales.models.envato_models.Sales;
import com.bratevan.ensales.models.envato_models.SearchItemsList;
import com.bratevan.ensales.models.envato_models.StatementList;
import com.bratevan.ensales.models.envato_models.UserDetails;
import com.bratevan.ensales.models.envato_models.Username;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The Envato API calls the app makes, relative to the API's base URL. Every data call takes the
 * "Bearer <access token>" authorization header.
 */
public interface EnvatoApiService {
    /** Trades a refresh token for a new access token. */
    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> getRefreshToken(@Field("grant_type") String grantType,
                                      @Field("refresh_token") String refreshToken,
                                      @Field("client_id") String clientId,
                                      @Field("client_secret") String clientSecret);

    /** Trades the sign-in redirect's code for the first access and refresh tokens. */
    @FormUrlEncoded
    @POST("token")
    Call<AccessToken> getAccessToken(@Field("grant_type") String grantType,
                                     @Field("code") String code,
                                     @Field("client_id") String clientId,
                                     @Field("client_secret") String clientSecret);

    /**
     * Paths have no leading slash, so they resolve under the base URL's own path; Retrofit
     * requires that base URL to end in a slash.
     */
    @GET("v1/market/private/user/account.json")
    Call<AccountInformation> getAccountInformation(@Header("Authorization") String authorization);

    @GET("v1/market/private/user/username.json")
    Call<Username> getUsername(@Header("Authorization") String authorization);

    /**
     * Retrofit fills {username} from the argument and URL-encodes it.
     */
    @GET("v1/market/user:{username}.json")
    Call<UserDetails> getUserDetails(@Header("Authorization") String authorization,
                                     @Path("username") String username);

    @GET("v1/market/private/user/earnings-and-sales-by-month.json")
    Call<EarningsList> getEarningsList(@Header("Authorization") String authorization);

    /**
     * The answer is a bare JSON array, so the Call is typed as a list.
     */
    @GET("v3/market/author/sales")
    Call<ArrayList<Sales>> getSales(@Header("Authorization") String authorization);

    @GET("v3/market/user/statement")
    Call<StatementList> getStatement(@Header("Authorization") String authorization);

    /**
     * Each argument becomes a query parameter. Retrofit leaves out one whose String value is null,
     * while the int page size is always sent.
     */
    @GET("v1/discovery/search/search/item")
    Call<SearchItemsList> getPortfolio(@Header("Authorization") String authorization,
                                       @Query("page_size") int pageSize,
                                       @Query("username") String username,
                                       @Query("sort_by") String sortBy,
                                       @Query("sort_direction") String sortDirection);
}
