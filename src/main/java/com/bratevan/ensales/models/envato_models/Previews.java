/*
 * Groups the preview objects Gson reads for an item, one field per preview JSON key, and each
 * field stays null when its key is absent. Item.getPreviewIcon uses the item's site to pick one of
 * these getters and reads its icon URL. If the object for the matching site is null, that lookup
 * falls back to the author URL. getPreviewIcon never uses the plain icon preview.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class Previews {
    @SerializedName("icon_with_audio_preview")
    private IconWithAudioPreview iconWithAudioPreview;

    @SerializedName("icon_with_landscape_preview")
    private IconWithLandscapePreview iconWithLandscapePreview;

    @SerializedName("icon_with_video_preview")
    private IconWithVideoPreview iconWithVideoPreview;

    @SerializedName("icon_with_square_preview")
    private IconWithSquarePreview iconWithSquarePreview;

    @SerializedName("icon_with_thumbnail_preview")
    private IconWithThumbnailPreview iconWithThumbnailPreview;

    @SerializedName("icon_preview")
    private IconPreview iconPreview;

    public IconWithAudioPreview getIconWithAudioPreview() {
        return iconWithAudioPreview;
    }

    public IconWithLandscapePreview getIconWithLandscapePreview() {
        return iconWithLandscapePreview;
    }

    public IconWithVideoPreview getIconWithVideoPreview() {
        return iconWithVideoPreview;
    }

    public IconWithSquarePreview getIconWithSquarePreview() {
        return iconWithSquarePreview;
    }

    public IconWithThumbnailPreview getIconWithThumbnailPreview() {
        return iconWithThumbnailPreview;
    }

    public IconPreview getIconPreview() {
        return iconPreview;
    }
}
