/*
 * Shows game videos as cards: each bind sets the game's name, class and icon, prepares the video
 * with its landscape thumbnail, and loads the game's bullet comments. The danmuOpen flag is read
 * at each bind, and setDanmuOpen also pushes a new value straight to the cards attached to the
 * RecyclerView given to the constructor. Cards not attached at that time get the new value when
 * they are next bound.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeVideoListBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * Game videos, one card each: the video (tap to play) with its bullet comments, and the game under
 * it. The comments show or hide with setDanmuOpen.
 */
public class VideoListAdapter extends BaseRecyclerAdapter<AppInfo, VideoListAdapter.ViewHolder> {

    /**
     * Kept only so setDanmuOpen can reach the holders that are on screen.
     */
    private final RecyclerView recyclerView;
    /**
     * Read by every bind, so cards bound after a change get the new state.
     */
    private boolean danmuOpen;

    public VideoListAdapter(RecyclerView recyclerView, boolean danmuOpen) {
        this.recyclerView = recyclerView;
        this.danmuOpen = danmuOpen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View binding inflates the card; the holder keeps the binding to reach the nested views.
        return new ViewHolder(AppItemHomeVideoListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        AppItemHomeVideoListBinding b = holder.binding;
        b.gameInfoDetail.gameNameText.setText(app.getAppName());
        b.gameInfoDetail.classText.setText(app.getClassName());
        Glide.with(b.gameInfoDetail.appIcon).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(b.gameInfoDetail.appIcon);
        // Prepares the video with its source and the landscape thumbnail; playback waits for a
        // tap.
        b.videoView.setUp(app.getMediaSource(), app.getMediaThumbLandscape());
        b.videoView.setOnClickListener(v -> b.videoView.start());
        // ACTION_CLEAR is sent before comments are added, so a recycled card does not keep the
        // comments of the game it showed before.
        b.videoView.getDanmuView().getDelegate().handleEvent(event.DrawEvent.ACTION_CLEAR, null);
        // A null danmu config or comment list adds no comments.
        if (app.getDanmuConfig() != null && app.getDanmuConfig().getComments() != null) {
            for (String comment : app.getDanmuConfig().getComments()) {
                b.videoView.addDanmu(comment);
            }
        }
        // Applied after the comments are added, using the adapter-wide flag.
        b.videoView.setDanmuOpen(danmuOpen);
    }

    /**
     * Stores the flag, then walks the attached children; holders that are not attached get the
     * flag at their next bind.
     */
    public void setDanmuOpen(boolean open) {
        danmuOpen = open;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            // Guards against any child whose holder is not this adapter's ViewHolder.
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).binding.videoView.setDanmuOpen(open);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemHomeVideoListBinding binding;

        public ViewHolder(AppItemHomeVideoListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
