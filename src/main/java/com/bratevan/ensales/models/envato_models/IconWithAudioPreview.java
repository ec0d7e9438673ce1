/*
 * Holds an audio preview as Gson reads it: a type, icon and MP3 URLs, an MP3 id and a length.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class IconWithAudioPreview {
    @SerializedName("type")
    private String type;

    @SerializedName("icon_url")
    private String iconUrl;

    /**
     * Kept as a raw JsonElement, so any JSON shape for the length is accepted and callers must
     * interpret it.
     */
    @SerializedName("length")
    private JsonElement length;

    @SerializedName("mp3_url")
    private String mp3Url;

    @SerializedName("mp3_id")
    private Integer mp3Id;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getMp3Url() {
        return mp3Url;
    }

    public Integer getMp3Id() {
        return mp3Id;
    }

    public JsonElement getLength() {
        return length;
    }

    public String getType() {
        return type;
    }
}
