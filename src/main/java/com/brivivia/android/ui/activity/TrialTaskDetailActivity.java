/*
 * Shows a trial task's header above a numbered list of its step strings. Each successful refresh
 * parses the page extra into task, binds the header, and restarts a one-second CountDownTimer. The
 * timer writes the remaining seconds back into task and re-renders the time text through
 * MyTrialTaskListAdapter.timeLeft. onDestroy cancels the timer so it stops updating the header
 * once the page is gone.
 */
package com.brivivia.android.ui.activity;

import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.MyTrialTaskListAdapter;
import com.brivivia.android.ui.adapter.RecordLineAdapter;
import com.brivivia.android.ui.adapter.RecordLineHolder;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.google.gson.Gson;

import listing.ListPresenter;
import paging.PageResult;

/**
 * One of the user's game-trial tasks (KEY_TASK_ID, api 11127): the game, the task and the time
 * left, ticking down each second, over the task's steps.
 */
public class TrialTaskDetailActivity extends BaseListActivity<ListPresenter<String>, String> {

    public RecordLineHolder header;
    public TrialTaskListInfo task;
    /**
     * At most one timer runs at a time: each refresh cancels the previous timer before starting
     * the next.
     */
    public CountDownTimer countDownTimer;

    @Override
    public ListPresenter<String> createPresenter() {
        ListPresenter<String> presenter = new ListPresenter<>(this, String.class, 11127, false);
        presenter.addParam("task_id", getIntent().getStringExtra("KEY_TASK_ID"));
        return presenter;
    }

    @Override
    public void initView() {
        super.initView();
        setPageTitle("试玩任务");
        ViewGroup headerContainer = findViewById(R.id.header_container);
        header = new RecordLineHolder(headerContainer);
        headerContainer.addView(header.itemView);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<String, ?> createAdapter() {
        return new RecordLineAdapter<String>() {
            @Override
            public void onBindViewHolder(@NonNull RecordLineHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Rows are labelled by position, counting from 1, so position 0 becomes 第1步; the
                // value column is left empty.
                holder.bind("第" + (position + 1) + "步", getItem(position), "");
            }
        };
    }

    /** The page's ext is the task; its time left counts down from now. */
    @Override
    public void onRefreshSuccess(PageResult<String> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        task = new Gson().fromJson(result.getExtra(), TrialTaskListInfo.class);
        header.bind(task.getAppName(), task.getTitle(), MyTrialTaskListAdapter.timeLeft(task));
        // Without this cancel, an older timer would keep ticking and overwrite the header with the
        // previous task's time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // getRemainTime is taken as seconds and turned into milliseconds; a value of zero or less
        // makes the timer finish at once.
        countDownTimer = new CountDownTimer(task.getRemainTime() * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so a partial second still counts: 4001 ms left gives (4001 + 999) /
                // 1000 = 5, and 1 ms gives 1, so 0 appears only through onFinish.
                task.setRemainTime((millisUntilFinished + 999) / 1000);
                header.value.setText(MyTrialTaskListAdapter.timeLeft(task));
            }

            @Override
            public void onFinish() {
                // onFinish sets zero explicitly because the last onTick can fire short of the end.
                task.setRemainTime(0);
                header.value.setText(MyTrialTaskListAdapter.timeLeft(task));
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks, so they never touch the header of a destroyed page.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
