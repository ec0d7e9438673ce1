/*
 * Holds the icon URL and the landscape image URL that Gson reads from a landscape preview object.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class IconWithLandscapePreview {

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("landscape_url")
    private String landscapeUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLandscapeUrl() {
        return landscapeUrl;
    }
}
