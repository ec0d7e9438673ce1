/*
 * Fills a sold-item row from a Sales object. Its amount becomes the cost, its item supplies the
 * name and preview icon, and its date and time are joined into one line. setSoldItem ORs bit 0x1
 * into mDirtyFlags and invalidateAll replaces the flags with bit 0x2; each is followed by a rebind
 * request. executeBindings takes and clears those bits under the lock, then recomputes and writes
 * every view in one pass.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.models.envato_models.Sales;

public class SoldItemBindingImpl extends SoldItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public SoldItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the root RelativeLayout, 1 the ImageView, 2 the date, 3 the
        // name and 4 the cost. The super call orders them by the base constructor's parameters,
        // not by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SoldItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Each view's locating tag is cleared once the view is in its slot; setRootTag then ties
        // the root back to this binding.
        this.itemImage.setTag(null);
        this.soldItemCost.setTag(null);
        this.soldItemDate.setTag(null);
        this.soldItemName.setTag(null);
        this.soldItemView.setTag(null);
        setRootTag(root);
        // This schedules the first full bind, so the row is filled even if setSoldItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so any pending 0x1 bit is replaced; 0x2 alone still
                // triggers the full recompute.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the only id accepted and is routed to setSoldItem; any other id returns false with
        // nothing set.
        if (29 == variableId) {
            setSoldItem((com.bratevan.ensales.models.envato_models.Sales) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSoldItem(@Nullable Sales soldItem) {
        this.mSoldItem = soldItem;
        synchronized(this) {
            // The bit is ORed in so that a pending 0x2 full-rebind bit is kept.
            mDirtyFlags |= 0x1L;
        }
        // Listeners for property id 29 are notified before the rebind is requested.
        notifyPropertyChanged(29);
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
        synchronized(this) {
            // Copy, then clear under the lock: a setter call during this pass leaves its bit for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // soldItem.formattedTime
        java.lang.String soldItemFormattedTime = null;
        // soldItem.formattedDate
        java.lang.String soldItemFormattedDate = null;
        // The nested item is fetched from the sale only to reach its name and preview icon.
        com.bratevan.ensales.models.envato_models.Item soldItemItem = null;
        // soldItem.amount
        java.lang.String soldItemAmount = null;
        java.lang.String soldItemFormattedDateAndStringFormattedText = null;
        java.lang.String soldItemFormattedDateAndStringFormattedTextAndSoldItemFormattedTime = null;
        // The sale is read once, so all views in this pass come from the same object.
        com.bratevan.ensales.models.envato_models.Sales soldItem = mSoldItem;
        java.lang.String soldItemItemName = null;
        java.lang.String soldItemItemPreviewIcon = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null sale, the time, date, amount and item all stay null.
                if (soldItem != null) {
                    // read soldItem.formattedTime
                    soldItemFormattedTime = soldItem.getFormattedTime();
                    // read soldItem.formattedDate
                    soldItemFormattedDate = soldItem.getFormattedDate();
                    // read soldItem.amount
                    soldItemAmount = soldItem.getAmount();
                    // read soldItem.item
                    soldItemItem = soldItem.getItem();
                }


                // read soldItem.formattedDate + ", "
                soldItemFormattedDateAndStringFormattedText = (soldItemFormattedDate) + (", ");


                // The name and icon are read only when both the sale and its item are non-null;
                // otherwise they stay null.
                if (soldItemItem != null) {
                    // read soldItem.item.name
                    soldItemItemName = soldItemItem.getName();
                    // read soldItem.item.previewIcon
                    soldItemItemPreviewIcon = soldItemItem.getPreviewIcon();
                }
            // The line is the formatted date, a comma and a space, then the formatted time. Java
            // string concatenation writes any null part as the word null.
            soldItemFormattedDateAndStringFormattedTextAndSoldItemFormattedTime = (soldItemFormattedDateAndStringFormattedText) + (soldItemFormattedTime);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon is passed to loadUserImage with the image view even when it is null.
            com.bratevan.ensales.models.BasicAccountInformation.loadUserImage(this.itemImage, soldItemItemPreviewIcon);
            // The amount is shown exactly as the getter returns it; no formatting is applied here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldItemCost, soldItemAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldItemDate, soldItemFormattedDateAndStringFormattedTextAndSoldItemFormattedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.soldItemName, soldItemItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): soldItem
        flag 1 (0x2L): null
    flag mapping end*/
}
