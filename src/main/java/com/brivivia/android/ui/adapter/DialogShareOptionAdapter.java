/*
 * Inflates share targets with the context given at construction and sizes each one to an equal
 * share of the parent's width. Each row's name text is drawn with its icon above it.
 */
package com.brivivia.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import model.ShareOption;

/**
 * The share dialog's targets, each an icon over its name, spanCount to a row.
 */
public class DialogShareOptionAdapter extends BaseRecyclerAdapter<ShareOption, DialogShareOptionAdapter.ViewHolder> {

    private final Context context;
    private final int spanCount;

    public DialogShareOptionAdapter(Context context, int spanCount) {
        this.context = context;
        this.spanCount = spanCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context, not the parent's, so styling follows whatever context
        // the caller passed.
        View view = LayoutInflater.from(context).inflate(R.layout.app_item_share_option, parent, false);
        // With a parent 1080 pixels wide and spanCount 4, each target is 270 pixels wide. Before
        // layout the width is 0, and the target falls back to MATCH_PARENT. spanCount must not be
        // 0.
        view.getLayoutParams().width = parent.getWidth() > 0 ? parent.getWidth() / spanCount : ViewGroup.LayoutParams.MATCH_PARENT;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ShareOption option = getItem(position);
        holder.nameText.setText(option.getName());
        // The icon goes in the top slot; 0 leaves the other three sides without a drawable.
        holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, option.getIconResId(), 0, 0);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }
}
