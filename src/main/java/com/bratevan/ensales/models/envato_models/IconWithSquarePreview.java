/*
 * Holds the icon URL and the square image URL that Gson reads from a square preview object.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class IconWithSquarePreview {

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("square_url")
    private String squareUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSquareUrl() {
        return squareUrl;
    }
}
