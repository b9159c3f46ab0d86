/*
 * Binds each row of played games from its AppInfo: the game's name goes into the text view, and
 * its icon is loaded by Glide, with the default icon as placeholder.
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
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * The games a user plays: icon and name.
 */
public class PlayingGameAdapter extends BaseRecyclerAdapter<AppInfo, PlayingGameAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_playing_game, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        holder.nameText.setText(appInfo.getAppName());
        // Loading into the same view again replaces the earlier request, so a recycled row ends
        // with its own game's icon.
        Glide.with(holder.iconImage).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }

    /**
     * Finds the icon and name views once, when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
