/*
 * Shows one image cell per path in the list and, while below the maximum, one trailing add cell.
 * Taps on the add cell go to the listener given at construction, and taps on images go to the
 * optional item listener. Cells are built in code at 80dp square, and images load through Glide
 * with the default icon as placeholder.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked images, with an "add" cell while fewer than the maximum are picked. It shows
 * the caller's own list, so images the caller adds show after notifyDataSetChanged.
 */
public class GridImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, android.view.View v);
    }

    private static final int TYPE_IMAGE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final OnAddClickListener addClickListener;
    private List<String> dataList = new ArrayList<>();
    /**
     * Nine unless setMaxCount changes it; a new value shows only after the grid is next refreshed.
     */
    private int maxCount = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, OnAddClickListener addClickListener) {
        this.context = context;
        this.addClickListener = addClickListener;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /** What a tap on a picked image does. */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        // With the default maximum of 9, three paths give four cells, the last being add; nine
        // paths give nine cells and no add.
        return dataList.size() < maxCount ? dataList.size() + 1 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the last path is the add cell, and getItemCount makes at most one such
        // position.
        return position < dataList.size() ? TYPE_IMAGE : TYPE_ADD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 80dp in pixels; at density 2.0 that is 160.
        int size = (int) (80 * context.getResources().getDisplayMetrics().density);
        if (viewType == TYPE_ADD) {
            Button add = new Button(context);
            add.setText("添加图片");
            add.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            add.setOnClickListener(v -> addClickListener.onAddClick());
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclasses.
            return new RecyclerView.ViewHolder(add) { };
        }
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(image) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_IMAGE) {
            Glide.with(context).load(dataList.get(position)).placeholder(R.drawable.app_img_default_icon).into((ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    // The position is read at tap time, so it follows rows that moved since
                    // binding.
                    itemClickListener.onItemClick(holder.getBindingAdapterPosition(), v);
                }
            });
        }
    }
}
