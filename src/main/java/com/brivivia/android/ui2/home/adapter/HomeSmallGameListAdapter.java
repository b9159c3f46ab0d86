package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.AppRowAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * Small game rows of the home lists: the second line (optionally led by the rank and class and
 * followed by the package size) scrolls sideways while the list rests; resumeScroll / pauseScroll start and stop it.
 */
public class HomeSmallGameListAdapter extends AppRowAdapter {

    private final boolean showSize;
    private final RecyclerView recyclerView;
    private final boolean showRank;
    private final boolean showClass;
    private boolean scrolling = true;

    public HomeSmallGameListAdapter(boolean showSize, RecyclerView recyclerView, boolean showRank, boolean showClass) {
        this.showSize = showSize;
        this.recyclerView = recyclerView;
        this.showRank = showRank;
        this.showClass = showClass;
    }

    @Override
    public CharSequence describe(AppInfo appInfo, int position) {
        StringBuilder text = new StringBuilder();
        if (showRank) {
            text.append("No.").append(position + 1).append(' ');
        }
        if (showClass && !TextUtils.isEmpty(appInfo.getClassName())) {
            text.append(appInfo.getClassName()).append(' ');
        }
        text.append(appInfo.getSummary() == null ? "" : appInfo.getSummary());
        if (showSize && appInfo.getSize() > 0) {
            text.append(' ').append(appInfo.getSize() / (1024 * 1024)).append("MB");
        }
        return text;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.descText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.descText.setSingleLine(true);
        holder.descText.setSelected(scrolling);
    }

    public void resumeScroll() {
        setScrolling(true);
    }

    public void pauseScroll() {
        setScrolling(false);
    }

    private void setScrolling(boolean scrolling) {
        this.scrolling = scrolling;
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View row = recyclerView.getChildAt(i);
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(row);
            if (holder instanceof ViewHolder) {
                ((ViewHolder) holder).descText.setSelected(scrolling);
            }
        }
    }
}
