/*
 * Binds each goods row from its GoodsInfo. The title, server and price are always set, and the
 * game's name and icon are set when the listing carries an AppInfo. Icons load through Glide with
 * the default icon as placeholder.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import utils.PriceFormatter;

/**
 * Market listings: the game's icon and name, the listing's title, server and price.
 */
public class MarketListAdapter extends BaseRecyclerAdapter<GoodsInfo, MarketListAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_market_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GoodsInfo goods = getItem(position);
        // Text fields are set on every bind, replacing whatever a recycled row showed.
        holder.titleText.setText(goods.getTitle());
        holder.serverText.setText(goods.getServerName());
        // The price is written after a "¥" sign through PriceFormatter.
        holder.priceText.setText("¥" + PriceFormatter.format(goods.getPrice()));
        // Both branches set the name and the icon, so a recycled row never keeps the previous
        // listing's game.
        if (goods.getAppInfo() != null) {
            holder.gameNameText.setText(goods.getAppInfo().getAppName());
            Glide.with(holder.iconImage).load(goods.getAppInfo().getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
        } else {
            holder.gameNameText.setText("");
            // Clearing first cancels any load still pending for this view, so it cannot land over
            // the default icon set next.
            Glide.with(holder.iconImage).clear(holder.iconImage);
            holder.iconImage.setImageResource(R.drawable.app_img_default_icon);
        }
    }

    /**
     * Holds the row's views, looked up once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView titleText;
        public final TextView gameNameText;
        public final TextView serverText;
        public final TextView priceText;
        public final TextView tagText;
        public final TextView statusText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            titleText = itemView.findViewById(R.id.tv_title);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            serverText = itemView.findViewById(R.id.tv_server_name);
            priceText = itemView.findViewById(R.id.tv_price);
            tagText = itemView.findViewById(R.id.tv_tag);
            statusText = itemView.findViewById(R.id.tv_status);
        }
    }
}
