/*
 * Shows the user's rebate applications, one RebateRecordInfo per row: game name, amount, status
 * and application time. All four are shown as the server sends them, and only the amount gets a
 * currency suffix.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.RebateRecordInfo;

/**
 * Rebate applications: game, amount, state and when it was applied for.
 */
public class SdkRebateHistoryAdapter extends BaseRecyclerAdapter<RebateRecordInfo, SdkRebateHistoryAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_rebate_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateRecordInfo info = getItem(position);
        holder.gameText.setText(info.getGameName());
        // The amount is joined as it is before 元, so 30 shows as "30元"; no rounding or number
        // formatting is applied.
        holder.amountText.setText(info.getAmount() + "元");
        // Status and time are shown as the server's strings; this adapter maps no status codes.
        holder.statusText.setText(info.getStatus());
        holder.timeText.setText(info.getApplyTime());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView gameText;
        public final TextView amountText;
        public final TextView statusText;
        public final TextView timeText;

        public ViewHolder(View itemView) {
            super(itemView);
            gameText = itemView.findViewById(R.id.tv_game_name);
            amountText = itemView.findViewById(R.id.tv_amount);
            statusText = itemView.findViewById(R.id.tv_status);
            timeText = itemView.findViewById(R.id.tv_apply_time);
        }
    }
}
