/*
 * Gson target for a search response: the "matches" array becomes the item list and "took" a
 * separate number, and each stays null when the JSON lacks it.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Items search model.
 */
public class SearchItemsList {

	@SerializedName("took")
	@Expose
	private Integer took;
	@SerializedName("matches")
	@Expose
	private ArrayList<Item> results = null;

	public Integer getTook() {
		return took;
	}

	public ArrayList<Item> getResults() {
		return results;
	}

}
