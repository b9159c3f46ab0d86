/*
 * A frame whose alpha drops to 0.6 while pressed and returns to 1 on release; being disabled does
 * not change it.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that dims while pressed, as a button.
 */
public class AlphaFrameLayout extends FrameLayout {

    public AlphaFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.6f : 1f);
    }
}
