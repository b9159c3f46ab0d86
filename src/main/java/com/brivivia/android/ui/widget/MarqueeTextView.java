/*
 * Keeps a single line of text scrolling sideways without end. Because it always reports itself
 * focused, the marquee runs without focus; startMarquee and stopMarquee switch between scrolling
 * and a plain text cut off with an ellipsis.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line text that scrolls sideways when it is too long, focused or not.
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee forever.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        return true;
    }

    private boolean scrolling;

    public void startMarquee() {
        scrolling = true;
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        // Selecting the view is what starts the marquee.
        setSelected(true);
    }

    public void stopMarquee() {
        scrolling = false;
        setSelected(false);
        // After the marquee stops, an overlong text ends in an ellipsis.
        setEllipsize(TextUtils.TruncateAt.END);
    }
}
