/*
 * Lists the user's trial tasks through a ListPresenter and MyTrialTaskListAdapter, and keeps each
 * task's remaining time ticking on screen. After every successful refresh or load-more,
 * startCountdown replaces any running CountDownTimer with a new one. Once per second, that timer
 * lowers each positive remainTime in the adapter's data by one and repaints all rows with an
 * "updateView" payload. onDestroy cancels the timer so ticks stop together with the activity.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.MyTrialTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import app.core.AppNavigator;

import util.AppUtils;

import listing.ListPresenter;

import paging.PageResult;

public class MyTrialTaskListActivity extends BaseListActivity<ListPresenter<TrialTaskListInfo>, TrialTaskListInfo> {
    /**
     * Kept in addition to createAdapter's return value so the timer can reach the data list; it is
     * null until createAdapter runs.
     */
    public MyTrialTaskListAdapter adapter;
    /**
     * Holds at most one timer, because startCountdown cancels the previous one before storing a
     * new one.
     */
    public CountDownTimer countDownTimer;

    @Override
    public ListPresenter<TrialTaskListInfo> createPresenter() {
        return new ListPresenter<>(this, TrialTaskListInfo.class, 11126, false);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        this.adapter = new MyTrialTaskListAdapter();
        return this.adapter;
    }

    @Override
    public void onRefreshSuccess(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Restarting here brings freshly loaded rows into the countdown, and cancelling the old
        // timer first keeps two timers from decrementing the same item twice in one second.
        startCountdown();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<TrialTaskListInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        // Load-more appends rows, so the new timer also covers the rows that arrived on earlier
        // pages.
        startCountdown();
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        this.recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        ((ViewGroup.MarginLayoutParams) this.recyclerView.getLayoutParams()).setMargins(0, AppUtils.dpToPx(10.0f), 0, 0);
        setPageTitle("我的试玩任务");
        new ProgressDialog(this).setCancelable(false);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo trialTaskListInfo) {
        // The task id is converted to a String for the detail navigation, together with this
        // page's source.
        AppNavigator.toTrialTaskDetail(String.valueOf(trialTaskListInfo.getTaskId()), getPageSource());
    }

    public final void startCountdown() {
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
        // 6,000,000 ms at 1,000 ms intervals gives at most 6,000 ticks, which is 100 minutes;
        // onFinish does nothing when that run ends.
        this.countDownTimer = new CountDownTimer(6000000, 1000) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Counts every running task down by one second; stops once none is left running
                boolean allFinished = true;
                for (int i = 0; i < MyTrialTaskListActivity.this.adapter.getDataList().size(); i++) {
                    TrialTaskListInfo trialTaskListInfo = MyTrialTaskListActivity.this.adapter.getDataList().get(i);
                    if (trialTaskListInfo.getRemainTime() > 0) {
                        trialTaskListInfo.setRemainTime(trialTaskListInfo.getRemainTime() - 1);
                        MyTrialTaskListActivity.this.adapter.getDataList().set(i, trialTaskListInfo);
                        allFinished = false;
                    }
                }
                // Repaints every row, not only the running ones, and passes the payload so the
                // adapter can do a partial bind.
                MyTrialTaskListActivity.this.adapter.notifyItemRangeChanged(0, MyTrialTaskListActivity.this.adapter.getItemCount(), "updateView");
                // allFinished stays true when no item had a positive time, which includes an empty
                // list, so the timer stops itself after a single repaint.
                if (allFinished) {
                    MyTrialTaskListActivity.this.countDownTimer.cancel();
                }
            }
        };
        this.countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick from reaching the adapter after the activity is destroyed.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            this.countDownTimer = null;
        }
    }
}
