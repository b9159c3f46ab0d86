/*
 * Binds recommended groups into GroupLineHolder rows with an avatar, a name and a join button. A
 * tap on join records the group id, rebinds that row so its button reads "加入中" and is disabled,
 * and only then hands the item to the listener. onPageVisible clears every mark and rebinds all
 * rows.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import java.util.HashSet;
import java.util.Set;

/**
 * The recommended groups, each with a join button; a group being joined shows so until the page
 * is shown again.
 */
public class RecommendGroupChatAdapter extends BaseRecyclerAdapter<RecommendGroupChatInfo, GroupLineHolder> {

    public interface OnGroupChatClickListener {
        void onJoinGroupClick(RecommendGroupChatInfo itemData);
    }

    /**
     * Used only for its context when loading avatars with Glide.
     */
    private final RecyclerView recyclerView;
    private final OnGroupChatClickListener listener;
    /**
     * Group ids whose join was requested. Rows read this on every bind, so the joining state
     * survives scrolling and view recycling.
     */
    private final Set<String> joining = new HashSet<>();

    public RecommendGroupChatAdapter(RecyclerView recyclerView, OnGroupChatClickListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GroupLineHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupLineHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GroupLineHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RecommendGroupChatInfo item = getItem(position);
        holder.avatar.setVisibility(View.VISIBLE);
        // The placeholder and the error image are both the default head, so a missing or failing
        // face URL still shows an avatar.
        Glide.with(recyclerView.getContext()).load(item.getFaceUrl()).placeholder(R.drawable.app_ic_head_default)
                .error(R.drawable.app_ic_head_default).into(holder.avatar);
        GroupLineHolder.show(holder.title, item.getName());
        boolean isJoining = joining.contains(item.getGroupId());
        holder.action.setVisibility(View.VISIBLE);
        holder.action.setText(isJoining ? "加入中" : "加入");
        holder.action.setEnabled(!isJoining);
        holder.action.setOnClickListener(v -> {
            joining.add(item.getGroupId());
            // Uses the holder's current position instead of the bound one, since rows may have
            // moved since this bind.
            notifyItemChanged(holder.getBindingAdapterPosition());
            listener.onJoinGroupClick(item);
        });
    }

    /** The page is shown again: the joins asked for are over. */
    public void onPageVisible() {
        joining.clear();
        notifyDataSetChanged();
    }

    /** The page is hidden; joins asked for stay marked until it is shown again. */
    public void onPageInvisible() {
    }
}
