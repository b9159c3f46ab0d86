/*
 * Inflates one row for every AppInfo and shows its icon, name, summary and whether it is online.
 * The state is a yes-or-no test against STATE_ONLINE. removeItem deletes rows by game id from the
 * shared data list and redraws the whole list.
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

import java.util.Iterator;

/**
 * A plain game list: icon, name, summary and whether the game is out yet.
 */
public class CommonAppDownloadAdapter extends BaseRecyclerAdapter<AppInfo, CommonAppDownloadAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_common_app_download, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        holder.nameText.setText(appInfo.getAppName());
        holder.summaryText.setText(appInfo.getSummary());
        // Only STATE_ONLINE reads "已上线"; every other state value, known or not, reads "未上线".
        holder.stateText.setText(appInfo.getState() == AppInfo.STATE_ONLINE ? "已上线" : "未上线");
        Glide.with(holder.iconImage).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }

    /** Removes the rows of one game. */
    public void removeItem(String appId) {
        // The iterator's own remove is used, because removing from the list during a for-each loop
        // would throw ConcurrentModificationException. Every row with a matching id goes,
        // duplicates included.
        for (Iterator<AppInfo> it = getDataList().iterator(); it.hasNext(); ) {
            // appId must not be null, because equals is called on it; a row with a null id never
            // matches.
            if (appId.equals(it.next().getAppId())) {
                it.remove();
            }
        }
        // A full refresh is needed because zero, one or several rows may have gone, at positions
        // not tracked here.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconImage;
        final TextView nameText;
        final TextView summaryText;
        final TextView stateText;

        ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            summaryText = itemView.findViewById(R.id.tv_summary);
            stateText = itemView.findViewById(R.id.tv_state);
        }
    }
}
