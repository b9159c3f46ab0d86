package com.brivivia.android.ui2.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a game's labels in a home banner.
 */
public class HomeBannerTagsLayout extends LinearLayout {

    public HomeBannerTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
