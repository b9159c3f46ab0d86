/*
 * Lists transfer plans with title and description, marking the plan whose id was given at
 * construction. The mark is shown through the row view's selected state, so the layout's selector
 * decides how it looks. The chosen id never changes after construction, so a tap in this list does
 * not move the mark.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * Transfer plans: title and what the plan gives; the one chosen before is marked.
 */
public class TransferSchemeAdapter extends BaseRecyclerAdapter<TransferSchemeInfo, TransferSchemeAdapter.ViewHolder> {

    /**
     * Compared with each row's plan id on every bind; when null, no row is marked.
     */
    private final String chosenPlanId;

    public TransferSchemeAdapter(String chosenPlanId) {
        this.chosenPlanId = chosenPlanId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is given for layout params only; RecyclerView attaches the row.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_transfer_scheme, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TransferSchemeInfo scheme = getItem(position);
        holder.titleText.setText(scheme.getTitle());
        holder.descText.setText(scheme.getDesc());
        // equals is called on the row's plan id, so each scheme needs a non-null id; setSelected
        // is reset on every bind, so a recycled row loses an old mark.
        holder.itemView.setSelected(scheme.getPlanId().equals(chosenPlanId));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_scheme_title);
            descText = itemView.findViewById(R.id.tv_scheme_desc);
        }
    }
}
