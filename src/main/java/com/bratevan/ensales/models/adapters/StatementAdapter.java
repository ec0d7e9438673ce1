/*
 * Shows every statement of the account in a RecyclerView using the full statement row layout. Each
 * holder gets its binding back from the inflated root view, and onBindViewHolder hands it the
 * statement at the same position. Unlike the adapter for the latest order, the count is the whole
 * statements list, with no filtering and no error handling.
 */
package com.bratevan.ensales.models.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bratevan.ensales.databinding.StatementItemBinding;
import com.bratevan.ensales.models.BasicAccountInformation;
import com.bratevan.ensales.models.envato_models.StatementItem;

public class StatementAdapter extends RecyclerView.Adapter<StatementAdapter.StatementViewHolder> {
    private BasicAccountInformation basicAccountInformation;

    public StatementAdapter(BasicAccountInformation basicAccountInformation) {
        this.basicAccountInformation = basicAccountInformation;
    }

    @Override
    public StatementViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        StatementItemBinding statementItemBinding = StatementItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new StatementViewHolder(statementItemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull StatementViewHolder holder, int position) {
        // Positions map straight to list indexes, from 0 to the list size minus 1.
        StatementItem statementItem = basicAccountInformation.getStatements().get(position);
        holder.binding.setStatementItem(statementItem);
    }

    @Override
    public int getItemCount() {
        return basicAccountInformation.getStatements().size();
    }

    static class StatementViewHolder extends RecyclerView.ViewHolder{
        StatementItemBinding binding;

        StatementViewHolder(@NonNull View view){
            super(view);
            binding = DataBindingUtil.bind(view);
        }
    }
}
