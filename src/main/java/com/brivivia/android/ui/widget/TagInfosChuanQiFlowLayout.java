package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.brivivia.android.ui2.search.widget.TagInfosAppSearchHistoryFlowLayout;

/**
 * The legend-game search history as chips, as the game search shows its own.
 */
public class TagInfosChuanQiFlowLayout extends TagInfosAppSearchHistoryFlowLayout {

    public TagInfosChuanQiFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
