/*
 * Holds the icon, landscape image and video URLs that Gson reads from a video preview object;
 * Item's preview icon lookup takes the icon URL from it.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class IconWithVideoPreview {

    @SerializedName("icon_url")
    private String iconUrl;

    @SerializedName("landscape_url")
    private String landscapeUrl;

    @SerializedName("video_url")
    private String videoUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLandscapeUrl() {
        return landscapeUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }
}
