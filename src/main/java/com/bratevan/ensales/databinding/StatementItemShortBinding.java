/*
 * Declares the views of the statement_item_short layout, a buyer location container plus amount,
 * detail and type text views, and holds the StatementItem they show; setStatementItem is left to a
 * subclass. Static inflate and bind methods create instances. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated ones, which give the layout id to
 * ViewDataBinding.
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

public abstract class StatementItemShortBinding extends ViewDataBinding {
  /**
   * Unlike StatementItemBinding, this binding has no soldItemDate view; the four fields it keeps
   * use the same names.
   */
  @NonNull
  public final LinearLayout buyerLocation;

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
   * Takes four views and stores each one unchanged in its public field; _localFieldCount is passed
   * up as given.
   */
  protected StatementItemShortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout buyerLocation, TextView statementItemAmountText, TextView statementItemDetail,
      TextView statementItemType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyerLocation = buyerLocation;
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
  public static StatementItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StatementItemShortBinding>inflateInternal(inflater, R.layout.statement_item_short, root, attachToRoot, component);
  }

  @NonNull
  public static StatementItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StatementItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<StatementItemShortBinding>inflateInternal(inflater, R.layout.statement_item_short, null, false, component);
  }

  public static StatementItemShortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StatementItemShortBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for this view under the statement_item_short layout id, and the
    // cast relies on that layout.
    return (StatementItemShortBinding)bind(component, view, R.layout.statement_item_short);
  }
}
