/*
 * A horizontal RecyclerView that shows one banner per page and snaps after each swipe. Its inline
 * adapter reads from the banners list. setViewBannerInfos replaces that list and refreshes the
 * whole adapter. Each page is an ImageView sized to fill the view and loaded by Glide. A tap
 * reports the adapter position at tap time to the listener, if one is set.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Banners one page at a time, swiped sideways; a tap names the banner's position.
 */
public class BannerView extends RecyclerView {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The view owns this list. The caller's elements are copied in, so later edits to the caller's
     * list are not shown until setViewBannerInfos runs again.
     */
    private final List<RollMsgInfo> banners = new ArrayList<>();
    private OnBannerItemClickListener listener;

    public BannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, HORIZONTAL, false));
        // Each page is as wide as the view, so snapping settles on exactly one banner per swipe.
        new PagerSnapHelper().attachToRecyclerView(this);
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                // MATCH_PARENT in both directions makes each page fill the BannerView, so only one
                // banner is visible at a time.
                image.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract.
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                Glide.with(image).load(banners.get(position).getImageUrl()).placeholder(R.drawable.app_img_default_icon).into(image);
                image.setOnClickListener(v -> {
                    if (listener != null) {
                        // The position is read when tapped rather than captured at bind time, so
                        // it stays right after items shift. It is NO_POSITION (-1) if the item has
                        // left the adapter.
                        listener.onItemClick(holder.getBindingAdapterPosition());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return banners.size();
            }
        });
    }

    /**
     * The list must not be null, since addAll(null) throws a NullPointerException.
     */
    public void setViewBannerInfos(List<RollMsgInfo> list) {
        banners.clear();
        banners.addAll(list);
        // A whole-set refresh rebinds every page. It also fires onChanged for a
        // RecyclerPageIndicator attached to this view.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    /** The banner on screen, for tests and the indicator. */
    public View getBannerAt(int position) {
        // This returns null when that position is not laid out, for example when it is off screen
        // or not yet bound.
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }
}
