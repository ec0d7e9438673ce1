/*
 * Gson target for a statement page: "results" becomes the list of StatementItem entries and
 * "count" a separate number, and each stays null when the JSON lacks it.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * list of statements model
 */
public class StatementList {

	@SerializedName("count")
	@Expose
	private Integer count;

	@SerializedName("results")
	@Expose
	private ArrayList<StatementItem> results = null;

	public Integer getCount() {
		return count;
	}

	public ArrayList<StatementItem> getResults() {
		return results;
	}

}
