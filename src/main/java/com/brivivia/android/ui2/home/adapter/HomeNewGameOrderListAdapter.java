/*
 * Binds each reservable game to its card, including a video player, and tracks reservation changes
 * on the loaded items in place. The adapter keeps the RecyclerView it serves, so it can reach the
 * views currently laid out. It uses them to play or pause only the topmost card's video and to
 * switch the name marquee on or off for every visible card. Whatever scrolling state was last set
 * also applies to cards bound later.
 */
package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemHomeNewGameOrderBinding;
import com.brivivia.android.databinding.AppItemHomeNewGameOderGameinfoBinding;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import presenter.OrderPresenter;

/**
 * Games open for reservation, one card each: the game's video, its name, its reservations and a
 * button to reserve it or cancel the reservation. The first card's video plays while the list
 * rests.
 */
public class HomeNewGameOrderListAdapter extends BaseRecyclerAdapter<AppInfo, HomeNewGameOrderListAdapter.ViewHolder> {

    /**
     * Needed to find the laid-out children, because adapter positions alone do not give the views
     * on screen.
     */
    private final RecyclerView recyclerView;
    /**
     * Starts true, so cards bound before any call get a running name marquee. setScrolling updates
     * the visible cards, and later binds read this field.
     */
    private boolean scrolling = true;

    public HomeNewGameOrderListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AppItemHomeNewGameOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        AppItemHomeNewGameOderGameinfoBinding info = holder.binding.gameInfo;
        info.gameNameText.setText(app.getAppName());
        // A TextView marquee only runs while the view is selected, so the selected state carries
        // the scrolling flag.
        info.gameNameText.setSelected(scrolling);
        boolean reserved = app.getWarmUpState() == AppInfo.WARM_UP_STATE_HAS_ORDERED;
        info.orderInfoText.setText(app.getWarmUpCount() + "人已预约");
        info.orderButton.setText(reserved ? "已预约" : "预约");
        // The lambda captures reserved at bind time, so the click asks for the opposite of what
        // the card shows. The card changes only when updateOrderState rebinds it.
        info.orderButton.setOnClickListener(v -> OrderPresenter.order(app.getAppId(), !reserved));
        Glide.with(info.appIcon).load(app.getIcon()).placeholder(R.drawable.app_img_default_icon).into(info.appIcon);
        holder.binding.videoView.setUp(app.getMediaSource(), app.getMediaThumbLandscape());
    }

    /** The game of this id was reserved (true) or its reservation cancelled. */
    public void updateOrderState(String appId, boolean reserved) {
        // Every item whose id matches is updated, so duplicate ids all change.
        for (int i = 0; i < getDataSize(); i++) {
            AppInfo app = getItem(i);
            if (TextUtils.equals(appId, app.getAppId())) {
                app.setWarmUpState(reserved ? AppInfo.WARM_UP_STATE_HAS_ORDERED : AppInfo.WARM_UP_STATE_CAN_ORDER);
                // The count moves by one and never drops below zero: reserving at 5 gives 6, and
                // cancelling at 0 stays 0.
                app.setWarmUpCount(Math.max(0, app.getWarmUpCount() + (reserved ? 1 : -1)));
                notifyItemChanged(i);
            }
        }
    }

    private ViewHolder firstShown() {
        // Child 0 is the topmost laid-out view, which may be partly scrolled off. The method
        // returns null when nothing is laid out or the holder is of another type.
        RecyclerView.ViewHolder holder = recyclerView.getChildCount() == 0 ? null : recyclerView.getChildViewHolder(recyclerView.getChildAt(0));
        return holder instanceof ViewHolder ? (ViewHolder) holder : null;
    }

    /**
     * Starts the video of the topmost visible card only; it does nothing when the list has no
     * children.
     */
    public void resumeVideo() {
        ViewHolder holder = firstShown();
        if (holder != null) {
            holder.binding.videoView.start();
        }
    }

    public void pauseVideo() {
        ViewHolder holder = firstShown();
        if (holder != null) {
            holder.binding.videoView.pause();
        }
    }

    public void startScroll() {
        setScrolling(true);
    }

    public void stopScroll() {
        setScrolling(false);
    }

    /**
     * Stores the flag for future binds and applies it right away to every card currently attached.
     */
    private void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).binding.gameInfo.gameNameText.setSelected(scrolling);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final AppItemHomeNewGameOrderBinding binding;

        public ViewHolder(AppItemHomeNewGameOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
