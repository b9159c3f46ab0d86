package com.brivivia.android.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The week's new games: each row tells the day the game came out; the lines scroll sideways while
 * the page is in front (startScroll / stopScroll).
 */
public class NewUiGameOnewWeekListAdapter extends AppRowAdapter {

    private final RecyclerView recyclerView;

    public NewUiGameOnewWeekListAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public CharSequence describe(AppInfo appInfo, int position) {
        return new SimpleDateFormat("MM月dd日", Locale.CHINA).format(new Date(appInfo.getOpenTimeMillis())) + "上线";
    }

    public void startScroll() {
        setTextScrolling(recyclerView, true);
    }

    public void stopScroll() {
        setTextScrolling(recyclerView, false);
    }
}
