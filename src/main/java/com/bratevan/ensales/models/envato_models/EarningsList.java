/*
 * Gson fills the list from the hyphenated JSON field. Because the list starts empty, a missing
 * field gives no months instead of null.
 */
package com.bratevan.ensales.models.envato_models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EarningsList implements Serializable {
    @SerializedName("earnings-and-sales-by-month")
    private List<EarningsAndSalesByMonth> earningsAndSalesByMonth = new ArrayList<>();

    public List<EarningsAndSalesByMonth> getEarningsAndSalesByMonth() {
        return earningsAndSalesByMonth;
    }
}
