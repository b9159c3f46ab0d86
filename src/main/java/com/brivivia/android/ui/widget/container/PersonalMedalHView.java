/*
 * Shows a horizontal, scrollable row of square medal icons, each loaded with Glide. setDatas
 * copies the given list into the view's own medals list and tells the anonymous adapter to redraw.
 * The adapter reads that same list for its count and for each icon, so the list is changed only
 * through setDatas, always followed by the notify call.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import util.AppUtils;

/**
 * A horizontal row of the user's medal icons.
 */
public class PersonalMedalHView extends RecyclerView {

    /**
     * This is the view's own copy of the medals. The adapter reads it by position, so its count
     * and its contents agree once setDatas has notified.
     */
    private final List<MedalInfo> medals = new ArrayList<>();

    public PersonalMedalHView(Context context) {
        this(context, null);
    }

    public PersonalMedalHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout is horizontal and not reversed, so the first medal sits at the start edge.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView icon = new ImageView(parent.getContext());
                int size = AppUtils.dpToPx(24);
                icon.setLayoutParams(new LayoutParams(size, size));
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // ImageView.
                return new ViewHolder(icon) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
                // Each bind starts a new Glide load into the recycled ImageView and shows the
                // default icon until the medal's icon arrives. The cast holds because
                // onCreateViewHolder makes only ImageViews.
                Glide.with(holder.itemView).load(medals.get(position).getIcon())
                        .placeholder(R.drawable.app_img_default_icon).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return medals.size();
            }
        });
    }

    public void setDatas(List<MedalInfo> list) {
        // The list is cleared first, so null or an empty list leaves an empty row rather than the
        // old medals.
        medals.clear();
        if (list != null) {
            medals.addAll(list);
        }
        // This is a full refresh: every cell rebinds, because no changed ranges are tracked.
        getAdapter().notifyDataSetChanged();
    }
}
