package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the top-level "user" key of the user details call.
 */
public class UserDetails {
    @SerializedName("user")
    private User user;

    public User getUser() {
        return user;
    }
}
