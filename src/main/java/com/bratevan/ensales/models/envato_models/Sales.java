/*
 * Holds one sale as Gson reads it from JSON, with the amount and the sale time kept as raw
 * strings. Getters turn them into a dollar label, a float, a Date or display strings. A time that
 * fails to parse gives an empty string, or null from getSoldAtDate, and every getter except
 * getSoldAt logs the failure to Crashlytics.
 */
package com.bratevan.ensales.models.envato_models;

import com.crashlytics.android.Crashlytics;
import com.google.gson.annotations.SerializedName;
import com.bratevan.ensales.utils.CustomDateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Sales data model
 */
public class Sales implements Serializable {
	private final String APP_TAG = "EnSales";
	@SerializedName("amount")
	private String amount;
	@SerializedName("sold_at")
	private String soldAt;
	@SerializedName("item")
	private Item item;
	@SerializedName("license")
	private String license;
	@SerializedName("support_amount")
	private String supportAmount;
	@SerializedName("supported_until")
	private Object supportedUntil;

	/**
	 * Prepends a dollar sign to the raw text without parsing it, so "12.50" gives "$12.50" and a
	 * null amount gives "$null".
	 */
	public String getAmount() {
		return "$" + amount;
	}

	/**
	 * Parses the raw amount, so a null or non-numeric amount makes parseFloat throw.
	 */
	public float getAmountValue() {
		return Float.parseFloat(amount);
	}

	public String getSoldAt() {
		String oldFormatSoldAt = "";

		try {
			// The pattern expects a 'T' between date and time and a numeric zone offset at the
			// end; any parse failure is swallowed and the empty string is returned.
			SimpleDateFormat dfnew = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault());
			Date date = dfnew.parse(soldAt);
			// A SimpleDateFormat built with no arguments uses the default locale's short date and
			// time pattern.
			oldFormatSoldAt = new SimpleDateFormat().format(date);
		} catch (Exception e) {
		}
		return oldFormatSoldAt;
	}

	public Item getItem() {
		return item;
	}

	public String getLicense() {
		return license;
	}

	public String getSupportAmount() {
		return supportAmount;

	}

	public Object getSupportedUntil() {
		return supportedUntil;
	}

	public String getFormattedTime() {
		try {
			return CustomDateUtils.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:ssZ", soldAt, "HH:mm");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		return "";
	}

	public String getFormattedDate() {
		try {
			return CustomDateUtils.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:ssZ", soldAt, "dd MMM yyyy");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		return "";
	}

	public String getFormattedDateFull() {
		try {
			return CustomDateUtils.getFormattedDateTime("yyyy-MM-dd'T'HH:mm:ssZ", soldAt, "yyyy-MM-dd");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		return "";
	}

	public Date getSoldAtDate() {
		Date date = null;

		try {
			// Unlike the string getters, this one gives null on failure, so callers must check the
			// result.
			date = CustomDateUtils.getDate("yyyy-MM-dd'T'HH:mm:ssZ", soldAt);
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		return date;
	}

}
