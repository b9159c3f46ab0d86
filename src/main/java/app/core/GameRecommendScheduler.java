/*
 * Times the game recommendation dialog: schedule() checks the remote mode, the configured delay
 * list, a reminder-expiry preference and whether PopupQueue has reached its hand-off, then posts
 * GameRecommendTask on a Handler. The task fetches a recommendation in the background and, in its
 * callback, shows the dialog only while MainActivity is current and on its home tab, counting each
 * show. The handler, task, requesting flag and show count are static, so every caller shares one
 * timer and one count; schedule() and cancel() are marked for the UI thread.
 */
package app.core;

import config.AppConfig;
import android.app.Activity;
import android.os.Handler;

import androidx.annotation.UiThread;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.GameRecommendDialog;

import analytics.Analytics;

import log.Logger;

import app.api.GameRecommendApi;

import lifecycle.AppActivityTracker;

import task.RequestExecutor;

/**
 * 游戏推荐Dialog调度器
 */
public class GameRecommendScheduler {
    /**
     * Created lazily in schedule() and set to null, together with task, whenever recommendations
     * stop; cancel() acts only while both are set.
     */
    public static Handler handler;
    public static GameRecommendTask task;
    /**
     * Number of dialogs shown so far; it indexes AppConfig.recommendIntervals, so a count of 0
     * uses intervals[0] for the first show.
     */
    private static int showCount;

    public static class GameRecommendTask implements Runnable {

        @Override
        public void run() {
            // While this is set, schedule() posts nothing; only the callback branches that show no
            // dialog clear it again.
            requesting = true;
            RequestExecutor.execute(new RequestExecutor.Task<GameRecommendInfo>() {
                @Override
                public GameRecommendInfo run() {
                    return GameRecommendApi.fetchGameRecommend();
                }
            }, new RequestExecutor.Callback<GameRecommendInfo>() {
                @Override
                public void onResult(GameRecommendInfo result) {
                    Activity activity = AppActivityTracker.getInstance().getCurrentActivity();
                    // Leaving the main screen or its home tab drops this attempt without
                    // rescheduling.
                    if (!(activity instanceof MainActivity)) {
                        requesting = false;
                        return;
                    }
                    MainActivity mainActivity = (MainActivity) activity;
                    if (!mainActivity.isOnHomeTab()) {
                        requesting = false;
                        return;
                    }
                    // showCount is unchanged here, so schedule() waits the same interval before
                    // the next attempt.
                    if (result == null) {
                        requesting = false;
                        schedule();
                        return;
                    }
                    // Incremented before logShow reads it, so the first dialog logs with count 1.
                    incrementShowCount();
                    Logger.info(PopupQueue.TAG, "====显示推荐弹窗===");
                    new GameRecommendDialog(activity, result).show();

                    logShow(getShowCount());
                }
            });
        }

        /**
         * Only counts 1 to 3 send an event; any other count logs nothing.
         */
        private void logShow(int count) {
            switch (count) {
                case 1:
                    Analytics.logEvent("NEW_OPEN_GAME_REC_DIALOG_FIRST_SHOW");
                    break;
                case 2:
                    Analytics.logEvent("NEW_OPEN_GAME_REC_DIALOG_SECOND_SHOW");
                    break;
                case 3:
                    Analytics.logEvent("NEW_OPEN_GAME_REC_DIALOG_THIRD_SHOW");
                    break;
                default:
                    break;
            }
        }
    }

    public static boolean requesting;

    @UiThread
    public static void schedule() {
        if (AppConfig.recommendMode != 1) {//推荐模式非1。
            handler = null;
            task = null;
            return;
        }
        int intervals[] = AppConfig.recommendIntervals;
        if (intervals != null) {
            intervals = intervals.clone();
        }
        int showCount = getShowCount();
        boolean expired = UserPreferences.getInstance().isGameRecommendReminderExpired();
        // Stops when the reminder has not expired, no delays are configured, or every configured
        // show has happened; with intervals {30, 60}, a showCount of 2 ends here.
        if (!expired || intervals == null || showCount >= intervals.length) {
            handler = null;
            task = null;
            return;
        }

        // PopupQueue sets this flag when its queue reaches the recommendation item, so nothing is
        // posted while the startup popups are pending.
        if (!PopupQueue.getInstance().isCanShow()) {
            return;
        }

        if (requesting) {
            return;
        }

        if (task == null) {
            task = new GameRecommendTask();
        }
        if (handler == null) {
            handler = new Handler();
        } else {
            // Removing the earlier post first keeps at most one pending run of the task on this
            // handler.
            handler.removeCallbacks(task);
        }
        // Seconds to milliseconds in long arithmetic; with intervals {30, 60} and showCount 1, the
        // task runs after 60000 ms.
        long delay = intervals[showCount] * 1000L;
        handler.postDelayed(task, delay);
    }

    /**
     * Removes a pending run but keeps handler and task, so the next schedule() reuses them.
     */
    @UiThread
    public static void cancel() {
        if (handler != null && task != null) {
            handler.removeCallbacks(task);
        }
    }

    public static int getShowCount() {
        return showCount;
    }

    /**
     * Returns the count from before the increment.
     */
    public static int incrementShowCount() {
        return showCount++;
    }
}
