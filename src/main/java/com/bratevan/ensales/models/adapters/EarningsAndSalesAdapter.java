/*
 * Shows the monthly earnings list in a RecyclerView with the newest month at the top.
 * onCreateViewHolder inflates one row binding per holder, and the holder gets that binding back
 * from the root view. onBindViewHolder then hands each row its month object through the binding.
 * Every call reads the list from the EarningsList passed in at construction, so count and order
 * follow that list as it stands.
 */
package com.bratevan.ensales.models.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.databinding.EarningByMonthItemBinding;
import com.bratevan.ensales.models.envato_models.EarningsAndSalesByMonth;
import com.bratevan.ensales.models.envato_models.EarningsList;

public class EarningsAndSalesAdapter extends RecyclerView.Adapter<EarningsAndSalesAdapter.EarningsAndSalesViewHolder> {
    private EarningsList earningsList;

    public EarningsAndSalesAdapter(EarningsList earningsList) {
        this.earningsList = earningsList;
    }

    @Override
    public EarningsAndSalesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        EarningByMonthItemBinding binding = EarningByMonthItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EarningsAndSalesViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull EarningsAndSalesViewHolder holder, int position) {
        // Newest month first
        int size = earningsList.getEarningsAndSalesByMonth().size();
        // Reverses the index: with 12 months, position 0 reads index 11 and position 11 reads
        // index 0.
        EarningsAndSalesByMonth item = earningsList.getEarningsAndSalesByMonth().get(size - position - 1);
        holder.binding.setEarningItem(item);
    }

    @Override
    public int getItemCount() {
        return earningsList.getEarningsAndSalesByMonth().size();
    }

    static class EarningsAndSalesViewHolder extends RecyclerView.ViewHolder {
        EarningByMonthItemBinding binding;

        EarningsAndSalesViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
