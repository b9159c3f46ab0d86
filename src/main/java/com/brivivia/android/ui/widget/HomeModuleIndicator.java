package com.brivivia.android.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A short track with a thumb that shows how far a sideways list is scrolled (0 at its start, 1 at
 * its end).
 */
public class HomeModuleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public HomeModuleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(0xFFE5E5E5);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float thumb = getWidth() / 2f;
        float left = (getWidth() - thumb) * progress;
        paint.setColor(0xFFFF6600);
        canvas.drawRect(left, 0, left + thumb, getHeight(), paint);
    }
}
