/*
 * Declares the binding for the portfolio_item layout. It exposes the layout's ImageView and
 * LinearLayout and a bindable Item, and leaves setPortfolioItem to a subclass that must update the
 * views. Every inflate overload ends in inflateInternal with that layout id, and bind wraps a view
 * that already exists. The overloads without a component use DataBindingUtil's default one.
 */
package com.bratevan.ensales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.envato_models.Item;

public abstract class PortfolioItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final LinearLayout portfolioItemView;

  @Bindable
  protected Item mPortfolioItem;

  /**
   * _localFieldCount is the number of observable objects the subclass may register; the two views
   * passed in are kept as itemImage and portfolioItemView.
   */
  protected PortfolioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, LinearLayout portfolioItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.portfolioItemView = portfolioItemView;
  }

  /**
   * Implementations must store the item in mPortfolioItem, because getPortfolioItem returns that
   * field.
   */
  public abstract void setPortfolioItem(@Nullable Item portfolioItem);

  @Nullable
  public Item getPortfolioItem() {
    return mPortfolioItem;
  }

  @NonNull
  public static PortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout params and the inflated view is not added
    // to it.
    return ViewDataBinding.<PortfolioItemBinding>inflateInternal(inflater, R.layout.portfolio_item, root, attachToRoot, component);
  }

  @NonNull
  public static PortfolioItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PortfolioItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without layout params from a
    // parent.
    return ViewDataBinding.<PortfolioItemBinding>inflateInternal(inflater, R.layout.portfolio_item, null, false, component);
  }

  public static PortfolioItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PortfolioItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed with view, so view must be the root of a portfolio_item layout.
    return (PortfolioItemBinding)bind(component, view, R.layout.portfolio_item);
  }
}
