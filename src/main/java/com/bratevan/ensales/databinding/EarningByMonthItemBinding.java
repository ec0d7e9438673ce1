/*
 * Declares the binding for the earning_by_month_item layout. It exposes the layout's root
 * LinearLayout and a bindable EarningsAndSalesByMonth, and leaves setEarningItem, which must push
 * the item into the views, to a subclass. Every inflate overload ends in inflateInternal with that
 * layout id, and bind wraps a view that already exists. The overloads without a component argument
 * pass DataBindingUtil's default component.
 */
package com.bratevan.ensales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth;

public abstract class EarningByMonthItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout earningsItemView;

  @Bindable
  protected EarningsAndSalesByMonth mEarningItem;

  /**
   * _localFieldCount is the number of observable objects the subclass may register; the root view
   * passed in is kept as earningsItemView.
   */
  protected EarningByMonthItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout earningsItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.earningsItemView = earningsItemView;
  }

  /**
   * Implementations must store the item in mEarningItem, because getEarningItem returns that
   * field.
   */
  public abstract void setEarningItem(@Nullable EarningsAndSalesByMonth earningItem);

  @Nullable
  public EarningsAndSalesByMonth getEarningItem() {
    return mEarningItem;
  }

  @NonNull
  public static EarningByMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningByMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout params and the view is not added to
    // it.
    return ViewDataBinding.<EarningByMonthItemBinding>inflateInternal(inflater, R.layout.earning_by_month_item, root, attachToRoot, component);
  }

  @NonNull
  public static EarningByMonthItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EarningByMonthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<EarningByMonthItemBinding>inflateInternal(inflater, R.layout.earning_by_month_item, null, false, component);
  }

  public static EarningByMonthItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EarningByMonthItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with view, so view must be the root of an earning_by_month_item
    // layout.
    return (EarningByMonthItemBinding)bind(component, view, R.layout.earning_by_month_item);
  }
}
