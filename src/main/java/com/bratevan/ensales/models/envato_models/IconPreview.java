/*
 * Holds the preview type and icon URL that Gson reads from a plain icon preview object.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class IconPreview {
    @SerializedName("type")
    private String type;

    @SerializedName("icon_url")
    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getType() {
        return type;
    }
}
