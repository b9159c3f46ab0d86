/*
 * Runs one shared countdown on Android's CountDownTimer and passes each one-second tick to
 * registered listeners as a seconds count and an HH:mm:ss string. Callers call setEndTime, then
 * startTimer; stopTimer or release end it. Remaining time lives in static fields that each tick
 * rewrites, so a restart resumes from the last count.
 */
package app.core;

import android.os.CountDownTimer;

import log.Logger;

import java.util.ArrayList;

/**
 * 倒计时管理
 */
public class CountdownManager {

    public static CountdownManager instance;

    public static final String TAG = "v1";

    public static CountdownManager getInstance() {
        if (instance == null) {
            instance = new CountdownManager();
        }

        return instance;
    }

    public void clearAllListeners() {
        Logger.debug(TAG, "clearAllListener");
        try {
            if (listeners != null) {
                listeners.clear();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void removeListener(TimerListener listenter) {
        Logger.debug(TAG, "clearListener " + listenter);
        try {
            if (listenter != null && listeners != null && listeners.size() > 0) {
                listeners.remove(listenter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public interface TimerListener {
        /**
         * 倒计时每秒回调
         *
         * @param seconds 剩余秒数
         * @param time    HH:mm:ss格式化的时间
         */
        void onTimerTick(long seconds, String time);

        /**
         * 倒计时结束回调
         */
        void onTimerFinish();
    }

    public CountDownTimer timer;

    /**
     * Seconds left; each tick decrements it and sets totalMillis to it times 1000.
     */
    public static long remainingSeconds;
    public static long totalMillis;

    public final ArrayList<TimerListener> listeners = new ArrayList<>();


    public void addListener(TimerListener listener) {
        Logger.debug(TAG, "setListener " + listener);
        if (null != listeners) {
            // No duplicate check: a listener added twice gets every callback twice, and
            // removeListener drops only the first of the two.
            this.listeners.add(listener);
            Logger.debug(TAG, "mListenerList size =" + listeners.size());
        }
    }

    /**
     * 设置倒计时的结束时间
     *
     * @param endTime 倒计时秒数
     */
    public void setEndTime(long endTime) {
        Logger.debug(TAG, "=== 设置结束时间：" + endTime);
        remainingSeconds = endTime;
        // Example: endTime 90 gives remainingSeconds 90 and totalMillis 90000, so the timer runs
        // about one and a half minutes.
        totalMillis = endTime * 1000;
    }

    /**
     * 启动倒计时
     */
    public void startTimer() {
        Logger.debug(TAG, "startTimer");
        startCountdown();
    }

    /**
     * 停止倒计时
     */
    public void stopTimer() {
        Logger.debug(TAG, "stopTimer");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 获取当前剩余时间
     */
    public long getRemainingSecondsValue() {
        return remainingSeconds;
    }

    /**
     * 启动倒计时
     */
    public final void startCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        // A length below one millisecond, such as before any setEndTime call, starts nothing; any
        // previous timer stays cancelled.
        if (totalMillis < 1) {
            return;
        }
        timer = new CountDownTimer(totalMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The count comes from these decrements, not from millisUntilFinished, so it drops
                // by one per tick callback; formatTime clamps it if it goes below zero.
                remainingSeconds--;
                totalMillis = remainingSeconds * 1000;

                String formattedTime = formatTime();

                // An exception from any listener, including a change to the list during the loop,
                // is caught here and skips the remaining listeners for that tick.
                try {
                    if (listeners != null && listeners.size() > 0) {

                        for (TimerListener timerTaskListener : listeners) {
                            timerTaskListener.onTimerTick(remainingSeconds, formattedTime);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {

                try {
                    if (listeners != null && listeners.size() > 0) {

                        for (TimerListener timerTaskListener : listeners) {
                            timerTaskListener.onTimerFinish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public final String formatTime() {
        if (remainingSeconds < 0) {
            remainingSeconds = 0;
        }

        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as "01:02:05".
        long hours = remainingSeconds / 60 / 60;
        long minutes = remainingSeconds / 60 % 60;
        long seconds = remainingSeconds % 60;

        return twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds);
    }

    public final String twoDigits(long n) {
        // Pads only single digits: 5 becomes "05", while 100 hours stay "100".
        return (n < 10 ? "0" : "") + n;
    }

    public void release() {
        try {
            Logger.debug(TAG, "release");

            // Stops ticks before clearing listeners; the static remaining-time fields keep their
            // values.
            stopTimer();
            clearAllListeners();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
