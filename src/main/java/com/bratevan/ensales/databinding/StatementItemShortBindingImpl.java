/*
 * Fills a compact statement row from one StatementItem: the type, the detail, the formatted amount
 * and the other party's country, region and city. setStatementItem stores the item, sets bit 0x1
 * in mDirtyFlags and asks for a rebind. invalidateAll does the same with bit 0x2. executeBindings
 * later copies and clears the flags, reads the item, and writes text, colour and visibility to the
 * views. mDirtyFlags is the state shared between callers and the binding pass, and it is only
 * touched inside synchronized(this).
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;

public class StatementItemShortBindingImpl extends StatementItemShortBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id rather than by tag; buyer_location is
        // placed at slot 8 of the bindings array, which the constructor hands to the superclass as
        // a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buyer_location, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public StatementItemShortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 9 views, indexed by the slot
        // numbers that the private constructor below casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StatementItemShortBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields this binding listens to, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mDirtyFlags = -1L;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each captured view's tag is cleared because the layout used those tags only to locate
        // views during mapBindings; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.statementItemAmountText.setTag(null);
        this.statementItemDetail.setTag(null);
        this.statementItemType.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so the views receive values even before any item is set, using
        // the null-item defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because bit 0x2 alone passes the 0x3 mask
                // in executeBindings, which re-reads every value whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the one set during construction, means executeBindings
            // has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 19 is accepted; any other id leaves the binding untouched and returns
        // false, so the caller can tell the variable was not used here.
        if (19 == variableId) {
            setStatementItem((com.bratevan.ensales.models.envato_models.StatementItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatementItem(@Nullable com.bratevan.ensales.models.envato_models.StatementItem StatementItem) {
        // The field is written before the flag and the rebind request, so the pass that follows
        // reads this item; two calls before that pass leave only the last item on screen.
        this.mStatementItem = StatementItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes made inside an already-set StatementItem do not
        // refresh the row; call setStatementItem again to redraw it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setStatementItem arriving during
            // this pass sets 0x1 again and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false and 0 give the write block below defined values when the item is
        // null.
        java.lang.String statementItemOtherPartyCity = null;
        java.lang.String statementItemOtherPartyRegion = null;
        java.lang.String statementItemFormattedAmount = null;
        boolean statementItemOtherPartyCityEmpty = false;
        int statementItemOtherPartyCityVISIBLEGONE = 0;
        boolean statementItemIsPositive = false;
        // The type text is coloured colorPrimaryDark when the item is positive and
        // colorNegativeAmount otherwise, resolved through the type view's own context.
        android.content.res.ColorStateList statementItemTypeAndroidColorColorNegativeAmountStatementItemTypeGetColorStateListFromResourceStatementItemTypeAndroidColorColorPrimaryDarkStatementItemType = null;
        boolean statementItemOtherPartyRegionEmpty = false;
        java.lang.String statementItemOtherPartyCountry = null;
        int statementItemOtherPartyCountryVISIBLEGONE = 0;
        boolean statementItemOtherPartyCountryEmpty = false;
        java.lang.String statementItemType = null;
        int statementItemOtherPartyRegionVISIBLEGONE = 0;
        // The amount text follows the same rule, so the type and the amount always share one
        // colour.
        android.content.res.ColorStateList statementItemAmountTextAndroidColorColorNegativeAmountStatementItemAmountTextGetColorStateListFromResourceStatementItemAmountTextAndroidColorColorPrimaryDark = null;
        java.lang.String statementItemDetail = null;

        // The item is read once into a local, so the whole pass works on one object even if the
        // field is replaced meanwhile.
        com.bratevan.ensales.models.envato_models.StatementItem statementItem = mStatementItem;

        // 0x3 covers both the item bit and the invalidate bit, so either cause leads to a full
        // re-read of every field.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null and statementItemIsPositive stays
                // false, so the row gets null text in the negative colour.
                if (statementItem != null) {
                    // read statementItem.isPositive
                    statementItemIsPositive = statementItem.getIsPositive();
                    // read statementItem.otherPartyCity
                    statementItemOtherPartyCity = statementItem.getOtherPartyCity();
                    // read statementItem.formattedAmount
                    statementItemFormattedAmount = statementItem.getFormattedAmount();
                    // read statementItem.otherPartyRegion
                    statementItemOtherPartyRegion = statementItem.getOtherPartyRegion();
                    // read statementItem.type
                    statementItemType = statementItem.getType();
                    // read statementItem.detail
                    statementItemDetail = statementItem.getDetail();
                    // read statementItem.otherPartyCountry
                    statementItemOtherPartyCountry = statementItem.getOtherPartyCountry();
                }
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


                // read androidStatementItemType = (statementItem.isPositive) ? @color/colorPrimaryDark : @color/colorNegativeAmount
                statementItemTypeAndroidColorColorNegativeAmountStatementItemTypeGetColorStateListFromResourceStatementItemTypeAndroidColorColorPrimaryDarkStatementItemType = ((statementItemIsPositive) ? (getColorStateListFromResource(this.statementItemType, R.color.colorPrimaryDark)) : (getColorStateListFromResource(this.statementItemType, R.color.colorNegativeAmount)));
            // read androidStatementItemAmountText = (statementItem.isPositive) ? @color/colorPrimaryDark : @color/colorNegativeAmount
            statementItemAmountTextAndroidColorColorNegativeAmountStatementItemAmountTextGetColorStateListFromResourceStatementItemAmountTextAndroidColorColorPrimaryDark = ((statementItemIsPositive) ? (getColorStateListFromResource(statementItemAmountText, R.color.colorPrimaryDark)) : (getColorStateListFromResource(statementItemAmountText, R.color.colorNegativeAmount)));

                // read statementItemOtherPartyCity.isEmpty()
                statementItemOtherPartyCityEmpty = (statementItemOtherPartyCity != null) ? (statementItemOtherPartyCity.isEmpty()) : false;
                // read statementItemOtherPartyRegion.isEmpty()
                statementItemOtherPartyRegionEmpty = (statementItemOtherPartyRegion != null) ? (statementItemOtherPartyRegion.isEmpty()) : false;
                // read statementItemOtherPartyCountry.isEmpty()
                statementItemOtherPartyCountryEmpty = (statementItemOtherPartyCountry != null) ? (statementItemOtherPartyCountry.isEmpty()) : false;
            // Each location part is shown or hidden by isEmpty alone: city "" gives empty true,
            // negated to false, so GONE; city null gives false, negated to true, so VISIBLE with
            // no text; a non-empty city gives VISIBLE.
            if((dirtyFlags & 0x3L) != 0) {
                if(statementItemOtherPartyCityEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statementItemOtherPartyRegionEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statementItemOtherPartyCountryEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }


                // read !statementItemOtherPartyCityEmpty
                statementItemOtherPartyCityEmpty = !statementItemOtherPartyCityEmpty;
                // read !statementItemOtherPartyRegionEmpty
                statementItemOtherPartyRegionEmpty = !statementItemOtherPartyRegionEmpty;
                // read !statementItemOtherPartyCountryEmpty
                statementItemOtherPartyCountryEmpty = !statementItemOtherPartyCountryEmpty;

                // read !statementItemOtherPartyCity.isEmpty() ? View.VISIBLE : View.GONE
                statementItemOtherPartyCityVISIBLEGONE = ((statementItemOtherPartyCityEmpty) ? (View.VISIBLE) : (View.GONE));
                // read !statementItemOtherPartyRegion.isEmpty() ? View.VISIBLE : View.GONE
                statementItemOtherPartyRegionVISIBLEGONE = ((statementItemOtherPartyRegionEmpty) ? (View.VISIBLE) : (View.GONE));
                // read !statementItemOtherPartyCountry.isEmpty() ? View.VISIBLE : View.GONE
                statementItemOtherPartyCountryVISIBLEGONE = ((statementItemOtherPartyCountryEmpty) ? (View.VISIBLE) : (View.GONE));
        }
        // All views are written together under the same mask, so text, colour and visibility never
        // come from different items.
        if ((dirtyFlags & 0x3L) != 0) {

            // The LinearLayout at slot 3 takes the country's visibility, not the region's or the
            // city's, so an empty country hides it even when the region or city has text.
            this.mboundView3.setVisibility(statementItemOtherPartyCountryVISIBLEGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // text already shown, so rebinding the same item does not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, statementItemOtherPartyCountry);
            this.mboundView4.setVisibility(statementItemOtherPartyCountryVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, statementItemOtherPartyRegion);
            this.mboundView5.setVisibility(statementItemOtherPartyRegionVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, statementItemOtherPartyCity);
            this.mboundView6.setVisibility(statementItemOtherPartyCityVISIBLEGONE);
            // The amount's text and colour are applied in the same pass, so the sign colour always
            // matches the amount now shown.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementItemAmountText, statementItemFormattedAmount);
            this.statementItemAmountText.setTextColor(statementItemAmountTextAndroidColorColorNegativeAmountStatementItemAmountTextGetColorStateListFromResourceStatementItemAmountTextAndroidColorColorPrimaryDark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementItemDetail, statementItemDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statementItemType, statementItemType);
            this.statementItemType.setTextColor(statementItemTypeAndroidColorColorNegativeAmountStatementItemTypeGetColorStateListFromResourceStatementItemTypeAndroidColorColorPrimaryDarkStatementItemType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
