/*
 * Shows alt accounts, each row with the alt name and its role in full-width brackets. A recycle
 * price is filled in for every row but shown only when the mode is MODE_RECYCLE. The mode is a
 * plain field read at bind time, and setMode does not notify the adapter. Rows already bound keep
 * their old visibility until they are bound again.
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
import com.brivivia.sdk.common.entity.OpAltAccountInfo;

import utils.PriceFormatter;

/**
 * The user's alt accounts in the host game, as the SDK's alt account pages list them: name and
 * role; in mode 1 (recycling) also what recycling one pays.
 */
public class SdkSubAccountCommonAdapter extends BaseRecyclerAdapter<OpAltAccountInfo, SdkSubAccountCommonAdapter.ViewHolder> {

    public static final int MODE_RECYCLE = 1;

    /**
     * Defaults to 0, which hides the price.
     */
    private int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_sub_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OpAltAccountInfo alt = getItem(position);
        // For example, alt name A1 with role Hero shows as A1（Hero）.
        holder.nameText.setText(alt.getAltName() + "（" + alt.getRoleName() + "）");
        holder.priceText.setText("回收可得 ¥" + PriceFormatter.format(alt.getPrice()));
        // GONE rather than INVISIBLE, so outside recycle mode the row keeps no space for the
        // price.
        holder.priceText.setVisibility(mode == MODE_RECYCLE ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView priceText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_alt_name);
            priceText = itemView.findViewById(R.id.tv_alt_price);
        }
    }
}
