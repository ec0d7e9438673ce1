/*
 * Wraps the account object that Gson reads from the JSON field "account".
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AccountInformation implements Serializable{
  @SerializedName("account")
  private Account account;

  public Account getAccount() {
    return account;
  }
}
