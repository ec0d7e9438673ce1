/*
 * Inflates each layout through DataBindingUtil and checks the class of the binding it returns,
 * pairing the two arrays by index.
 */
package com.bratevan.ensales;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DataBindingLayoutsTest extends AppTest {

    /** Each generated binding finds every view it binds in its layout (a missing one throws). */
    @Test
    public void everyBoundLayoutInflatesWithItsBinding() {
        int[] layouts = {R.layout.activity_dashboard, R.layout.activity_portfolio_list, R.layout.activity_sales_list,
                R.layout.activity_statement_list, R.layout.activity_statistics, R.layout.earning_by_month_item,
                R.layout.portfolio_item, R.layout.sold_item, R.layout.statement_item, R.layout.statement_item_short};
        // Kept in the same order and length as layouts. The expected class is the name plus
        // "BindingImpl", so activity_dashboard gives ActivityDashboardBindingImpl.
        String[] bindings = {"ActivityDashboard", "ActivityPortfolioList", "ActivitySalesList", "ActivityStatementList",
                "ActivityStatistics", "EarningByMonthItem", "PortfolioItem", "SoldItem", "StatementItem", "StatementItemShort"};
        LayoutInflater inflater = LayoutInflater.from(app);
        for (int i = 0; i < layouts.length; i++) {
            // The detached FrameLayout supplies layout params, and false keeps the view
            // unattached.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], new FrameLayout(app), false);
            assertEquals(bindings[i] + "BindingImpl", binding.getClass().getSimpleName());
            // Runs work the binding posted before the next layout.
            runMainLooper(10);
        }
    }
}
