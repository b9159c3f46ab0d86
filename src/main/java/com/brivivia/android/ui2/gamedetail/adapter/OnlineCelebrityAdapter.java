/*
 * Renders a row of avatar images from a list of image addresses, each in a square view built in
 * code. Glide loads each image, shows a default head while loading and crops it to a circle.
 */
package com.brivivia.android.ui2.gamedetail.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The avatars of the players of a game now, side by side.
 */
public class OnlineCelebrityAdapter extends BaseRecyclerAdapter<String, OnlineCelebrityAdapter.Holder> {

    /**
     * Holds the avatar ImageView, which is the whole item view.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView avatar;

        Holder(ImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The side is 24dp in pixels; at density 2 that is 48px, used for both width and height.
        int size = (int) (24 * parent.getResources().getDisplayMetrics().density);
        ImageView avatar = new ImageView(parent.getContext());
        avatar.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Glide.with(view) ties the load to the view's lifecycle, and into() on a reused holder
        // replaces any earlier load for that view.
        Glide.with(holder.avatar).load(getItem(position)).placeholder(R.drawable.app_ic_head_default).circleCrop().into(holder.avatar);
    }
}
