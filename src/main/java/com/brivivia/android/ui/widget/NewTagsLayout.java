package com.brivivia.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The row of a game's labels in a video card.
 */
public class NewTagsLayout extends LinearLayout {

    public NewTagsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
