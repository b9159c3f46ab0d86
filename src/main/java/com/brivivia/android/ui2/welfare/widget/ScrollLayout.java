package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A gift zone's page: a header, then the list, scrolled as one. The content is made at least
 * as tall as the header plus the visible height below the page's top, so the header can scroll
 * away fully and leave the list filling the screen.
 */
public class ScrollLayout extends NestedScrollView {

    private int headViewHeight;
    private int viewVisibleRawTop;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The screen y of the page's top. */
    public void setViewVisibleRawTop(int rawTop) {
        viewVisibleRawTop = rawTop;
        applyMinHeight();
    }

    public void setHeadViewHeight(int height) {
        headViewHeight = height;
        applyMinHeight();
    }

    private void applyMinHeight() {
        if (getChildCount() == 0) {
            return;
        }
        View content = getChildAt(0);
        int visible = getResources().getDisplayMetrics().heightPixels - viewVisibleRawTop;
        content.setMinimumHeight(headViewHeight + Math.max(0, visible));
    }
}
