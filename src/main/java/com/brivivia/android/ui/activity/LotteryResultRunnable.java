package com.brivivia.android.ui.activity;

/**
 * A draw's result, applied once the board has spun a while: the board comes to rest on the
 * prize, and DrawFinishCallback then shows the score and the message.
 */
public class LotteryResultRunnable implements Runnable {
    public final LotteryActivity activity;
    public final int prizeIndex;
    public final int score;
    public final String message;

    public LotteryResultRunnable(LotteryActivity activity, int prizeIndex, int score, String message) {
        this.activity = activity;
        this.prizeIndex = prizeIndex;
        this.score = score;
        this.message = message;
    }

    @Override
    public void run() {
        activity.mLotteryPanel.stop(prizeIndex, new DrawFinishCallback(this));
    }
}
