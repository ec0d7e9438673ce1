/*
 * Plain Gson target for a user profile. Every field, including sales and followers, is kept as a
 * String exactly as it appears in the JSON. No getter converts or defaults a value, so a missing
 * field reads as null.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * User model
 */
public class User {

	@SerializedName("username")
	@Expose
	private String username;
	@SerializedName("country")
	@Expose
	private String country;
	@SerializedName("sales")
	@Expose
	private String sales;
	@SerializedName("location")
	@Expose
	private String location;
	@SerializedName("image")
	@Expose
	private String image;
	@SerializedName("followers")
	@Expose
	private String followers;

	/**
	 * No args constructor for use in serialization
	 */
	public User() {
	}

	public String getUsername() {
		return username;

	}

	public String getCountry() {
		return country;
	}

	public String getSales() {
		return sales;
	}

	public String getLocation() {
		return location;
	}

	public String getImage() {
		return image;
	}

	public String getFollowers() {
		return followers;
	}

}
