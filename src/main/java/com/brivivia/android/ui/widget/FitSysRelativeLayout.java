package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The root of a page drawn under the status bar: it lays its children out below the system bars
 * (fitsSystemWindows), so a page can make the status bar transparent.
 */
public class FitSysRelativeLayout extends RelativeLayout {

    public FitSysRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFitsSystemWindows(true);
    }
}
