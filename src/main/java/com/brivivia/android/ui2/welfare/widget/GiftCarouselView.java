/*
 * Shows the games with a 648 gift as cards in a horizontal RecyclerView. The inline adapter binds
 * each card from the apps list, which setDatas replaces and then refreshes. Each bind stores the
 * game in the card's tag. A tap passes the card to the listener set with setOnGiftClickListener,
 * which reads the game from that tag.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The games with a 648 gift, as cards in a sideways row; a tap on a card goes to its listener
 * with the card as view and the game as its tag.
 */
public class GiftCarouselView extends RecyclerView {

    /**
     * The view owns this list; setDatas copies the caller's elements into it.
     */
    private final List<AppInfo> apps = new ArrayList<>();
    /**
     * This may be null. It is checked at tap time, so it can be set after cards are bound.
     */
    private View.OnClickListener giftClickListener;

    public GiftCarouselView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The ViewHolder is an empty anonymous subclass because RecyclerView.ViewHolder is
                // abstract. It caches no child views.
                return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_welfare_gift_648, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                AppInfo app = apps.get(position);
                // The holder caches nothing, so the icon and title are looked up again on every
                // bind.
                ImageView icon = holder.itemView.findViewById(R.id.iv_icon);
                ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(app.getAppName());
                Glide.with(icon).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(icon);
                // The tag is reset on each bind, so a recycled card carries the game of its
                // current position.
                holder.itemView.setTag(app);
                // With no listener set, a tap does nothing.
                holder.itemView.setOnClickListener(v -> {
                    if (giftClickListener != null) {
                        giftClickListener.onClick(v);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return apps.size();
            }
        });
    }

    public void setDatas(List<AppInfo> list) {
        apps.clear();
        // A null list clears the row instead of throwing.
        if (list != null) {
            apps.addAll(list);
        }
        // A whole-set refresh rebinds every card, and any attached RecyclerPageIndicator recounts
        // its dots.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnGiftClickListener(View.OnClickListener listener) {
        this.giftClickListener = listener;
    }
}
