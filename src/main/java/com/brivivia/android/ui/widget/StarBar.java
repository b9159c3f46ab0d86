/*
 * Draws five stars side by side, each filled or grey by the mark, and in edit mode turns the
 * touch's horizontal position into a new mark. setStarMark is the single path that stores the
 * mark: it rounds it up to whole stars when integerMark is set and keeps it between 0 and 5. Both
 * drawing and touch handling read that stored value.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars showing a mark from 0 to 5. Unless it only shows, a touch sets the mark (whole
 * stars when integerMark) and tells the listener.
 */
public class StarBar extends View {

    public interface OnStarChangeListener {
        void onStarChanged(float mark);
    }

    private static final int STARS = 5;
    private final Paint onPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint offPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float starMark;
    private boolean integerMark;
    /**
     * true by default, so a new bar ignores touches until setJustShow(false).
     */
    private boolean justShow = true;
    private OnStarChangeListener onStarChangeListener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        onPaint.setColor(Color.rgb(0xFF, 0xB4, 0x00));
        offPaint.setColor(Color.rgb(0xDD, 0xDD, 0xDD));
    }

    public void setStarMark(float mark) {
        // Rounds before clamping: with integerMark, 2.3 becomes 3, and 7 becomes 5 either way.
        starMark = Math.max(0, Math.min(STARS, integerMark ? (float) Math.ceil(mark) : mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setJustShow(boolean justShow) {
        this.justShow = justShow;
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Also bails out at zero width, where the division below would have no meaning.
        if (justShow || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        // The touch's share of the width is scaled to five stars: x = 130 on a width of 500 gives
        // 1.3, or 2 with integerMark.
        setStarMark(event.getX() / getWidth() * STARS);
        if (onStarChangeListener != null) {
            // The listener gets the stored mark after rounding and clamping, not the raw touch
            // value.
            onStarChangeListener.onStarChanged(starMark);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each star gets a square cell as tall as the view but at most a fifth of its width,
        // starting at the left edge.
        float size = Math.min(getHeight(), getWidth() / (float) STARS);
        for (int i = 0; i < STARS; i++) {
            float cx = size * i + size / 2;
            float cy = getHeight() / 2f;
            star.reset();
            for (int p = 0; p < 10; p++) {
                // Ten points 36° apart, starting straight up at -90°, alternate between the tips
                // (radius size/2) and the inner corners (size/5), which makes a five-pointed star.
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? size / 2 : size / 5;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            // Stars are filled up to the mark rounded half up: 2.4 fills two stars and 2.5 fills
            // three.
            canvas.drawPath(star, i < Math.round(starMark) ? onPaint : offPaint);
        }
    }
}
