package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * A pull-to-refresh layout told from outside whether its content can still scroll up: a pull
 * starts a refresh only when it can't.
 */
public class CanControlScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean canChildScrollUp;

    public CanControlScrollSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanChildScrollUp(boolean canChildScrollUp) {
        this.canChildScrollUp = canChildScrollUp;
    }

    @Override
    public boolean canChildScrollUp() {
        return canChildScrollUp || super.canChildScrollUp();
    }
}
