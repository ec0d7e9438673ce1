/*
 * Binds one Item to a portfolio row made of an image view, three text views and a root
 * LinearLayout, which mapBindings finds in the inflated layout. Setting the item through
 * setPortfolioItem or setVariable sets bit 0x1 of mDirtyFlags and asks for a rebind. invalidateAll
 * instead replaces the flags with bit 0x2. executeBindings later takes and clears those bits under
 * the lock, reads the item's fields once and writes them into the views. All view content is
 * written in executeBindings.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;

public class PortfolioItemBindingImpl extends PortfolioItemBinding {

    /**
     * Both tables are null, so the layout has no included layouts and no views reached only by id,
     * and mapBindings places every view by its tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * mboundView2 shows the price, mboundView3 the name and mboundView4 the sales count.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public PortfolioItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: index 0 is the root LinearLayout, 1 the ImageView and 2 to 4 the
        // TextViews, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PortfolioItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Once a view sits in its slot, the tag used to locate it is cleared.
        this.itemImage.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.portfolioItemView.setTag(null);
        // setRootTag lets the root view lead back to this binding, and invalidateAll then
        // schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so a pending 0x1 bit is dropped; bit 0x2 alone
                // still passes every 0x3 test in executeBindings and recomputes everything.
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
        // 17 is the only id accepted. Any other id sets nothing and returns false, so the caller
        // can tell that the variable was not set.
        if (17 == variableId) {
            setPortfolioItem((com.bratevan.ensales.models.envato_models.Item) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPortfolioItem(@Nullable com.bratevan.ensales.models.envato_models.Item PortfolioItem) {
        // The field is written before the flag is raised, so the next executeBindings pass, which
        // reads mPortfolioItem after taking the flags, sees the new item.
        this.mPortfolioItem = PortfolioItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners for id 17 are notified before the rebind is requested.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so a field
        // change never asks for a rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter call during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int portfolioItemNumberOfSales = 0;
        java.lang.String portfolioItemPreviewIcon = null;
        java.lang.String stringFormatMboundView2StringFormatStringMboundView2PriceJavaLangDoubleValueOf = null;
        // The item is read once into a local, so every view in this pass reflects the same object.
        com.bratevan.ensales.models.envato_models.Item portfolioItem = mPortfolioItem;
        java.lang.String portfolioItemNumberOfSalesAndStringFormatStringMboundView4StringPurchasesJavaLangStringValueOf = null;
        java.lang.String portfolioItemNameAndStringFormatStringMboundView2StringFormatStringMboundView2PriceJavaLangDoubleValueOf = null;
        double portfolioItemPrice = 0;
        java.lang.String portfolioItemNumberOfSalesAndStringFormatStringMboundView4StringPurchases = null;
        java.lang.String portfolioItemName = null;
        java.lang.String portfolioItemNumberOfSalesJavaLangStringValueOf = null;

        // Either bit, 0x1 from the setter or 0x2 from invalidateAll, recomputes every value; with
        // no bits set, nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stand: 0 sales, price 0, and a null name and icon.
                // The row then shows "$0" and "0 " followed by the purchases text.
                if (portfolioItem != null) {
                    // read portfolioItem.numberOfSales
                    portfolioItemNumberOfSales = portfolioItem.getNumberOfSales();
                    // read portfolioItem.price
                    portfolioItemPrice = portfolioItem.getPrice();
                    // read portfolioItem.name
                    portfolioItemName = portfolioItem.getName();
                    // read portfolioItem.previewIcon
                    portfolioItemPreviewIcon = portfolioItem.getPreviewIcon();
                }


                // read String.valueOf(portfolioItem.numberOfSales)
                portfolioItemNumberOfSalesJavaLangStringValueOf = java.lang.String.valueOf(portfolioItemNumberOfSales);
                // read String.format("$%.0f", portfolioItem.price)
                stringFormatMboundView2StringFormatStringMboundView2PriceJavaLangDoubleValueOf = java.lang.String.format("$%.0f", portfolioItemPrice);
            portfolioItemNumberOfSalesAndStringFormatStringMboundView4StringPurchasesJavaLangStringValueOf = (portfolioItemNumberOfSalesJavaLangStringValueOf) + (" ");
            // For 42 sales the text is "42 " followed by the purchases string resource, which is
            // read from the view's resources on every pass.
            portfolioItemNumberOfSalesAndStringFormatStringMboundView4StringPurchases = (portfolioItemNumberOfSalesAndStringFormatStringMboundView4StringPurchasesJavaLangStringValueOf) + (mboundView4.getResources().getString(R.string.purchases));
            portfolioItemNameAndStringFormatStringMboundView2StringFormatStringMboundView2PriceJavaLangDoubleValueOf = portfolioItemName;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The preview icon goes to loadUserImage with the image view, even when it is null.
            com.bratevan.ensales.models.BasicAccountInformation.loadUserImage(this.itemImage, portfolioItemPreviewIcon);
            // The %.0f format drops decimals and rounds half up, so a price of 12.5 shows as "$13"
            // and 12.4 as "$12".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringFormatMboundView2StringFormatStringMboundView2PriceJavaLangDoubleValueOf);
            // The name is shown exactly as the getter returns it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, portfolioItemNameAndStringFormatStringMboundView2StringFormatStringMboundView2PriceJavaLangDoubleValueOf);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, portfolioItemNumberOfSalesAndStringFormatStringMboundView4StringPurchases);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): portfolioItem
        flag 1 (0x2L): null
    flag mapping end*/
}
