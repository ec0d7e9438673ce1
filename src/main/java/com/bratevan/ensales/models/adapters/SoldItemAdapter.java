/*
 * Shows the account's sales in a RecyclerView, one row per sale, and opens the sold item's page
 * with ACTION_VIEW when a row is tapped. onBindViewHolder puts the sale object into the row
 * binding. The click listener, set once per holder, follows that binding to the sale's item and
 * its URL. Rows and count come from the sales list of the account passed in at construction.
 */
package com.bratevan.ensales.models.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.databinding.SoldItemBinding;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.envato_models.Sales;

public class SoldItemAdapter extends RecyclerView.Adapter<SoldItemAdapter.SoldItemViewHolder> {
    private BasicAccountInformation basicAccountInformation;

    public SoldItemAdapter(BasicAccountInformation basicAccountInformation) {
        this.basicAccountInformation = basicAccountInformation;
    }

    @NonNull
    @Override
    public SoldItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SoldItemBinding soldItemBinding = SoldItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SoldItemViewHolder(soldItemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull SoldItemViewHolder holder, int position) {
        Sales soldItem = basicAccountInformation.getSales().get(position);
        holder.binding.setSoldItem(soldItem);
    }

    @Override
    public int getItemCount() {
        return basicAccountInformation.getSales().size();
    }

    static class SoldItemViewHolder extends RecyclerView.ViewHolder {
        SoldItemBinding binding;

        SoldItemViewHolder(@NonNull View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // The listener is attached once per holder, and any exception here is swallowed, so
            // the row stays without a tap action and the list still builds.
            try {
                binding.soldItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Goes through the sale to its item, so the link opened is the item's
                        // page, read from whatever sale is bound at click time.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(binding.getSoldItem().getItem().getUrl()));
                        v.getContext().startActivity(intent);
                    }
                });
            }catch (Exception e) {
                //Nothing
            }
        }
    }
}
