/*
 * Shows the recharges a rebate can be claimed for, each row with the game, the server and role,
 * the recharged amount, the rebate amount and the recharge time. Each row's apply button goes to
 * an OnApplyListener given at construction. The adapter sends no request itself;
 * SdkRebateListFragment passes its RebateApplyPresenter's apply method as the listener.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.R;
import com.brivivia.sdk.common.entity.RebateInfo;

/**
 * Recharges a rebate may be applied for, each with its apply button.
 */
public class SdkRebateListAdapter extends BaseRecyclerAdapter<RebateInfo, SdkRebateListAdapter.ViewHolder> {

    public interface OnApplyListener {
        void onApply(RebateInfo info);
    }

    /**
     * Every bound apply button calls this listener, so it must not be null.
     */
    private final OnApplyListener applyListener;

    public SdkRebateListAdapter(OnApplyListener applyListener) {
        this.applyListener = applyListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_rebate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RebateInfo info = getItem(position);
        holder.gameText.setText(info.getGameName());
        // Server and role share one view, separated by a space; for example, server S1 with role
        // Hero shows as "S1 Hero".
        holder.roleText.setText(info.getServerName() + " " + info.getRoleName());
        // Both amounts are joined as they are, between a prefix and the 元 suffix; for example, 100
        // recharged and 10 back show as 充值100元 and 可返10元.
        holder.rechargeText.setText("充值" + info.getRechargeAmount() + "元");
        holder.amountText.setText("可返" + info.getAmount() + "元");
        holder.timeText.setText(info.getCreateTime());
        // The listener is set again on each bind, so a recycled row applies for the item it shows
        // now, not the one it was first bound to.
        holder.applyButton.setOnClickListener(v -> applyListener.onApply(info));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView gameText;
        public final TextView roleText;
        public final TextView rechargeText;
        public final TextView amountText;
        public final TextView timeText;
        public final Button applyButton;

        public ViewHolder(View itemView) {
            super(itemView);
            gameText = itemView.findViewById(R.id.tv_game_name);
            roleText = itemView.findViewById(R.id.tv_role);
            rechargeText = itemView.findViewById(R.id.tv_recharge_amount);
            amountText = itemView.findViewById(R.id.tv_amount);
            timeText = itemView.findViewById(R.id.tv_create_time);
            applyButton = itemView.findViewById(R.id.btn_apply);
        }
    }
}
