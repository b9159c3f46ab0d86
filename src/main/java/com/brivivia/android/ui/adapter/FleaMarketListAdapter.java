package com.brivivia.android.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.GoodsInfo;

import java.util.Collections;

/**
 * 1折淘号 listings: market rows that may show the "已验号" tag of a checked listing, and may be
 * shown without reacting to taps (a checkout's single card). type is the goods type the page
 * lists.
 */
public class FleaMarketListAdapter extends MarketListAdapter {

    private final int type;
    private boolean showTag;
    private boolean itemClickEnabled = true;

    public FleaMarketListAdapter(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setShowTag(boolean showTag) {
        this.showTag = showTag;
    }

    public void setItemClickEnabled(boolean enabled) {
        this.itemClickEnabled = enabled;
    }

    public void addItem(GoodsInfo item) {
        addData(Collections.singletonList(item));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsInfo goods = getItem(position);
        boolean checked = goods.getStatus() >= 1 && goods.getStatus() <= 3;
        holder.tagText.setText("已验号");
        holder.tagText.setVisibility(showTag && checked ? View.VISIBLE : View.GONE);
        if (!itemClickEnabled) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
        }
    }
}
