/*
 * Lists only the leading statements that share the first statement's order id, in a short row
 * layout, taken from the account information given at construction. getItemCount works out how
 * long that run is. onBindViewHolder reads the same list by position, so both must see the same
 * statements. A failure while counting is reported to Crashlytics and gives an empty list instead
 * of an exception.
 */
package com.bratevan.ensales.models.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.bratevan.ensales.databinding.StatementItemShortBinding;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.envato_models.StatementItem;

import java.util.ArrayList;

public class LatestOrderStatementAdapter extends RecyclerView.Adapter<LatestOrderStatementAdapter.StatementShortViewHolder> {
    private final String APP_TAG = "EnSales";
    private BasicAccountInformation basicAccountInformation;

    public LatestOrderStatementAdapter(BasicAccountInformation basicAccountInformation) {
        this.basicAccountInformation = basicAccountInformation;
    }

    @NonNull
    @Override
    public StatementShortViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatementItemShortBinding binding = StatementItemShortBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StatementShortViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull StatementShortViewHolder holder, int position) {
        // Positions run from 0 up to the count from getItemCount, so only the first statements of
        // the list are ever read here.
        StatementItem statementItem = basicAccountInformation.getStatements().get(position);

        holder.binding.setStatementItem(statementItem);
    }

    @Override
    public int getItemCount() {
        try {
            ArrayList<StatementItem> statements = basicAccountInformation.getStatements();
            int count = 0;
            // An empty list leaves count at 0, so nothing is shown.
            if(statements.size() > 0) {
                Integer id = statements.get(0).getOrderId();
                // Without an order id only the first statement is shown
                if(id == null) {
                    return 1;
                }
                // Count the leading statements that belong to the same order
                for (StatementItem item : statements) {
                    // Calls equals on the first id, so a later statement with a null id ends the
                    // run instead of failing.
                    if (id.equals(item.getOrderId())) {
                        count++;
                    } else {
                        // Stops at the first different id, so statements of the same order after a
                        // gap are not counted; ids 7, 7, 9, 7 give a count of 2.
                        break;
                    }
                }
            }
            return count;
        }catch (Exception e) {
            // A null account object or statements list throws above and ends up here, and the
            // method then returns 0.
            Crashlytics.log(Log.ERROR, APP_TAG, "Some unknown problem with last statement item");
            Crashlytics.logException(e);
        }

        return 0;
    }

    static class StatementShortViewHolder extends RecyclerView.ViewHolder {
        StatementItemShortBinding binding;

        StatementShortViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
