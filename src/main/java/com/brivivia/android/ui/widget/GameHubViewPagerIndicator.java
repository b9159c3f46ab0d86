package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * The tab row of the game pages, as SimpleViewPagerIndicator, its counts shown only when asked.
 */
public class GameHubViewPagerIndicator extends SimpleViewPagerIndicator {

    public GameHubViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(String[] titles, int[] counts, boolean showCounts) {
        setTitles(titles, showCounts ? counts : null);
    }

    public void selectTab(int position) {
        setSelectedItem(position);
    }
}
