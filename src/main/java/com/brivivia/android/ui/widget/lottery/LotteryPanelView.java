package com.brivivia.android.ui.widget.lottery;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;

import com.brivivia.android.R;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The lottery board: eight prizes around a start button. The start button (while drawing is
 * allowed) calls the start callback and the light runs round the prizes until stop(index)
 * lets it come to rest on that prize and tells the finished listener.
 */
public class LotteryPanelView extends GridLayout {

    public interface OnStartCallback {
        void onStart();
    }

    public interface OnDrawFinishedListener {
        void onDrawFinished(int index);
    }

    /** The prize cells in the order the light runs, by grid position (the centre is 4). */
    private static final int[] RING = {0, 1, 2, 5, 8, 7, 6, 3};
    private static final long STEP_MS = 100;

    private final ImageView[] cells = new ImageView[8];
    private final Button startButton;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnStartCallback startCallback;
    private OnDrawFinishedListener finishedListener;
    private String tips = "";
    private boolean drawEnable;
    private boolean running;
    private int current = -1;
    private int target = -1;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            highlight((current + 1) % cells.length);
            if (current == target) {
                running = false;
                OnDrawFinishedListener listener = finishedListener;
                finishedListener = null;
                target = -1;
                updateStartButton();
                if (listener != null) {
                    listener.onDrawFinished(current);
                }
            } else {
                handler.postDelayed(this, STEP_MS);
            }
        }
    };

    public LotteryPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        View[] grid = new View[9];
        for (int i = 0; i < 8; i++) {
            cells[i] = new ImageView(context);
            cells[i].setScaleType(ImageView.ScaleType.CENTER_CROP);
            cells[i].setBackgroundResource(R.drawable.app_bg_lottery_cell);
            grid[RING[i]] = cells[i];
        }
        startButton = new Button(context);
        startButton.setGravity(Gravity.CENTER);
        startButton.setOnClickListener(v -> start());
        grid[4] = startButton;
        for (View view : grid) {
            LayoutParams params = new LayoutParams();
            params.width = size;
            params.height = size;
            addView(view, params);
        }
        updateStartButton();
    }

    public void setImgUrlList(List<String> urls) {
        for (int i = 0; i < cells.length; i++) {
            String url = i < urls.size() ? urls.get(i) : null;
            Glide.with(cells[i]).load(url).placeholder(R.drawable.app_img_default_icon).into(cells[i]);
        }
    }

    /** The line under the start button (the draw's cost). */
    public void setTips(String tips) {
        this.tips = tips;
        updateStartButton();
    }

    public void setDrawEnable(boolean enable) {
        this.drawEnable = enable;
        updateStartButton();
    }

    public void setStartCallback(OnStartCallback callback) {
        this.startCallback = callback;
    }

    private void updateStartButton() {
        startButton.setText("抽奖\n" + tips);
        startButton.setEnabled(drawEnable && !running);
    }

    private void start() {
        if (!drawEnable || running) {
            return;
        }
        reset();
        if (startCallback != null) {
            startCallback.onStart();
        }
    }

    /** Sets the light running (again), with no prize chosen yet. */
    public void reset() {
        target = -1;
        if (!running) {
            running = true;
            handler.postDelayed(step, STEP_MS);
        }
        updateStartButton();
    }

    /** Lets the light come to rest on prize index (out of range: it stops where it is). */
    public void stop(int index, OnDrawFinishedListener listener) {
        finishedListener = listener;
        if (index < 0 || index >= cells.length) {
            handler.removeCallbacks(step);
            running = false;
            finishedListener = null;
            updateStartButton();
            if (listener != null) {
                listener.onDrawFinished(index);
            }
            return;
        }
        target = index;
        if (!running) {
            running = true;
            handler.postDelayed(step, STEP_MS);
        }
    }

    /** The prize the light is on, -1 before any draw. */
    public int getCurrentIndex() {
        return current;
    }

    public boolean isRunning() {
        return running;
    }

    private void highlight(int index) {
        current = index;
        for (int i = 0; i < cells.length; i++) {
            cells[i].setSelected(i == index);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
