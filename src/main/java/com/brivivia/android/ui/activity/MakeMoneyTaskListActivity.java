/*
 * Shows a list of earn-points tasks for one category, with a header that holds the rule text, an
 * optional time line, the user's integral count and a button into the integral mall. The category
 * comes from the intent extra INTENT_KEY_TYPE (default 1). It is passed to the presenter and also
 * picks the page title. Handling a task item jumps to its target and may schedule a delayed tip
 * through tipTask, which onResume cancels if it has not fired yet. Presenter callbacks drive the
 * progress dialog, reward results and delayed list refreshes.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.MakeMoneyTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;

import utils.ActivityUtils;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

import listing.BaseListEmptyProvider;

import presenter.MakeMoneyTaskPresenter;

public class MakeMoneyTaskListActivity
        extends BaseListActivity<MakeMoneyTaskPresenter, MakeMoneyTaskInfo>
        implements MakeMoneyTaskPresenter.View, View.OnClickListener {

    /**
     * Task category. Values 1 to 4 map to page titles in onCreate; any other value leaves the
     * title empty.
     */
    public int type = 1;
    /**
     * Tip text taken from the last handled task's jump param. tipTask reads it only when it fires,
     * so a later task overwrites the text of a pending tip.
     */
    public String content;
    public ProgressDialog progressDialog;
    public TextView ruleText;
    public TextView timeText;
    public TextView integralText;
    public AlphaButton mallButton;
    /**
     * Lets onResume skip the refresh on the first resume, so only coming back to the page triggers
     * one.
     */
    public boolean firstResume = true;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_integral_mall) {
            // 进入积分商城
            AppNavigator.openIntegralMall();
        }
    }

    public static class HeaderViewProvider extends BaseListEmptyProvider<MakeMoneyTaskInfo> {
        /**
         * Held softly so the provider does not keep the activity reachable. If the reference has
         * been cleared, createHeaderView falls back to the base header.
         */
        public final SoftReference<MakeMoneyTaskListActivity> activityRef;

        public HeaderViewProvider(MakeMoneyTaskListActivity activity) {
            super(activity.recyclerView, activity.listView);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            MakeMoneyTaskListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View view =
                    LayoutInflater.from(activity)
                            .inflate(R.layout.app_view_header_make_money_task, null);
            // The header views are stored on the activity. updateHeader uses them without null
            // checks, so it relies on this header having been created first; updateIntegral does
            // check for null.
            activity.ruleText = view.findViewById(R.id.tv_rule);
            activity.timeText = view.findViewById(R.id.tv_time);
            activity.integralText = view.findViewById(R.id.tv_myintegral);
            activity.mallButton = view.findViewById(R.id.btn_integral_mall);
            activity.mallButton.setOnClickListener(activity);
            return view;
        }
    }

    @Override
    public void updateHeader(String rule, String time, long integral) {
        // rule is rendered as HTML markup. The time line is hidden when time is null or empty.
        ruleText.setText(Html.fromHtml(rule));
        timeText.setText(time);
        integralText.setText("我的积分：" + integral);
        timeText.setVisibility(TextUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
    }

    @Override
    public MakeMoneyTaskPresenter createPresenter() {
        // Stores the category before the presenter is built. onCreate's title switch reads type
        // after super.onCreate and keeps the default 1 if this has not run by then.
        type = getIntent().getIntExtra("INTENT_KEY_TYPE", 1);
        return new MakeMoneyTaskPresenter(this, type);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new HeaderViewProvider(this);
    }

    /**
     * Posted on recyclerView with a delay. It does nothing when content is empty at the moment it
     * runs.
     */
    public final Runnable tipTask =
            new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(content)) {
                        presenter.sendTip(content);
                    }
                }
            };

    @Override
    public void handleTaskItem(int position, MakeMoneyTaskInfo dataItem) {
        if (dataItem == null) {
            return;
        }

        // 1、跳转action
        AppNavigator.jump(dataItem.getJumpInfo());

        // 2、自定义处理（延时提示）
        if (dataItem.getStatus() == 0
                && dataItem.getJumpInfo() != null
                && !TextUtils.isEmpty(dataItem.getJumpInfo().getParam())) {
            // Runs only for status 0 with a non-empty jump param, which is parsed as JSON with
            // type, content and time in seconds (default 5). For example,
            // {"type":1,"content":"x","time":3} cancels any pending tip and posts tipTask 3000 ms
            // later. A type other than 1 or a negative time still sets content but posts nothing.
            try {
                JSONObject object = new JSONObject(dataItem.getJumpInfo().getParam());
                int type = object.optInt("type");
                content = object.optString("content");
                int time = object.optInt("time", 5);
                if (time >= 0) {
                    if (type == 1) {
                        recyclerView.removeCallbacks(tipTask);
                        // The long multiply keeps a large time from overflowing int milliseconds.
                        recyclerView.postDelayed(tipTask, time * 1000L);
                    }
                }
            } catch (JSONException e) {
                // A malformed param is only logged, and the jump above has already happened.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showFeedbackProgress() {
        // progressDialog is null until onCreate builds it, and the alive check avoids showing it
        // on an activity that is going away.
        if (progressDialog != null && ActivityUtils.isActivityAlive(this)) {
            progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
            progressDialog.show();
        }
    }

    @Override
    public void dismissFeedbackProgress() {
        if (progressDialog != null && ActivityUtils.isActivityAlive(this)) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        String title = "";
        switch (type) {
            case 1:
                title = "限时活动";
                break;
            case 2:
                title = "每日任务";
                break;
            case 3:
                title = "新手任务";
                break;
            case 4:
                title = "成就任务";
                break;
        }

        setPageTitle(title);

        // The dialog is non-cancelable, so the back key cannot dismiss it. All show and dismiss
        // callbacks reuse this one dialog with different messages.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to the page cancels a tip that has not fired yet.
        recyclerView.removeCallbacks(tipTask);

        if (firstResume) {
            firstResume = false;
            return;
        }

        // 切回页面刷新一下列表（状态）
        if (swipeRefreshLayout != null && presenter != null) {
            // The refresh spinner appears at once, but the reload starts 2000 ms later.
            swipeRefreshLayout.setRefreshing(true);
            swipeRefreshLayout.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            presenter.refresh();
                        }
                    },
                    2000L);
        }
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showRequestProgress() {
        if (ActivityUtils.isActivityAlive(this)) {
            progressDialog.setMessage("正在请求服务器...");
            progressDialog.show();
        }
    }

    @Override
    public void refreshAfterDelay() {
        recyclerView.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // The 3000 ms delay can outlive the activity, so the callback returns
                        // early once the activity is no longer alive.
                        if (!ActivityUtils.isActivityAlive(MakeMoneyTaskListActivity.this)) {
                            return;
                        }
                        progressDialog.dismiss();
                        swipeRefreshLayout.setRefreshing(true);
                        presenter.refresh();
                    }
                },
                3000L);
    }

    @Override
    public void onRewardClaimed(long integral, String msg, MakeMoneyTaskInfo dataItem, int position) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Falls back to a default message when msg is empty.
        showToast(TextUtils.isEmpty(msg) ? "积分领取成功" : msg);
        updateIntegral(integral);
        // A non-null dataItem replaces the entry at position and a null one removes it. For
        // example, with 5 items, position 4 is changed while position 5 is ignored.
        if (adapter != null && adapter.getItemCount() > position) {
            if (dataItem != null) {
                adapter.getDataList().set(position, dataItem);
            } else {
                adapter.getDataList().remove(position);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<MakeMoneyTaskInfo, ?> createAdapter() {
        return new MakeMoneyTaskListAdapter(presenter);
    }

    @Override
    public void updateIntegral(long integral) {
        if (integralText != null) {
            integralText.setText("我的积分：" + integral);
        }
    }
}
