/*
 * Binds each banner row from its BannerInfo: the title goes into the text view, and the image URL
 * is loaded by Glide into the picture, with the default icon showing while it loads.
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
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * The review shell's banners: each picture with its title under it.
 */
public class Mock2ListAdapter extends BaseRecyclerAdapter<BannerInfo, Mock2ListAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_mock_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        BannerInfo banner = getItem(position);
        holder.titleText.setText(banner.getTitle());
        // Loading into the same view again replaces the earlier request, so a recycled row ends
        // with its own banner.
        Glide.with(holder.image).load(banner.getImageUrl()).placeholder(R.drawable.app_img_default_icon).into(holder.image);
    }

    /**
     * Finds the picture and title views once per row.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView titleText;

        /**
         * Package-private: only code in this package builds these holders.
         */
        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_banner);
            titleText = itemView.findViewById(R.id.tv_title);
        }
    }
}
