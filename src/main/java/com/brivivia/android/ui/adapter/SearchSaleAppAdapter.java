/*
 * Lists the games found by the sale search, each as an icon and a name. Rows reuse
 * PlayingGameAdapter's ViewHolder and its app_item_playing_game layout, so that layout's ids must
 * fit both lists.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * Games found by the sale search: icon and name.
 */
public class SearchSaleAppAdapter extends BaseRecyclerAdapter<SaleAppInfo, PlayingGameAdapter.ViewHolder> {

    @NonNull
    @Override
    public PlayingGameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the playing-game row as it is; this adapter has no holder of its own.
        return new PlayingGameAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_playing_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayingGameAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        SaleAppInfo app = getItem(position);
        holder.nameText.setText(app.getAppName());
        // Glide shows the default icon until the image loads and, given the same view, replaces
        // any earlier request on it when the row is recycled.
        Glide.with(holder.iconImage).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }
}
