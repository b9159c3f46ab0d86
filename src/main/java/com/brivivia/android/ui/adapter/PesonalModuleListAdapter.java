/*
 * Binds each module row through view binding: title, Glide-loaded icon, an unread badge and a
 * divider. A tap, set up in the constructor, records a click event named by the page source and
 * the row's title, then follows the row's jump info. setUnreadCount redraws every row so the row
 * flagged for unread picks up the new count.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.android.databinding.AppItemPersonalModuleBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import app.core.AppNavigator;
import stats.StatsTracker;

/**
 * The rows of one module of the mine tab: icon and title; a tap follows the row's jump. The row
 * marked showUnread shows the unread message count.
 */
public class PesonalModuleListAdapter extends BaseRecyclerAdapter<PersonalMouleInfo, PesonalModuleListAdapter.Holder> {

    static class Holder extends RecyclerView.ViewHolder {
        /**
         * Generated binding for the row layout; the row's views are reached through its fields.
         */
        final AppItemPersonalModuleBinding binding;

        Holder(AppItemPersonalModuleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final String pageSource;
    /**
     * Shared by all rows; zero hides every badge.
     */
    private int unreadCount;

    public PesonalModuleListAdapter(String pageSource) {
        this.pageSource = pageSource;
        setOnItemClickListener((position, info) -> {
            // With source "mine" and title "Settings", the event is "mine-Settings".
            StatsTracker.trackClick(pageSource + "-" + info.getTitle());
            AppNavigator.jump(info.getJumpInfo());
        });
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        notifyDataSetChanged();
    }

    public void clear() {
        getDataList().clear();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(AppItemPersonalModuleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        PersonalMouleInfo info = getItem(position);
        holder.binding.titleText.setText(info.getTitle());
        Glide.with(holder.itemView).load(info.getIconUrl()).placeholder(R.drawable.app_img_default_icon).into(holder.binding.icon);
        // The badge needs both the row flag equal to 1 and a positive count.
        boolean showUnread = info.getShowUnread() == 1 && unreadCount > 0;
        holder.binding.unreadText.setVisibility(showUnread ? View.VISIBLE : View.GONE);
        // Counts over 99 are capped: 150 shows "99+".
        holder.binding.unreadText.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
        // The last row has no divider under it.
        holder.binding.lineView.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }
}
