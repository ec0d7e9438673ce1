/*
 * Holds the display values of the most recent sale as bindable strings plus a visibility flag, and
 * keeps a JSON copy of itself in preferences so the values survive restarts. The data model calls
 * setLastSoldItem with a sale, or setDefaultLastSoldItem when there is none, then calls
 * setIsLastSoldItemVisible. Each setter that changes a value raises a data-binding property change
 * for its field and rewrites the whole JSON snapshot. restoreData reads that snapshot back.
 */
package com.bratevan.ensales.models;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.gson.Gson;
import com.bratevan.ensales.BR;
import com.bratevan.ensales.models.envato_models.Sales;
import com.bratevan.ensales.utils.AppPreferences;

public class LastSoldItem extends BaseObservable {
    private final String APP_TAG = "EnSales";

    /**
     * transient keeps Gson from writing the preferences object into the JSON snapshot; the other
     * instance fields are written and read back.
     */
    private transient AppPreferences mPreferences;
    private String itemName;
    private String soldAtTime;
    private String soldAtDate;
    private String amount;
    private String previewIcon;
    private String license;
    private String numberOfSales;
    private boolean isLastSoldItemVisible;

    /**
     * The placeholder values set here are what views show until restoreData or a sale replaces
     * them.
     */
    public LastSoldItem(AppPreferences preferences) {
        this.mPreferences = preferences;
        this.itemName = "Updating...";
        this.soldAtTime = "";
        this.soldAtDate = "";
        this.license = "";
        this.numberOfSales = "";
        this.amount= "";
        this.previewIcon = "";
        isLastSoldItemVisible = false;
    }

    /**
     * An empty stored string leaves the constructor values in place. Fields are copied straight
     * from the parsed object, so no property change fires and no snapshot is written.
     */
    public void restoreData() {
        Gson gson = new Gson();
        String json = mPreferences.getString("last_sold_item_class");
        if (!json.isEmpty()) {
            LastSoldItem savedInstance = gson.fromJson(json, LastSoldItem.class);
            this.itemName = savedInstance.getItemName();
            this.soldAtTime = savedInstance.getSoldAtTime();
            this.soldAtDate = savedInstance.getSoldAtDate();
            this.license = savedInstance.getLicense();
            this.numberOfSales = savedInstance.getNumberOfSales();
            this.amount = savedInstance.getAmount();
            this.previewIcon = savedInstance.getPreviewIcon();
            this.isLastSoldItemVisible = savedInstance.getIsLastSoldItemVisible();
        }
    }

    /**
     * Serializes the whole object each time, so one setLastSoldItem call that changes seven fields
     * writes the preference seven times.
     */
    private void makeClassSnapshot() {
        Gson gson = new Gson();
        String json = gson.toJson(this);
        mPreferences.setString("last_sold_item_class", json);
    }

    /**
     * Visibility is not touched here; the caller sets it. The sales count is turned into text, for
     * example 42 becomes "42", and the time and date strings come from the sale already formatted.
     */
    public void setLastSoldItem(Sales item) {
        setAmount(item.getAmount());
        setItemName(item.getItem().getName());
        setLicense(item.getLicense());
        setNumberOfSales(String.valueOf(item.getItem().getNumberOfSales()));
        setSoldAtTime(item.getFormattedTime());
        setSoldAtDate(item.getFormattedDate());
        setPreviewIcon(item.getItem().getPreviewIcon());

        Log.d(APP_TAG,"Update last sold item data");
    }

    /**
     * Unlike the setters, this assigns the fields directly, so no property change is raised, and
     * it writes one snapshot at the end; visibility is left as it is.
     */
    public void setDefaultLastSoldItem() {
        this.itemName = "Updating...";
        this.soldAtTime = "";
        this.soldAtDate = "";
        this.license = "";
        this.numberOfSales = "";
        this.amount= "";
        this.previewIcon = "";

        makeClassSnapshot();
    }

    /**
     * Same pattern in each setter: an unchanged value returns without notifying or saving. If the
     * current value is null, for example restored from JSON without this field, equals throws. The
     * field then takes the new value all the same.
     */
    private void setItemName(String name) {
        try{
            if(!itemName.equals(name)) {
                itemName = name;
            } else {
                return;
            }
        } catch (Exception e) {
            itemName = name;
        }
        notifyPropertyChanged(BR.itemName);
        makeClassSnapshot();
    }

    private void setSoldAtTime(String time) {
        try{
            if(!soldAtTime.equals(time)) {
                soldAtTime = time;
            } else {
                return;
            }
        } catch (Exception e) {
            soldAtTime = time;
        }
        notifyPropertyChanged(BR.soldAtTime);
        makeClassSnapshot();
    }

    private void setSoldAtDate(String date) {
        try{
            if(!soldAtDate.equals(date)) {
                soldAtDate = date;
            } else {
                return;
            }
        } catch (Exception e) {
            soldAtDate = date;
        }
        notifyPropertyChanged(BR.soldAtDate);
        makeClassSnapshot();
    }

    private void setNumberOfSales(String numSales) {
        try{
            if(!numberOfSales.equals(numSales)) {
                numberOfSales = numSales;
            } else {
                return;
            }
        } catch (Exception e) {
            numberOfSales = numSales;
        }
        notifyPropertyChanged(BR.numberOfSales);
        makeClassSnapshot();
    }

    private void setLicense(String license) {
        try{
            if(!this.license.equals(license)) {
                this.license = license;
            } else {
                return;
            }
        } catch (Exception e) {
            this.license = license;
        }
        notifyPropertyChanged(BR.license);
        makeClassSnapshot();
    }

    private void setAmount(String amount) {
        try{
            if(!this.amount.equals(amount)) {
                this.amount = amount;
            } else {
                return;
            }
        } catch (Exception e) {
            this.amount = amount;
        }
        notifyPropertyChanged(BR.amount);
        makeClassSnapshot();
    }

    private void setPreviewIcon(String icon) {
        try{
            if(!this.previewIcon.equals(icon)) {
                this.previewIcon = icon;
            } else {
                return;
            }
        } catch (Exception e) {
            this.previewIcon = icon;
        }
        notifyPropertyChanged(BR.previewIcon);
        makeClassSnapshot();
    }

    /**
     * A plain boolean compare, so no null case arises; an unchanged value returns without a
     * notification or a snapshot.
     */
    public void setIsLastSoldItemVisible(boolean isVisible){
        if(isLastSoldItemVisible == isVisible)
        { return; } else
        { isLastSoldItemVisible = isVisible;}
        notifyPropertyChanged(BR.isLastSoldItemVisible);
        makeClassSnapshot();
    }

    @Bindable
    public String getItemName() { return itemName; }

    @Bindable
    public String getSoldAtTime() { return soldAtTime; }

    @Bindable
    public String getSoldAtDate() { return soldAtDate; }

    @Bindable
    public String getNumberOfSales() { return numberOfSales; }

    @Bindable
    public String getLicense() { return license; }

    @Bindable
    public String getAmount() { return amount; }

    @Bindable
    public String getPreviewIcon() { return previewIcon; }

    @Bindable
    public boolean getIsLastSoldItemVisible() { return isLastSoldItemVisible; }

}
