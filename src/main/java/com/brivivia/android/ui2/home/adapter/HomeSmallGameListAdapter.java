package com.brivivia.android.ui2.home.adapter;

import android.text.TextUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui.adapter.AppRowAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * Small game rows of the home lists: the second line (optionally led by the rank and class and
 * followed by the package size) scrolls sideways while the list rests; resumeScroll and
 * pauseScroll start and stop it.
 */
public class HomeSmallGameListAdapter extends AppRowAdapter {

    private final boolean showSize;
    private final RecyclerView recyclerView;
    private final boolean showRank;
    private final boolean showClass;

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

    public void resumeScroll() {
        setTextScrolling(recyclerView, true);
    }

    public void pauseScroll() {
        setTextScrolling(recyclerView, false);
    }
}
