/*
 * Holds the account fields that Gson fills from JSON by the name in each SerializedName
 * annotation, all kept as strings. Getters return the fields as read, except the balance, which
 * gets a dollar prefix.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

public class Account {

    @SerializedName("firstname")
    private String firstname;

    @SerializedName("surname")
    private String surname;

    @SerializedName("image")
    private String image;

    @SerializedName("country")
    private String country;

    @SerializedName("balance")
    private String balance;

    @SerializedName("total_deposits")
    private String totalDeposits;

    @SerializedName("available_earnings")
    private String availableEarnings;

    public String getImage() {
        return image;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getSurname() {
        return surname;
    }

    public String getAvailableEarnings() {
        return availableEarnings;
    }

    public String getTotalDeposits() {
        return totalDeposits;
    }

    /**
     * A balance of 12.50 comes back as "$ 12.50", and a missing balance as "$ null".
     */
    public String getBalance() {
        return "$ " + balance;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
