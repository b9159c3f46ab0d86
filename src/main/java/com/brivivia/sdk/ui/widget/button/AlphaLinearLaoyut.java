/*
 * A linear layout whose alpha is 0.5 while pressed and 1 otherwise, set on each drawable state
 * change; its enabled state plays no part.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A clickable row that dims while pressed.
 */
public class AlphaLinearLaoyut extends LinearLayout {

    public AlphaLinearLaoyut(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        setAlpha(isPressed() ? 0.5f : 1f);
    }

    public AlphaLinearLaoyut(Context context) {
        super(context);
    }
}
