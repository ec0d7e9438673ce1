/*
 * Base type for the statement list layout's binding. It holds the RecyclerView that the subclass
 * constructor finds and the account data variable that the subclass writes. Its static inflate and
 * bind methods pass through ViewDataBinding into DataBindingUtil with
 * R.layout.activity_statement_list, and the overloads without a component pass on
 * DataBindingUtil's default component.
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

/**
 * Base binding for activity_statement_list. It exposes the statementList RecyclerView and the
 * account data variable. A subclass supplies setEnvatoData and the update logic.
 */
public abstract class ActivityStatementListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView statementList;

    /**
     * A subclass writes this field; getEnvatoData returns null until setEnvatoData or setVariable
     * stores a value.
     */
    @Bindable
    protected BasicAccountInformation mEnvatoData;

    /**
     * _localFieldCount sets the size of the base class's listener array, and the Impl passes 1.
     */
    protected ActivityStatementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView statementList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statementList = statementList;
    }
    public abstract void setEnvatoData(@Nullable BasicAccountInformation EnvatoData);

    @Nullable
    public BasicAccountInformation getEnvatoData() {
        return mEnvatoData;
    }

    @NonNull
    public static ActivityStatementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal casts the component to DataBindingComponent, so any other non-null
        // object throws a ClassCastException.
        return ViewDataBinding.<ActivityStatementListBinding>inflateInternal(inflater, R.layout.activity_statement_list, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityStatementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityStatementListBinding>inflateInternal(inflater, R.layout.activity_statement_list, null, false, component);
    }
    /**
     * Binds to a view already inflated from activity_statement_list and casts the result to this
     * type.
     */
    @NonNull
    public static ActivityStatementListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatementListBinding bind(@NonNull View view, @Nullable Object component) {
        // Throws a ClassCastException if the binding returned for this layout id is of another
        // type; the component is cast the same way as in inflate.
        return (ActivityStatementListBinding)bind(component, view, R.layout.activity_statement_list);
    }
}
