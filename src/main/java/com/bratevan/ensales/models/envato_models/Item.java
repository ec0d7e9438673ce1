/*
 * Holds one marketplace item as Gson reads it, with ids, prices, author data, tags, attributes and
 * a Previews object. Most getters return fields as read. getPrice turns the cent price into a
 * decimal amount, and getPreviewIcon uses the item's site to choose which preview object supplies
 * the icon. Any failure in that lookup is logged to Crashlytics and falls back to the author URL,
 * so the method returns a value instead of throwing.
 */
package com.bratevan.ensales.models.envato_models;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Item {
    @SerializedName("id")
    private Integer id;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("site")
    private String site;

    @SerializedName("classification")
    private String classification;

    @SerializedName("classification_url")
    private String classificationUrl;

    @SerializedName("price_cents")
    private Integer priceCents;

    @SerializedName("number_of_sales")
    private Integer numberOfSales;

    @SerializedName("author_username")
    private String authorUsername;

    @SerializedName("author_url")
    private String authorUrl;

    @SerializedName("author_image")
    private String authorImage;

    @SerializedName("url")
    private String url;

    @SerializedName("summary")
    private String summary;

    /**
     * Kept as a raw JsonElement, so the rating's JSON shape is left for callers to interpret.
     */
    @SerializedName("rating")
    private JsonElement rating;

    @SerializedName("rating_count")
    private String ratingCount;

    @SerializedName("updated_at")
    private String updatedAt;

    @SerializedName("published_at")
    private String publishedAt;

    @SerializedName("trending")
    private Boolean trending;

    /**
     * Both lists start empty, so a missing attributes or tags field gives an empty list instead of
     * null.
     */
    @SerializedName("attributes")
    private List<Attribute> attributes = new ArrayList<>();

    @SerializedName("tags")
    private List<String> tags = new ArrayList<>();

    @SerializedName("previews")
    private Previews previews;

    /**
     * Tag used on the Crashlytics log lines written by getPreviewIcon.
     */
    private final String APP_TAG = "EnSales";

    public Item() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getSite() {
        return site;
    }

    public String getClassification() {
        return classification;
    }

    public String getClassificationUrl() {
        return classificationUrl;
    }

    public Integer getPriceCents() {
        return priceCents;
    }

    public double getPrice() {
        // Divides by 100.0 to get a decimal amount: 1999 cents give 19.99.
        return priceCents/100.0d;
    }

    public int getNumberOfSales() {
        return numberOfSales;
    }

    public String getAuthorUsername() {
        return authorUsername;
    }

    public String getAuthorUrl() {
        return authorUrl;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public String getUrl() {
        return url;
    }

    public String getSummary() {
        return summary;
    }

    public String getRatingCount() {
        return ratingCount;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public Boolean getTrending() {
        return trending;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public List<String> getTags() {
        return tags;
    }

    public Previews getPreviews() {
        return previews;
    }

    // Each marketplace site delivers a different preview type
    public String getPreviewIcon(){
        try {
            // A null site makes the switch throw, and the catch below handles it, so the method
            // then returns the author URL.
            switch (site) {
                // Two sites share the landscape preview and two share the square preview; one site
                // each uses the thumbnail, audio and video previews.
                case "themeforest.net":
                    return previews.getIconWithLandscapePreview().getIconUrl();
                case "codecanyon.net":
                    return previews.getIconWithLandscapePreview().getIconUrl();
                case "graphicriver.net":
                    return previews.getIconWithSquarePreview().getIconUrl();
                case "photodune.net":
                    return previews.getIconWithThumbnailPreview().getIconUrl();
                case "3docean.net":
                    return previews.getIconWithSquarePreview().getIconUrl();
                case "audiojungle.net":
                    return previews.getIconWithAudioPreview().getIconUrl();
                case "videohive.net":
                    return previews.getIconWithVideoPreview().getIconUrl();
            }
        }catch (Exception e){
            // A preview object missing for the item's site causes a NullPointerException above,
            // which is logged here as a warning and an error.
            Crashlytics.log(Log.WARN, APP_TAG, "Get preview icon failed");
            Crashlytics.log(Log.ERROR, APP_TAG, e.toString());

        }
        // Reached for any site outside the switch and after any failure, so the fallback value is
        // the author URL field.
        return authorUrl;
    }
}
