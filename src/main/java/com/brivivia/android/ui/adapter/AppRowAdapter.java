package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

/**
 * A list of games, one row each: icon, name and a line that each list words its own way
 * (describe). Lists with moving rows scroll that line sideways while they rest
 * (setTextScrolling).
 */
public abstract class AppRowAdapter extends BaseRecyclerAdapter<AppInfo, AppRowAdapter.ViewHolder> {

    /** Whether the second lines scroll; null while the list never asked for it. */
    private Boolean textScrolling;

    /** The row's second line for this game. */
    public abstract CharSequence describe(AppInfo appInfo, int position);

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo appInfo = getItem(position);
        holder.nameText.setText(appInfo.getAppName());
        holder.descText.setText(describe(appInfo, position));
        if (textScrolling != null) {
            holder.descText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            holder.descText.setSingleLine(true);
            holder.descText.setSelected(textScrolling);
        }
        Glide.with(holder.iconImage).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.iconImage);
    }

    /** Starts or stops the sideways scrolling of the rows' second lines, shown rows included. */
    public void setTextScrolling(RecyclerView recyclerView, boolean scrolling) {
        textScrolling = scrolling;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i));
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).descText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                ((ViewHolder) holder).descText.setSingleLine(true);
                ((ViewHolder) holder).descText.setSelected(scrolling);
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconImage;
        public final TextView nameText;
        public final TextView descText;

        public ViewHolder(View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.iv_icon);
            nameText = itemView.findViewById(R.id.tv_name);
            descText = itemView.findViewById(R.id.tv_desc);
        }
    }
}
