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
 * A list of games, one row each: icon, name and a line that each list words its own way
 * (describe).
 */
public abstract class AppRowAdapter extends BaseRecyclerAdapter<AppInfo, AppRowAdapter.ViewHolder> {

    /** The row's second line for this game. */
    public abstract CharSequence describe(AppInfo appInfo, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        holder.nameText.setText(appInfo.getAppName());
        holder.descText.setText(describe(appInfo, position));
        Glide.with(holder.iconImage).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
