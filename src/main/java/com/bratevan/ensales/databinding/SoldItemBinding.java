/*
 * Declares the views of the sold_item layout and the Sales value they show, and leaves setSoldItem
 * to the subclass that writes the views. Instances come from the static inflate and bind methods.
 * The overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads, which hand the layout id to ViewDataBinding to inflate a new row or wrap an existing
 * view.
 */
package com.bratevan.ensales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.envato_models.Sales;

public abstract class SoldItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView soldItemCost;

  @NonNull
  public final TextView soldItemDate;

  @NonNull
  public final TextView soldItemName;

  @NonNull
  public final RelativeLayout soldItemView;

  /**
   * Set by setSoldItem and returned as is by getSoldItem.
   */
  @Bindable
  protected Sales mSoldItem;

  /**
   * _localFieldCount is passed up unchanged, and each view argument is stored in the public field
   * of the same name.
   */
  protected SoldItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemImage, TextView soldItemCost, TextView soldItemDate, TextView soldItemName,
      RelativeLayout soldItemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemImage = itemImage;
    this.soldItemCost = soldItemCost;
    this.soldItemDate = soldItemDate;
    this.soldItemName = soldItemName;
    this.soldItemView = soldItemView;
  }

  public abstract void setSoldItem(@Nullable Sales soldItem);

  @Nullable
  public Sales getSoldItem() {
    return mSoldItem;
  }

  @NonNull
  public static SoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters and becomes the parent only when attachToRoot is true; it
    // may be null when not attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SoldItemBinding>inflateInternal(inflater, R.layout.sold_item, root, attachToRoot, component);
  }

  @NonNull
  public static SoldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SoldItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<SoldItemBinding>inflateInternal(inflater, R.layout.sold_item, null, false, component);
  }

  public static SoldItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SoldItemBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for this view under the sold_item layout id, and the cast
    // relies on that layout.
    return (SoldItemBinding)bind(component, view, R.layout.sold_item);
  }
}
