/*
 * Holds the icon URL and the thumbnail image URL that Gson reads from a thumbnail preview object.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class IconWithThumbnailPreview {

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("thumbnail_url")
    private String thumbnailUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
