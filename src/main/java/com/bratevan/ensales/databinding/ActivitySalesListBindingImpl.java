/*
 * Binds the sales list layout. The public constructor walks the inflated tree into a two-slot
 * array, gives slot 1 to the base class as the RecyclerView, keeps slot 0 as the root
 * LinearLayout, and marks the binding dirty so that a rebind is queued on the main looper. Changes
 * to the account data only set dirty bits, and executeBindings clears those bits without writing
 * to any view.
 */
package com.bratevan.ensales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;

public class ActivitySalesListBindingImpl extends ActivitySalesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Index 0 goes to the root's layout tag, so a view without a tag whose id is
        // sold_items_list is placed at index 1.
        sViewsWithIds.put(R.id.sold_items_list, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySalesListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivitySalesListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that the mapping used; setRootTag then records this binding, and
        // after that mapBindings stops at this root without filling any slot.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so every earlier bit is cleared, including the
                // all-ones value that field initialisation wrote before the constructor called
                // this method.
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
        if (8 == variableId) {
            setEnvatoData((com.bratevan.ensales.models.BasicAccountInformation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnvatoData(@Nullable com.bratevan.ensales.models.BasicAccountInformation EnvatoData) {
        // Only the reference is stored; no listener is registered and no rebind is requested.
        this.mEnvatoData = EnvatoData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEnvatoData((com.bratevan.ensales.models.BasicAccountInformation) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnvatoData(com.bratevan.ensales.models.BasicAccountInformation EnvatoData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets flag 0 and returns true, so the base class requests a rebind; after the
                    // constructor's 0x2, the flags become 0x3.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Once the flags are 0, hasPendingBindings returns false, so a queued rebind skips
            // executeBindings until another bit is set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): envatoData
        flag 1 (0x2L): null
    flag mapping end*/
}
