/*
 * Declares the views of the statement_item layout and the StatementItem bound to it, and leaves
 * setStatementItem to the subclass that writes the views. The static inflate and bind methods
 * produce instances. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which give the layout id to ViewDataBinding to inflate a new row or wrap an
 * existing view.
 */
package com.bratevan.ensales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.envato_models.StatementItem;

public abstract class StatementItemBinding extends ViewDataBinding {
  /**
   * buyerLocation and soldItemDate are LinearLayouts that StatementItemBindingImpl locates by id
   * but never writes to.
   */
  @NonNull
  public final LinearLayout buyerLocation;

  @NonNull
  public final LinearLayout soldItemDate;

  /**
   * StatementItemBindingImpl sets this view's text and its colour from isPositive.
   */
  @NonNull
  public final TextView statementItemAmountText;

  @NonNull
  public final TextView statementItemDetail;

  @NonNull
  public final TextView statementItemType;

  /**
   * Set by the subclass setter and returned as is by getStatementItem.
   */
  @Bindable
  protected StatementItem mStatementItem;

  /**
   * The parameters follow the field order here, and StatementItemBindingImpl passes its slots 11,
   * 10, 9, 4 and 3 in that order. Each view is stored unchanged.
   */
  protected StatementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyerLocation, LinearLayout soldItemDate, TextView statementItemAmountText,
      TextView statementItemDetail, TextView statementItemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerLocation = buyerLocation;
    this.soldItemDate = soldItemDate;
    this.statementItemAmountText = statementItemAmountText;
    this.statementItemDetail = statementItemDetail;
    this.statementItemType = statementItemType;
  }

  public abstract void setStatementItem(@Nullable StatementItem statementItem);

  @Nullable
  public StatementItem getStatementItem() {
    return mStatementItem;
  }

  @NonNull
  public static StatementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatementItemBinding>inflateInternal(inflater, R.layout.statement_item, root, attachToRoot, component);
  }

  @NonNull
  public static StatementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy.
    return ViewDataBinding.<StatementItemBinding>inflateInternal(inflater, R.layout.statement_item, null, false, component);
  }

  public static StatementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the statement_item layout id, and the cast
    // relies on that layout.
    return (StatementItemBinding)bind(component, view, R.layout.statement_item);
  }
}
