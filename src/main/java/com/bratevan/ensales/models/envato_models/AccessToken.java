/*
 * Gson fills these fields from the token endpoint's JSON by the names in @SerializedName, and the
 * getters hand the two tokens to callers.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

/**
 * The token endpoint's answer. A refresh grant may leave refresh_token out.
 */
public class AccessToken {
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("token_type")
    private String tokenType;

    /**
     * Boxed, so it stays null if the answer has no expires_in.
     */
    @SerializedName("expires_in")
    private Integer expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
