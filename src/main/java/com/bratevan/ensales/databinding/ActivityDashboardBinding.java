/*
 * A data-binding class for the activity_dashboard layout. It holds final references to that
 * layout's views and two bindable variables, account information and the last sold item. Their
 * setters are abstract, so a concrete subclass supplies them, while the getters here return the
 * protected fields. Every static inflate and bind factory resolves to ViewDataBinding with
 * R.layout.activity_dashboard. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component are marked
 * deprecated.
 */
package com.bratevan.ensales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.R;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.LastSoldItem;

/**
 * Abstract, so callers get instances only through the static inflate and bind factories below.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout dashboardCounters;

  @NonNull
  public final TextView fullName;

  @NonNull
  public final TextView lastSoldItemDate;

  @NonNull
  public final ImageView lastSoldItemIcon;

  @NonNull
  public final TextView lastSoldItemName;

  @NonNull
  public final TextView lastSoldItemTotalText;

  @NonNull
  public final LinearLayout latestSaleLayout;

  @NonNull
  public final LinearLayout latestStatementLayout;

  @NonNull
  public final RecyclerView latestStatementsList;

  @NonNull
  public final TextView soldItemCost;

  @NonNull
  public final TextView soldItemLicense;

  @NonNull
  public final ImageView userImage;

  @NonNull
  public final TextView username;

  /**
   * Backing field for the account-information variable; nothing in this class assigns it, which
   * leaves assignment to the abstract setter.
   */
  @Bindable
  protected BasicAccountInformation mEnvatoData;

  /**
   * Backing field for the last-sold-item variable, read by getLastSoldItem and written only
   * through the abstract setter.
   */
  @Bindable
  protected LastSoldItem mLastSoldItem;

  /**
   * The view arguments are stored unchanged in the public final fields; the component, root and
   * local field count go to ViewDataBinding.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dashboardCounters, TextView fullName, TextView lastSoldItemDate,
      ImageView lastSoldItemIcon, TextView lastSoldItemName, TextView lastSoldItemTotalText,
      LinearLayout latestSaleLayout, LinearLayout latestStatementLayout,
      RecyclerView latestStatementsList, TextView soldItemCost, TextView soldItemLicense,
      ImageView userImage, TextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashboardCounters = dashboardCounters;
    this.fullName = fullName;
    this.lastSoldItemDate = lastSoldItemDate;
    this.lastSoldItemIcon = lastSoldItemIcon;
    this.lastSoldItemName = lastSoldItemName;
    this.lastSoldItemTotalText = lastSoldItemTotalText;
    this.latestSaleLayout = latestSaleLayout;
    this.latestStatementLayout = latestStatementLayout;
    this.latestStatementsList = latestStatementsList;
    this.soldItemCost = soldItemCost;
    this.soldItemLicense = soldItemLicense;
    this.userImage = userImage;
    this.username = username;
  }

  public abstract void setEnvatoData(@Nullable BasicAccountInformation envatoData);

  @Nullable
  public BasicAccountInformation getEnvatoData() {
    return mEnvatoData;
  }

  public abstract void setLastSoldItem(@Nullable LastSoldItem lastSoldItem);

  @Nullable
  public LastSoldItem getLastSoldItem() {
    return mLastSoldItem;
  }

  /**
   * Inflates the dashboard layout with an optional parent: root supplies layout params, and
   * attachToRoot decides whether the new view is added to it.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * Binds to an already inflated view, which must come from the activity_dashboard layout because
   * that layout id is passed to bind.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on bind returning a binding created for R.layout.activity_dashboard.
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
