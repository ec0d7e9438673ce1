/*
 * Holds one statement entry read by Gson, with amounts as Double and the date as text with a zone
 * offset. Getters add display forms: an unsigned dollar amount, trimmed location parts that are
 * never null, a sign flag and a flag for whether a country is present.
 */
package com.bratevan.ensales.models.envato_models;

import com.crashlytics.android.Crashlytics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.bratevan.ensales.utils.CustomDateUtils;

import java.util.Locale;

/**
 * Model of statement item
 */
public class StatementItem {

	private final String APP_TAG = "EnSales";

	@SerializedName("date")
	@Expose
	private String date;
	@SerializedName("order_id")
	@Expose
	private Integer orderId;
	@SerializedName("type")
	@Expose
	private String type;
	@SerializedName("detail")
	@Expose
	private String detail;
	@SerializedName("item_id")
	@Expose
	private Integer itemId;
	@SerializedName("document")
	@Expose
	private Object document;
	@SerializedName("price")
	@Expose
	private Double price;
	@SerializedName("eu_vat")
	@Expose
	private Object euVat;
	@SerializedName("us_rwt")
	@Expose
	private Object usRwt;
	@SerializedName("us_bwt")
	@Expose
	private Object usBwt;
	@SerializedName("amount")
	@Expose
	private Double amount;
	@SerializedName("site")
	@Expose
	private String site;
	@SerializedName("other_party_country")
	@Expose
	private String otherPartyCountry;
	@SerializedName("other_party_region")
	@Expose
	private String otherPartyRegion;
	@SerializedName("other_party_city")
	@Expose
	private String otherPartyCity;
	@SerializedName("other_party_zipcode")
	@Expose
	private String otherPartyZipcode;

	public String getDate() {
		return date;
	}

	public Integer getOrderId() {
		return orderId;
	}

	public String getType() {
		return type;
	}

	public String getDetail() {
		return detail;
	}

	public Integer getItemId() {
		return itemId;
	}

	public Object getDocument() {
		return document;
	}

	public Double getPrice() {
		return price;
	}

	public Object getEuVat() {
		return euVat;
	}

	public Object getUsRwt() {
		return usRwt;
	}

	public Object getUsBwt() {
		return usBwt;
	}

	public Double getAmount() {
		return amount;
	}

	/**
	 * Formats to two decimals in English locale, so the separator is always a dot, and drops the
	 * sign: -7.5 and 7.5 both give "$7.50", and getIsPositive tells them apart. A null amount
	 * gives "".
	 */
	public String getFormattedAmount() {
		if (amount != null) {
			if (getIsPositive()) {
				return String.format(Locale.ENGLISH, "$%.2f", amount);
			} else {
				return String.format(Locale.ENGLISH, "$%.2f", Math.abs(amount));
			}
		}

		return "";
	}

	public String getSite() {
		return site;
	}

	/**
	 * Country, region and city return "" for null and trim whitespace, so views can bind them
	 * without null checks; the zipcode getter does neither.
	 */
	public String getOtherPartyCountry() {
		if (otherPartyCountry != null) {
			return otherPartyCountry.trim();
		}

		return "";
	}

	public String getOtherPartyRegion() {
		if (otherPartyRegion != null) {
			return otherPartyRegion.trim();
		}

		return "";
	}

	public String getOtherPartyCity() {
		if (otherPartyCity != null) {
			return otherPartyCity.trim();
		}

		return "";
	}

	public String getOtherPartyZipcode() {
		return otherPartyZipcode;
	}

	/**
	 * A null amount counts as positive, while zero does not, since 0.0 > 0 is false.
	 */
	public boolean getIsPositive() {
		return amount == null || amount > 0;
	}

	/**
	 * True whenever the raw country is non-null, even if it is blank after trimming.
	 */
	public boolean getVisibility() {
		return otherPartyCountry != null;
	}


	public String getFormattedTime() {
		try {
			// Unlike the Sales pattern, a space rather than 'T' separates date and time, and
			// another space comes before the offset; a failed conversion is logged and gives "".
			return CustomDateUtils.getFormattedDateTime("yyyy-MM-dd HH:mm:ss Z", date, "HH:mm");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		return "";
	}

	public String getFormattedDate() {
		try {
			return CustomDateUtils.getFormattedDateTime("yyyy-MM-dd HH:mm:ss Z", date, "dd MMM yyyy");
		} catch (Exception e) {
			Crashlytics.logException(e);
		}

		return "";
	}

}
