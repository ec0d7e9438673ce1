/*
 * Shows every portfolio item of the account in a RecyclerView and opens an item's page when its
 * row is tapped. Each holder sets its click listener once, when it is created. The listener reads
 * whatever item the binding holds at click time, so a recycled row opens the item last bound to it
 * by onBindViewHolder. Rows and count both come from the portfolio list of the account passed in
 * at construction.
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

import com.bratevan.ensales.databinding.PortfolioItemBinding;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.envato_models.Item;

public class PortfolioAdapter extends RecyclerView.Adapter<PortfolioAdapter.PortfolioViewHolder> {
    private BasicAccountInformation basicAccountInformation;

    public PortfolioAdapter(BasicAccountInformation basicAccountInformation) {
        this.basicAccountInformation = basicAccountInformation;
    }

    @NonNull
    @Override
    public PortfolioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PortfolioItemBinding portfolioItemBinding = PortfolioItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new PortfolioViewHolder(portfolioItemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull PortfolioViewHolder holder, int position) {
        Item item = basicAccountInformation.getPortfolio().get(position);
        holder.binding.setPortfolioItem(item);
    }

    @Override
    public int getItemCount() {
        return basicAccountInformation.getPortfolio().size();
    }

    static class PortfolioViewHolder extends RecyclerView.ViewHolder {
        PortfolioItemBinding binding;

        PortfolioViewHolder(@NonNull final View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Any exception while attaching the listener is swallowed, which leaves the row
            // without a tap action.
            try {
                binding.portfolioItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read at click time, not at creation, because the holder is
                        // built before any item is bound to it.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(binding.getPortfolioItem().getUrl()));
                        v.getContext().startActivity(intent);
                    }
                });
            }catch (Exception e){
                //Nothing
            }
        }
    }
}
