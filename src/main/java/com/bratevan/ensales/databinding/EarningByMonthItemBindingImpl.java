/*
 * Shows one EarningsAndSalesByMonth in three text views: month name, sales, and earnings formatted
 * as dollars. setEarningItem stores the item and sets bit 0, and invalidateAll sets bit 1.
 * executeBindings copies and clears the bits under the lock; if either bit is set, it reads all
 * three values and writes all three views. The item is never registered as an observed field, so a
 * change inside it appears only after setEarningItem or invalidateAll is called again.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EarningByMonthItemBindingImpl extends EarningByMonthItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, every slot in the bindings array is a view that the constructor reads
        // and whose tag it clears.
        sViewsWithIds = null;
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    public EarningByMonthItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root LinearLayout at 0 and the three text views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private EarningByMonthItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, so no observable object can be registered and onFieldChange never has a
        // case to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.earningsItemView.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags with bit 1 alone; mask 0x3 tests both bits, so this
                // refreshes all three texts just as a new item does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // earningItem
        if (5 == variableId) {
            setEarningItem((com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEarningItem(@Nullable com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth EarningItem) {
        // The item is stored without being registered, so changes to its own properties do not
        // trigger a rebind.
        this.mEarningItem = EarningItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and the reset share one lock, so a setEarningItem during the bind sets a fresh
        // bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float earningItemEarnings = 0f;
        java.lang.String earningItemMonthName = null;
        com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth earningItem = mEarningItem;
        java.lang.String stringFormatEarningItemEarningsFloat0 = null;
        java.lang.String earningItemSales = null;

        if ((dirtyFlags & 0x3L) != 0) {



                    // For a null item the month and sales texts are set to null and the earnings
                    // text to "$0.00".
                    if (earningItem != null) {
                        // read earningItem.earnings
                        earningItemEarnings = earningItem.getEarnings();
                        // read earningItem.sales
                        earningItemSales = earningItem.getSales();
                        // read earningItem.monthName
                        earningItemMonthName = earningItem.getMonthName();
                    }


                    // read String.format("$%.2f", earningItem.earnings)
                    stringFormatEarningItemEarningsFloat0 = java.lang.String.format(java.util.Locale.US, "$%.2f", earningItemEarnings);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views are written together, since one bit covers the whole item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, earningItemMonthName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, earningItemSales);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, stringFormatEarningItemEarningsFloat0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): earningItem
        flag 1 (0x2L): null
    flag mapping end*/
}
