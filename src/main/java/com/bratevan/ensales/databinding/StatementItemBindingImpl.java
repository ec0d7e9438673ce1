/*
 * Fills a statement row from a StatementItem. Time, date, type, detail and formatted amount are
 * shown as text, type and amount are coloured by isPositive, and the country, region and city
 * views are each hidden when their text is empty. Bits 0x1 (from setStatementItem) and 0x2 (from
 * invalidateAll) in mDirtyFlags decide whether executeBindings recomputes. Inside that branch,
 * bits 0x4 to 0x800 are ORed into its local copy only to record which side of each condition was
 * taken. Every view write happens at the end of executeBindings, using values computed from a
 * single read of mStatementItem.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.envato_models.StatementItem;

public class StatementItemBindingImpl extends StatementItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of the two LinearLayouts that carry no bound expressions to slots 10 and 11, so
     * mapBindings finds them by id rather than by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sold_item_date, 10);
        sViewsWithIds.put(R.id.buyer_location, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 shows the formatted time and mboundView2 the formatted date.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView5 is a container whose visibility follows the country, exactly as mboundView6's
     * does.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * mboundView6 holds the country, mboundView7 the region and mboundView8 the city.
     */
    @NonNull
    private final android.widget.TextView mboundView8;

    public StatementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are twelve slots: 0 to 9 are found by tag and 10 and 11 through the id map. Slot 9
        // is the amount, 4 the detail and 3 the type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private StatementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The constructor order is buyerLocation, soldItemDate, amount, detail, type, so the slot
        // numbers passed are not ascending.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each tag-located view has its tag cleared; the two id-located layouts are left
        // untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.statementItemAmountText.setTag(null);
        this.statementItemDetail.setTag(null);
        this.statementItemType.setTag(null);
        // setRootTag links the root to this binding, and invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces all bits with 0x2, and either 0x1 or 0x2 passes the 0x3 test that
                // gates all recomputation.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the only id accepted and is routed to setStatementItem; other ids return false
        // with nothing set.
        if (19 == variableId) {
            setStatementItem((com.bratevan.ensales.models.envato_models.StatementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementItem(@Nullable StatementItem statementItem) {
        this.mStatementItem = statementItem;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x2 full-rebind bit is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 19 are notified before the rebind is requested.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this never asks for a
        // rebind itself.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter call made during the pass sets a fresh bit,
        // which schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // statementItem.isPositive
        boolean statementItemIsPositive = false;
        // statementItem.otherPartyCity.isEmpty()
        boolean statementItemOtherPartyCityIsEmpty = false;
        // !statementItem.otherPartyCity.isEmpty()
        boolean statementItemOtherPartyCityIsEmptyBoolean_false_boolean_true_boolean_false = false;
        // statementItem.otherPartyCity
        java.lang.String statementItemOtherPartyCity = null;
        // statementItem.otherPartyRegion
        java.lang.String statementItemOtherPartyRegion = null;
        // !statementItem.otherPartyRegion.isEmpty()
        boolean statementItemOtherPartyRegionIsEmptyBoolean_false_boolean_true_boolean_false = false;
        // statementItem.otherPartyRegion.isEmpty()
        boolean statementItemOtherPartyRegionIsEmpty = false;
        // statementItem.formattedTime
        java.lang.String statementItemFormattedTime = null;
        // text colour of the type view
        android.content.res.ColorStateList statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark = null;
        // statementItem.formattedAmount
        java.lang.String statementItemFormattedAmount = null;
        // The item is read once, so every view in this pass reflects the same object even if the
        // setter runs meanwhile.
        com.bratevan.ensales.models.envato_models.StatementItem statementItem = mStatementItem;
        // statementItem.formattedDate
        java.lang.String statementItemFormattedDate = null;
        // !statementItem.otherPartyCity.isEmpty() ? View.VISIBLE : View.GONE
        int statementItemOtherPartyCityIsEmptyViewVISIBLEViewGONE = 0;
        // statementItem.detail
        java.lang.String statementItemDetail = null;
        // statementItem.type
        java.lang.String statementItemType = null;
        // statementItem.otherPartyCountry.isEmpty()
        boolean statementItemOtherPartyCountryIsEmpty = false;
        // !statementItem.otherPartyCountry.isEmpty()
        boolean statementItemOtherPartyCountryIsEmptyBoolean_false_boolean_true_boolean_false = false;
        // !statementItem.otherPartyRegion.isEmpty() ? View.VISIBLE : View.GONE
        int statementItemOtherPartyRegionIsEmptyViewVISIBLEViewGONE = 0;
        // statementItem.otherPartyCountry
        java.lang.String statementItemOtherPartyCountry = null;
        // text colour of the amount view
        android.content.res.ColorStateList statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark1 = null;
        // !statementItem.otherPartyCountry.isEmpty() ? View.VISIBLE : View.GONE
        int statementItemOtherPartyCountryIsEmptyViewVISIBLEViewGONE = 0;

        // Only bits 0x1 and 0x2 gate the work. The higher bits are added to the local copy later,
        // and no test reads them.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every default stands: isPositive is false and all strings are
                // null. Both coloured views therefore take the negative colour, and the three
                // location views become VISIBLE with null text, because the empty checks leave
                // null counted as not empty.
                if (statementItem != null) {
                    // read statementItem.isPositive
                    statementItemIsPositive = statementItem.getIsPositive();
                    // read statementItem.otherPartyCity
                    statementItemOtherPartyCity = statementItem.getOtherPartyCity();
                    // read statementItem.formattedAmount
                    statementItemFormattedAmount = statementItem.getFormattedAmount();
                    // read statementItem.formattedTime
                    statementItemFormattedTime = statementItem.getFormattedTime();
                    // read statementItem.otherPartyRegion
                    statementItemOtherPartyRegion = statementItem.getOtherPartyRegion();
                    // read statementItem.type
                    statementItemType = statementItem.getType();
                    // read statementItem.formattedDate
                    statementItemFormattedDate = statementItem.getFormattedDate();
                    // read statementItem.detail
                    statementItemDetail = statementItem.getDetail();
                    // read statementItem.otherPartyCountry
                    statementItemOtherPartyCountry = statementItem.getOtherPartyCountry();
                }
            // Records the isPositive branch in the local copy: 0x8 and 0x800 when true, 0x4 and
            // 0x400 when false.
            if((dirtyFlags & 0x3L) != 0) {
                if(statementItemIsPositive) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x400L;
                }
            }
                // Positive items colour the type text with colorPrimaryDark and others with
                // colorNegativeAmount. The colour list is resolved through the view it will be
                // applied to.
                if (statementItemIsPositive) {
                    statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark = getColorStateListFromResource(this.statementItemType, R.color.colorPrimaryDark);
                }
                else {
                    statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark = getColorStateListFromResource(this.statementItemType, R.color.colorNegativeAmount);
                }
                // The amount text gets the same choice, resolved separately through the amount
                // view, so the type and amount always use the same colour resource.
                if (statementItemIsPositive) {
                    statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark1 = getColorStateListFromResource(this.statementItemAmountText, R.color.colorPrimaryDark);
                }
                else {
                    statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark1 = getColorStateListFromResource(this.statementItemAmountText, R.color.colorNegativeAmount);
                }

                // isEmpty is called only on a non-null city; a null city keeps the false default
                // and so counts as present. For example, an empty string gives isEmpty true and
                // the city view becomes GONE, while any non-empty text gives VISIBLE.
                if (statementItemOtherPartyCity != null) {
                    // read statementItem.otherPartyCity.isEmpty()
                    statementItemOtherPartyCityIsEmpty = statementItemOtherPartyCity.isEmpty();
                }
                // Bit 0x100 marks an empty city and 0x200 a non-empty one, in the local copy only.
                if((dirtyFlags & 0x3L) != 0) {
                    if(statementItemOtherPartyCityIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // read statementItem.otherPartyCity.isEmpty() ? false : true
                statementItemOtherPartyCityIsEmptyBoolean_false_boolean_true_boolean_false = statementItemOtherPartyCityIsEmpty ? false : true;
                // The region follows the same rule, with a null region counted as present.
                if (statementItemOtherPartyRegion != null) {
                    // read statementItem.otherPartyRegion.isEmpty()
                    statementItemOtherPartyRegionIsEmpty = statementItemOtherPartyRegion.isEmpty();
                }
                // Recorded as 0x10 for an empty region and 0x20 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(statementItemOtherPartyRegionIsEmpty) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read statementItem.otherPartyRegion.isEmpty() ? false : true
                statementItemOtherPartyRegionIsEmptyBoolean_false_boolean_true_boolean_false = statementItemOtherPartyRegionIsEmpty ? false : true;
                // The country follows the same rule, and its result drives both the country text
                // and its container.
                if (statementItemOtherPartyCountry != null) {
                    // read statementItem.otherPartyCountry.isEmpty()
                    statementItemOtherPartyCountryIsEmpty = statementItemOtherPartyCountry.isEmpty();
                }
                // Recorded as 0x40 for an empty country and 0x80 otherwise.
                if((dirtyFlags & 0x3L) != 0) {
                    if(statementItemOtherPartyCountryIsEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read statementItem.otherPartyCountry.isEmpty() ? false : true
                statementItemOtherPartyCountryIsEmptyBoolean_false_boolean_true_boolean_false = statementItemOtherPartyCountryIsEmpty ? false : true;

                // read !statementItem.otherPartyRegion.isEmpty() ? View.VISIBLE : View.GONE
                statementItemOtherPartyRegionIsEmptyViewVISIBLEViewGONE = ((statementItemOtherPartyRegionIsEmptyBoolean_false_boolean_true_boolean_false) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !statementItem.otherPartyCity.isEmpty() ? View.VISIBLE : View.GONE
                statementItemOtherPartyCityIsEmptyViewVISIBLEViewGONE = ((statementItemOtherPartyCityIsEmptyBoolean_false_boolean_true_boolean_false) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read !statementItem.otherPartyCountry.isEmpty() ? View.VISIBLE : View.GONE
                statementItemOtherPartyCountryIsEmptyViewVISIBLEViewGONE = ((statementItemOtherPartyCountryIsEmptyBoolean_false_boolean_true_boolean_false) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Time and date go into separate views exactly as the getters format them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, statementItemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, statementItemFormattedDate);
            // The container and the country text share one visibility value, so an empty country
            // hides both.
            this.mboundView5.setVisibility(statementItemOtherPartyCountryIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, statementItemOtherPartyCountry);
            this.mboundView6.setVisibility(statementItemOtherPartyCountryIsEmptyViewVISIBLEViewGONE);
            // The region and city views each get their text and then their own visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, statementItemOtherPartyRegion);
            this.mboundView7.setVisibility(statementItemOtherPartyRegionIsEmptyViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, statementItemOtherPartyCity);
            this.mboundView8.setVisibility(statementItemOtherPartyCityIsEmptyViewVISIBLEViewGONE);
            // The amount text gets the formatted amount and then the colour picked from
            // isPositive.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementItemAmountText, statementItemFormattedAmount);
            this.statementItemAmountText.setTextColor(statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementItemDetail, statementItemDetail);
            // The type text and its colour are written last, from the list resolved through this
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementItemType, statementItemType);
            this.statementItemType.setTextColor(statementItemGetIsPositiveStatementItemTypeAndroidColorDarkColorPrimaryDarkGetColorStateListFromResourceStatementItemTypeRColorColorNegativeAmountStatementItemTypeAndroidColorDarkColorNegativeAmountGetColorStateListFromResourceStatementItemTypeRColorColorPrimaryDark);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): statementItem
        flag 1 (0x2L): null
        flag 2 (0x4L): statementItem.isPositive is false
        flag 3 (0x8L): statementItem.isPositive is true
        flag 4 (0x10L): statementItem.otherPartyRegion.isEmpty()
        flag 5 (0x20L): !statementItem.otherPartyRegion.isEmpty()
        flag 6 (0x40L): statementItem.otherPartyCountry.isEmpty()
        flag 7 (0x80L): !statementItem.otherPartyCountry.isEmpty()
        flag 8 (0x100L): statementItem.otherPartyCity.isEmpty()
        flag 9 (0x200L): !statementItem.otherPartyCity.isEmpty()
        flag 10 (0x400L): statementItem.isPositive is false
        flag 11 (0x800L): statementItem.isPositive is true
    flag mapping end*/
}
