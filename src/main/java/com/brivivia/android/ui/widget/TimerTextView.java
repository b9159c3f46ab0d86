/*
 * Shows a countdown to an end time given in seconds since 1970, rewriting its text as "HH:MM:SS"
 * once a second and stopping at zero. setEndTime should come before start, because each tick reads
 * the end time afresh. stop cancels the pending tick.
 */
package com.brivivia.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import java.util.Locale;

/**
 * Counts down to an end time (seconds since 1970) once a second, as "HH:MM:SS", and stops at 0.
 */
public class TimerTextView extends AppCompatTextView {

    /**
     * This handler is bound to the main looper, so every tick sets the text on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long endTime;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // This is the seconds left, never below 0. For example, 3725 seconds left gives
            // 3725/3600=1, 3725/60%60=2 and 3725%60=5, shown as "01:02:05".
            long left = Math.max(0, endTime - System.currentTimeMillis() / 1000);
            setText(String.format(Locale.US, "%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
            // The next tick is only scheduled while time remains, so the chain ends once the text
            // shows "00:00:00".
            if (left > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    };

    public TimerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    /** The digits' size (sp), colour, background and the background's colour. */
    public void setNumberStyle(int textSizeSp, int textColorRes, int backgroundRes, int backgroundColorRes) {
        setTextSize(textSizeSp);
        setTextColor(ContextCompat.getColor(getContext(), textColorRes));
        setBackgroundResource(backgroundRes);
        ViewCompat.setBackgroundTintList(this, ContextCompat.getColorStateList(getContext(), backgroundColorRes));
    }

    public void start() {
        // Pending ticks are removed first, so calling start twice still leaves a single chain of
        // ticks.
        handler.removeCallbacks(tick);
        tick.run();
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }
}
