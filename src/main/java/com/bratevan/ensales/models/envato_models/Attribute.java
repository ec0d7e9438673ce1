package com.bratevan.ensales.models.envato_models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of an item's attribute list; the value may be a string or a list, so it stays raw.
 */
public class Attribute {
    @SerializedName("name")
    private String name;

    @SerializedName("value")
    private JsonElement value;

    @SerializedName("label")
    private String label;
}
