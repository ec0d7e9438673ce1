/*
 * Declares the sales list screen's binding type around R.layout.activity_sales_list: a
 * RecyclerView named soldItemsList plus a @Bindable account-data variable. The static inflate
 * overloads build the binding from a LayoutInflater, and the bind overloads attach one to an
 * existing view. The forms without a component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.bratevan.ensales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.BasicAccountInformation;

public abstract class ActivitySalesListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView soldItemsList;

    @Bindable
    protected BasicAccountInformation mEnvatoData;

    /**
     * Passes the local field count straight to ViewDataBinding and keeps the list view in a final
     * field.
     */
    protected ActivitySalesListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView soldItemsList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.soldItemsList = soldItemsList;
    }
    /**
     * Subclasses decide how a new value is stored and whether it triggers a rebind.
     */
    public abstract void setEnvatoData(@Nullable BasicAccountInformation EnvatoData);

    /**
     * Returns the stored field, which stays null until a subclass assigns it.
     */
    @Nullable
    public BasicAccountInformation getEnvatoData() {
        return mEnvatoData;
    }

    /**
     * attachToRoot decides whether the inflated root view is added to root.
     */
    @NonNull
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySalesListBinding>inflateInternal(inflater, R.layout.activity_sales_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySalesListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attach set to false, the caller must add the root view itself.
        return ViewDataBinding.<ActivitySalesListBinding>inflateInternal(inflater, R.layout.activity_sales_list, null, false, component);
    }
    @NonNull
    public static ActivitySalesListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Deprecated form that takes an explicit component; the binding it returns is cast to this
     * type.
     */
    @NonNull
    @Deprecated
    public static ActivitySalesListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySalesListBinding)bind(component, view, R.layout.activity_sales_list);
    }
}
