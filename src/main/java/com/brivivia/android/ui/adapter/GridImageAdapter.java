package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A grid of picked pictures (the page's own list, shown as it changes) and, while fewer than the
 * most allowed, an "add" cell that asks the page for another.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface OnAddClickListener {
        void onAddClick();
    }

    private final Activity activity;
    private final OnAddClickListener onAddClickListener;
    private List<String> dataList = new ArrayList<>();
    private int maxCount = 9;

    public GridImageAdapter(Activity activity, OnAddClickListener onAddClickListener) {
        this.activity = activity;
        this.onAddClickListener = onAddClickListener;
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        return Math.min(dataList.size() + 1, maxCount);
    }

    private boolean isAddCell(int position) {
        return position == dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.app_item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.imageView.setImageResource(R.drawable.app_ic_add_image);
            holder.imageView.setOnClickListener(v -> onAddClickListener.onAddClick());
            holder.deleteView.setVisibility(View.GONE);
        } else {
            Glide.with(activity).load(new File(dataList.get(position))).placeholder(R.drawable.app_img_default_icon).into(holder.imageView);
            holder.imageView.setOnClickListener(null);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.deleteView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && pos < dataList.size()) {
                    dataList.remove(pos);
                    notifyDataSetChanged();
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final View deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            deleteView = itemView.findViewById(R.id.iv_delete);
        }
    }
}
