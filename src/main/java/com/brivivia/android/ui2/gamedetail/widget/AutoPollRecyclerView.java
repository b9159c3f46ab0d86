package com.brivivia.android.ui2.gamedetail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list that moves on to its next row by itself every interval while started (start; stop stops it),
 * back to the first after the last; setStep sets the row height (dp) and the interval (ms).
 */
public class AutoPollRecyclerView extends RecyclerView {

    private int scrollDp = 40;
    private long intervalMs = 3000;
    private boolean running;
    private int position;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            Adapter<?> adapter = getAdapter();
            if (!running || adapter == null || adapter.getItemCount() == 0) {
                return;
            }
            position = (position + 1) % adapter.getItemCount();
            if (position == 0) {
                scrollToPosition(0);
            } else {
                smoothScrollBy(0, (int) (scrollDp * getResources().getDisplayMetrics().density));
            }
            postDelayed(this, intervalMs);
        }
    };

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStep(int rowDp, long intervalMs) {
        this.scrollDp = rowDp;
        this.intervalMs = intervalMs;
    }

    public void start() {
        stop();
        running = true;
        position = 0;
        postDelayed(step, intervalMs);
    }

    public void stop() {
        running = false;
        removeCallbacks(step);
    }

}
