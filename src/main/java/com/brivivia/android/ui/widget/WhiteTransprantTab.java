/*
 * Offers SimpleViewPagerIndicator under other method names: titles, scroll position, selection and
 * a tab click listener, each forwarded to the inherited call.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * The tab row laid over a full-screen pager (the video pages), as SimpleViewPagerIndicator.
 */
public class WhiteTransprantTab extends SimpleViewPagerIndicator {

    public interface TabItemClickListener {
        void onTabClick(int position);
    }

    public WhiteTransprantTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTitles(String[] titles) {
        // The inherited two-argument setTitles is called with null as its second argument.
        setTitles(titles, null);
    }

    public void updateScroll(int position, float offset) {
        scroll(position, offset);
    }

    public void selectPosition(int position) {
        setSelectedItem(position);
    }

    public void setItemClickListener(TabItemClickListener listener) {
        // The method reference adapts this class's TabItemClickListener to the inherited click
        // listener type.
        setOnIndicatorItemClickListener(listener::onTabClick);
    }
}
