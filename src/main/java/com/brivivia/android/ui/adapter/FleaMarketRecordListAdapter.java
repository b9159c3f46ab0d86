package com.brivivia.android.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.brivivia.android.common.entity.GoodsInfo;

/**
 * The user's trade records: market rows with the listing's status, "已购买" for a role bought and
 * "已出售" for one sold. type is the record list's kind.
 */
public class FleaMarketRecordListAdapter extends MarketListAdapter {

    private final int type;

    public FleaMarketRecordListAdapter(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** A listing's status in words, as the goods detail names it. */
    public static String statusText(GoodsInfo goods) {
        switch (goods.getStatus()) {
            case -2:
            case 4:
                return "已撤销";
            case -1:
                return "审核不通过";
            case 0:
                return "审核中";
            case 1:
                return "出售中";
            case 2:
                return "交易中";
            case 3:
                return goods.getType() == 2 ? "已购买" : "已出售";
            case 5:
                return "已过期";
            case 6:
                return "已下架";
            default:
                return "";
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.statusText.setText(statusText(getItem(position)));
        holder.statusText.setVisibility(View.VISIBLE);
    }
}
