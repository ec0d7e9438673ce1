/*
 * Turns an inflated view and its layout resource id into the matching binding class for ten
 * data-binding layouts. A layout id is first reduced to a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and the view's tag is then checked against the one tag string that
 * layout accepts before its binding is built. getLayoutId goes the other way, from a tag string to
 * the layout resource id. convertBrIdToString maps the numbers in BR back to property names.
 * collectDependencies reports the androidx base-adapters mapper as this mapper's one dependency.
 */
package com.bratevan.ensales;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bratevan.ensales.databinding.ActivityDashboardBindingImpl;
import com.bratevan.ensales.databinding.ActivityPortfolioListBindingImpl;
import com.bratevan.ensales.databinding.ActivitySalesListBindingImpl;
import com.bratevan.ensales.databinding.ActivityStatementListBindingImpl;
import com.bratevan.ensales.databinding.ActivityStatisticsBindingImpl;
import com.bratevan.ensales.databinding.EarningByMonthItemBindingImpl;
import com.bratevan.ensales.databinding.PortfolioItemBindingImpl;
import com.bratevan.ensales.databinding.SoldItemBindingImpl;
import com.bratevan.ensales.databinding.StatementItemBindingImpl;
import com.bratevan.ensales.databinding.StatementItemShortBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key,
   * and getDataBinder reads 0 as "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYDASHBOARD = 1;

  private static final int LAYOUT_ACTIVITYPORTFOLIOLIST = 2;

  private static final int LAYOUT_ACTIVITYSALESLIST = 3;

  private static final int LAYOUT_ACTIVITYSTATEMENTLIST = 4;

  private static final int LAYOUT_ACTIVITYSTATISTICS = 5;

  private static final int LAYOUT_EARNINGBYMONTHITEM = 6;

  private static final int LAYOUT_PORTFOLIOITEM = 7;

  private static final int LAYOUT_SOLDITEM = 8;

  private static final int LAYOUT_STATEMENTITEM = 9;

  private static final int LAYOUT_STATEMENTITEMSHORT = 10;

  /**
   * Maps R.layout resource ids to the local numbers above; the capacity of 10 matches the ten
   * entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // Each layout must appear here, in InnerLayoutIdLookup, and as a case in getDataBinder; a
    // layout left out here makes getDataBinder return null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.activity_portfolio_list, LAYOUT_ACTIVITYPORTFOLIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.activity_sales_list, LAYOUT_ACTIVITYSALESLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.activity_statement_list, LAYOUT_ACTIVITYSTATEMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.activity_statistics, LAYOUT_ACTIVITYSTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.earning_by_month_item, LAYOUT_EARNINGBYMONTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.portfolio_item, LAYOUT_PORTFOLIOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.sold_item, LAYOUT_SOLDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.statement_item, LAYOUT_STATEMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.bratevan.ensales.R.layout.statement_item_short, LAYOUT_STATEMENTITEMSHORT);
  }

  /**
   * Returns null when layoutId is not one of the ten layouts. For a known layout the view must
   * carry a tag equal to that layout's string, or the method throws. Example: R.layout.sold_item
   * gives local number 8, so a view tagged "layout/sold_item_0" gets a SoldItemBindingImpl, and
   * any other tag raises IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id was never put in the lookup, so control falls through to the final return
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag cannot be matched to a binding, so this is an
        // error and not a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDASHBOARD: {
          // equals is called on the constant string, so the Object tag needs no cast. A tag that
          // is not a String never matches and reaches the throw below.
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPORTFOLIOLIST: {
          if ("layout/activity_portfolio_list_0".equals(tag)) {
            return new ActivityPortfolioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_portfolio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSALESLIST: {
          if ("layout/activity_sales_list_0".equals(tag)) {
            return new ActivitySalesListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sales_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATEMENTLIST: {
          if ("layout/activity_statement_list_0".equals(tag)) {
            return new ActivityStatementListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statement_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATISTICS: {
          if ("layout/activity_statistics_0".equals(tag)) {
            return new ActivityStatisticsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_statistics is invalid. Received: " + tag);
        }
        case  LAYOUT_EARNINGBYMONTHITEM: {
          if ("layout/earning_by_month_item_0".equals(tag)) {
            return new EarningByMonthItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for earning_by_month_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PORTFOLIOITEM: {
          if ("layout/portfolio_item_0".equals(tag)) {
            return new PortfolioItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for portfolio_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOLDITEM: {
          if ("layout/sold_item_0".equals(tag)) {
            return new SoldItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sold_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEMENTITEM: {
          if ("layout/statement_item_0".equals(tag)) {
            return new StatementItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEMENTITEMSHORT: {
          if ("layout/statement_item_short_0".equals(tag)) {
            return new StatementItemShortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for statement_item_short is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP; every known id returns a
    // binding or throws inside its case.
    return null;
  }

  /**
   * A null or empty views array returns null. For a known layout only the first view's tag is
   * checked, and a missing tag throws. Otherwise the method returns null in every case, because
   * none of the ten layouts has a case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a full tag such as "layout/portfolio_item_0" gives
   * R.layout.portfolio_item. A null or unknown tag gives 0, the same "not found" value that
   * INTERNAL_LAYOUT_ID_LOOKUP returns.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry's null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, for example 13 gives "balance". SparseArray.get yields
   * null for any id not in InnerBrLookup, such as 43 or a negative number.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding a new instance of the androidx base-adapters mapper; the
   * list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so that its map is filled only when convertBrIdToString first reads
   * sKeys, following Java's class-initialization rules. Each key must equal the BR constant of the
   * same name. The capacity of 44 covers the 43 entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(44);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "salesThisWeekAmount");
      sKeys.put(2, "firstname");
      sKeys.put(3, "salesCount");
      sKeys.put(4, "salesToday");
      sKeys.put(5, "earningItem");
      sKeys.put(6, "salesLast7DaysAmount");
      sKeys.put(7, "statements");
      sKeys.put(8, "envatoData");
      sKeys.put(9, "sales");
      sKeys.put(10, "latestStatementTime");
      sKeys.put(11, "itemName");
      sKeys.put(12, "userImage");
      sKeys.put(13, "balance");
      sKeys.put(14, "portfolio");
      sKeys.put(15, "salesTodayAmount");
      sKeys.put(16, "surname");
      sKeys.put(17, "portfolioItem");
      sKeys.put(18, "soldAtTime");
      sKeys.put(19, "statementItem");
      sKeys.put(20, "amount");
      sKeys.put(21, "statementsCount");
      sKeys.put(22, "salesYesterday");
      sKeys.put(23, "totalEarnings");
      sKeys.put(24, "lastSoldItem");
      sKeys.put(25, "previewIcon");
      sKeys.put(26, "latestStatementDate");
      sKeys.put(27, "salesYesterdayAmount");
      sKeys.put(28, "salesThisMonth");
      sKeys.put(29, "soldItem");
      sKeys.put(30, "salesThisWeek");
      sKeys.put(31, "license");
      sKeys.put(32, "earningsThisMonth");
      sKeys.put(33, "averageEarnings");
      sKeys.put(34, "soldAtDate");
      sKeys.put(35, "earningsLastMonth");
      sKeys.put(36, "numberOfSales");
      sKeys.put(37, "salesLast7Days");
      sKeys.put(38, "averageSaleValue");
      sKeys.put(39, "salesLastMonth");
      sKeys.put(40, "followersCount");
      sKeys.put(41, "isLastSoldItemVisible");
      sKeys.put(42, "username");
    }
  }

  /**
   * Keyed by the exact tag strings that getDataBinder accepts and mapping back to layout resource
   * ids. Each key must match the string in the corresponding case, or getLayoutId and
   * getDataBinder will disagree. Like InnerBrLookup, it is filled on first use, which here is
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_dashboard_0", com.bratevan.ensales.R.layout.activity_dashboard);
      sKeys.put("layout/activity_portfolio_list_0", com.bratevan.ensales.R.layout.activity_portfolio_list);
      sKeys.put("layout/activity_sales_list_0", com.bratevan.ensales.R.layout.activity_sales_list);
      sKeys.put("layout/activity_statement_list_0", com.bratevan.ensales.R.layout.activity_statement_list);
      sKeys.put("layout/activity_statistics_0", com.bratevan.ensales.R.layout.activity_statistics);
      sKeys.put("layout/earning_by_month_item_0", com.bratevan.ensales.R.layout.earning_by_month_item);
      sKeys.put("layout/portfolio_item_0", com.bratevan.ensales.R.layout.portfolio_item);
      sKeys.put("layout/sold_item_0", com.bratevan.ensales.R.layout.sold_item);
      sKeys.put("layout/statement_item_0", com.bratevan.ensales.R.layout.statement_item);
      sKeys.put("layout/statement_item_short_0", com.bratevan.ensales.R.layout.statement_item_short);
    }
  }
}
