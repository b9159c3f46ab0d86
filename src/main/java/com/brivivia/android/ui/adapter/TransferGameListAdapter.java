/*
 * Lists the games a role can be moved into, each as an icon and a name. It shares
 * PlayingGameAdapter's ViewHolder and app_item_playing_game layout with the sale search list,
 * binding AppInfo instead of SaleAppInfo.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * Games a role can be moved into: icon and name.
 */
public class TransferGameListAdapter extends BaseRecyclerAdapter<AppInfo, PlayingGameAdapter.ViewHolder> {

    @NonNull
    @Override
    public PlayingGameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Same row as the playing-game and sale-search lists; a layout change shows in all of
        // them.
        return new PlayingGameAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_playing_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PlayingGameAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        holder.nameText.setText(app.getAppName());
        // The default icon stays until Glide has loaded the game's icon into this view.
        Glide.with(holder.iconImage).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }
}
