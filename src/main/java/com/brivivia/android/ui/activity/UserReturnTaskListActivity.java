/*
 * Shows a returning-user task page with a countdown, a list of rewards waiting to be claimed and a
 * list of tasks, with a title bar that fades in as the page scrolls. loadData asks the presenter
 * for the list, and the presenter answers through the view callbacks below, mainly
 * onTaskListLoaded and onRequestFailed. A failed load is retried after 3 seconds up to MAX_RETRIES
 * times in a row; after that an error page offers a tap to retry. Tapping a task navigates away
 * and, for some jump parameters, posts showTipRunnable on mRvTasks to submit the task later.
 * onDestroy stops the timer and removes any pending submit.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.ImageViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.android.ui.adapter.UserReturnTaskListAdapter;
import com.brivivia.android.ui.adapter.UserReturnTaskRewardsListAdapter;
import com.brivivia.android.ui.widget.TimerTextView;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;

import utils.ActivityUtils;
import util.AppUtils;

import display.ImmersiveHelper;
import display.ViewUtils;

import j1.UserReturnTaskData;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import widget.ScrollHelper;

import v1.UserReturnTaskPresenter;

/**
 * 回归任务
 */
public class UserReturnTaskListActivity extends BaseTitleActivity<UserReturnTaskPresenter>
		implements UserReturnTaskPresenter.UserReturnTaskView {

	@BindView(R.id.layout_title)
	public LinearLayout mLayoutTitle;
	@BindView(R.id.view_status)
	public View mViewStatus;
	@BindView(R.id.tv_timer)
	public TimerTextView mTvTimer;
	@BindView(R.id.tv_reward)
	public TextView mTvReward;
	@BindView(R.id.rv_rewards)
	public RecyclerView mRvRewards;
	@BindView(R.id.tv_return)
	public TextView mTvReturn;
	@BindView(R.id.rv_tasks)
	public RecyclerView mRvTasks;
	@BindView(R.id.view_scroll)
	public NestedScrollView mViewScroll;
	@BindView(R.id.view_content)
	public LinearLayout mViewContent;
	@BindView(R.id.swipe_refresh_layout)
	public SwipeRefreshLayout mSwipeRefreshLayout;

	/**
	 * One dialog is shared by the loading, refresh and submit callbacks, and each show first
	 * resets the message; it is created in setupViews.
	 */
	public ProgressDialog progressDialog;
	public ScrollHelper pageStateHelper;
	public UserReturnTaskRewardsListAdapter rewardsAdapter;
	public UserReturnTaskListAdapter tasksAdapter;
	/**
	 * Passed to the presenter in createPresenter, so it only counts if set before the presenter is
	 * built.
	 */
	public int pageSize = 5;
	public int statusBarHeight;
	/**
	 * Kept so its alpha can be changed on scroll; mutate() gives this view its own copy, so the
	 * alpha does not spread to other users of the same colour drawable.
	 */
	public Drawable titleBackground;
	/**
	 * Content from the last tapped task's jump parameter, read only when showTipRunnable fires; a
	 * later tap replaces it, even while an earlier submit is still pending.
	 */
	public String tipContent;
	/** Failed loads in a row, retried up to MAX_RETRIES. */
	public int failedRetries;
	/**
	 * With 3, failures one to three each schedule a retry, and the fourth consecutive failure
	 * shows the error page.
	 */
	public static final int MAX_RETRIES = 3;

	/**
	 * Posted with a delay from handleTaskClick; if the stored content is empty when it fires,
	 * nothing is submitted.
	 */
	public Runnable showTipRunnable = new Runnable() {
		@Override
		public void run() {
			if (!TextUtils.isEmpty(tipContent)) {
				presenter.submitTask(tipContent);
			}
		}
	};

	@Override
	public int getLayoutId() {
		return R.layout.app_activity_user_return_task_list;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
		loadData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mTvTimer != null) {
			mTvTimer.stop();
		}
		if (mRvTasks != null) {
			mRvTasks.removeCallbacks(showTipRunnable);
		}
	}

	@Override
	public UserReturnTaskPresenter createPresenter() {
		return new UserReturnTaskPresenter(this, pageSize);
	}

	/**
	 * Runs before the first loadData, so pageStateHelper already exists when onLoadStart is
	 * called; the list adapters are given the presenter here.
	 */
	public final void setupViews() {
		ImmersiveHelper.setLightStatusBar(this, false);
		pageStateHelper = new ScrollHelper(mViewScroll);
		getSwipeBackLayout().setRecyclerView(mRvTasks);
		statusBarHeight = ActivityUtils.getStatusBarHeight(this);
		// The status spacer matches the system status bar, and the title layout adds 49dp on top
		// of it.
		mViewStatus.getLayoutParams().height = statusBarHeight;

		// 改变标题栏高度
		mLayoutTitle.getLayoutParams().height = statusBarHeight + AppUtils.dpToPx(49.0F);

		// 处理titlebar相关
		mTitleBar.setBackgroundResource(android.R.color.transparent);
		// Starts as the title background; updateTitleAlpha later changes its alpha.
		titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
		mLayoutTitle.setBackground(titleBackground);
		mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

			@Override
			public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX,
					int oldScrollY) {
				updateTitleAlpha(scrollY);
			}
		});
		// Sets the starting look before any scroll: a fully transparent bar with a white back icon
		// and title.
		updateTitleAlpha(0);
		setPageTitle("回归任务");
		// 下拉刷新操作
		initRefresh();
		initRewardsList();
		initTasksList();
		// 设置数字背景
		mTvTimer.setNumberStyle(13, R.color.ppx_text_light, R.drawable.app_shape_white_r4,
				R.color.ppx_view_white);

		// 加载弹窗
		progressDialog = new ProgressDialog(this);
		// The user cannot dismiss it with back while a request is running.
		progressDialog.setCancelable(false);
	}

	/**
	 * 刷新设置
	 */
	public final void initRefresh() {
		mSwipeRefreshLayout.setProgressViewEndTarget(false, 100);
		mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_green_light, android.R.color.holo_red_light,
				android.R.color.holo_purple);
		// The spinner moves from offset 0 to 250 px while pulling.
		mSwipeRefreshLayout.setProgressViewOffset(false, 0, 250);
		//下拉多少距离之后可以松手触发刷新
		mSwipeRefreshLayout.setDistanceToTriggerSync(100);
		// Pull-down reloads the whole page through the same path as the first load.
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// 刷新数据逻辑
				loadData();
			}
		});
	}

	/**
	 * 页面滚动回调，控制标题栏的透明度
	 */
	public final void updateTitleAlpha(float scrollY) {
		// Fades over the first 73dp of scroll; for example at density 2 that is 146 px, so scrollY
		// 73 gives 0.5 × 255 = 127, and any scroll past 146 px stays at 255.
		int alpha = (int) (Math.min(1, scrollY / ViewUtils.dpToPx(73.0F)) * 255);
		alpha = Math.min(alpha, 255);
		Drawable drawable = mLayoutTitle.getBackground();
		if (drawable != null) {
			drawable.setAlpha(alpha);
		}
		// Only at the very top do the back icon and title turn white; any scroll of 1 px or more
		// switches them to the dark title colour, even while the bar is still nearly transparent.
		if (scrollY < 1) {
			ImageViewCompat.setImageTintList(mBackImageView,
					ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
			titleView.setTextColor(getResources().getColor(R.color.ppx_view_white));
		} else {
			// A null tint list removes the tint, so the icon shows its own colours again.
			ImageViewCompat.setImageTintList(mBackImageView, null);
			titleView.setTextColor(getResources().getColor(R.color.ppx_text_title));
		}
	}

	/**
	 * 加载数据
	 */
	public final void loadData() {
		// Pull-to-refresh, retries, the error tap and a received reward all reload through this
		// call.
		presenter.requestTaskList();
	}

	/**
	 * 列表点击事件处理
	 */
	private void handleTaskClick(int position, Object obj) {
		// A null item is ignored; otherwise the item is cast, so task adapter items must be
		// MakeMoneyTaskInfo.
		if (obj != null) {
			MakeMoneyTaskInfo taskInfo = (MakeMoneyTaskInfo) obj;
			// Navigation happens on every tap, whatever the task status.
			AppNavigator.jump(taskInfo.getJumpInfo());
			// A delayed submit is only considered for status 0 tasks whose jump info has a
			// non-empty param.
			if (taskInfo.getStatus() == 0 && taskInfo.getJumpInfo() != null
					&& !TextUtils.isEmpty(taskInfo.getJumpInfo().getParam())) {
				// 按跳转参数延时提交任务
				try {
					// The param is JSON; for example {"type":1,"content":"x","time":10} submits
					// "x" 10000 ms after the tap.
					JSONObject o = new JSONObject(taskInfo.getJumpInfo().getParam());
					int type = o.optInt("type");
					// This is set for any type, so a non-1 tap still replaces the content of a
					// submit that is already pending.
					tipContent = o.optString("content");
					// When "time" is absent, the delay defaults to 5 seconds.
					int time = o.optInt("time", 5);
					if (type == 1) {
						// The earlier post is removed first, so at most one submit is pending.
						mRvTasks.removeCallbacks(showTipRunnable);
						mRvTasks.postDelayed(showTipRunnable, time * 1000L);
					}

				} catch (JSONException e) {
					// A malformed param is only logged; the navigation has already happened and
					// nothing is scheduled.
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 初始化待领取奖励列表
	 */
	public final void initRewardsList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		mRvRewards.setLayoutManager(linearLayoutManager);
		rewardsAdapter = new UserReturnTaskRewardsListAdapter(presenter);
		mRvRewards.setAdapter(rewardsAdapter);
	}

	public final void initTasksList() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		mRvTasks.setLayoutManager(linearLayoutManager);
		tasksAdapter = new UserReturnTaskListAdapter(presenter);
		// Taps on task rows go to handleTaskClick with the row position and its item.
		tasksAdapter.setOnItemClickListener((position, item) -> {
			handleTaskClick(position, item);
		});
		mRvTasks.setAdapter(tasksAdapter);
	}

	@Override
	public void onLoadStart() {
		if (pageStateHelper != null) {
			pageStateHelper.showLoading();
		}
	}

	@Override
	public void hideRefresh() {
		mSwipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void showRefreshDialog() {
		// The dialog is shown only while the activity is alive, so it is never shown on a
		// finishing window.
		if (ActivityUtils.isActivityAlive(this)) {
			progressDialog.setMessage("正在请求服务器...");
			progressDialog.show();
		}
	}

	@Override
	public void onTaskListLoaded(UserReturnTaskData data) {
		// A successful load resets the failure count, so the next failure gets a full set of
		// retries.
		failedRetries = 0;
		mSwipeRefreshLayout.setRefreshing(false);
		if (pageStateHelper != null) {
			pageStateHelper.showContent();
		}
		// Without the task adapter, only the page state and spinner are updated.
		if (tasksAdapter == null) {
			return;
		}
		// Each load restarts the countdown with the end time from the new data.
		mTvTimer.setEndTime(data.getEndTime());
		mTvTimer.start();
		List<RewardsTaskInfo> rewards = data.getRewardList();
		// A null reward list hides the header and list; an empty non-null list keeps both visible
		// with no rows.
		if (rewards != null) {
			mTvReward.setVisibility(View.VISIBLE);
			mRvRewards.setVisibility(View.VISIBLE);
			// Clearing before adding replaces the rows instead of appending to them.
			rewardsAdapter.clearData();
			rewardsAdapter.addData(rewards);
			rewardsAdapter.notifyDataSetChanged();
		} else {
			mTvReward.setVisibility(View.GONE);
			mRvRewards.setVisibility(View.GONE);
		}
		List<MakeMoneyTaskInfo> tasks = data.getTaskList();
		// A null task list leaves the previous tasks on screen.
		if (tasks != null) {
			tasksAdapter.clearData();
			tasksAdapter.addData(tasks);
			tasksAdapter.notifyDataSetChanged();
		}
		// 没有任何数据，则显示异常信息
		if (rewards == null && tasks == null) {
			// The empty page is shown only when both lists are null; empty lists still count as
			// data.
			if (pageStateHelper != null) {
				pageStateHelper.showEmpty();
			}
		}
	}

	@Override
	public void onRequestFailed() {
		// The dialog is dismissed before either retrying or showing the error.
		progressDialog.dismiss();
		// Retries after 3 seconds, up to MAX_RETRIES times in a row; then the page shows the
		// failure, and a tap on it tries again. The liveness check stops a retry once the
		// activity is gone.
		if (++failedRetries > MAX_RETRIES) {
			// Stops the spinner before the error page is shown.
			mSwipeRefreshLayout.setRefreshing(false);
			// A tap on the error page resets the counter, so it starts another full round of up to
			// MAX_RETRIES retries.
			pageStateHelper.showError(v -> {
				failedRetries = 0;
				pageStateHelper.showLoading();
				loadData();
			});
			return;
		}
		// The post uses mRvTasks's handler; the runnable is not removed in onDestroy, so it checks
		// liveness first.
		mRvTasks.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (!ActivityUtils.isActivityAlive(UserReturnTaskListActivity.this)) {
					return;
				}
				progressDialog.dismiss();
				// Shows the pull spinner so the retry is visible to the user.
				mSwipeRefreshLayout.setRefreshing(true);
				// 刷新数据逻辑
				loadData();
			}
		}, 3000);
	}

	@Override
	public void showLoadingDialog() {
		if (ActivityUtils.isActivityAlive(this)) {
			progressDialog.setMessage("正在请求服务器...");
			progressDialog.show();
		}
	}

	@Override
	public void onCountdownFinish(long l) {

	}

	@Override
	public void onCancelLoading() {
		progressDialog.dismiss();
	}

	@Override
	public void showSubmitDialog() {
		if (ActivityUtils.isActivityAlive(this)) {
			progressDialog.setMessage("正在请求服务器...");
			progressDialog.show();
		}
	}

	@Override
	public void onSubmitFinished() {
		progressDialog.dismiss();
	}

	@Override
	public void onFetchFinished() {
		progressDialog.dismiss();
	}

	@Override
	public void onRewardReceived(long taskId, String awardTips, MakeMoneyTaskInfo taskInfo,
			int position) {
		progressDialog.dismiss();
		// Shows the server's tip, or a default text when it is empty.
		showToast(TextUtils.isEmpty(awardTips) ? "积分领取成功" : awardTips);
		// 奖励领取成功以后，刷新整体页面以便刷新数据
		loadData();
	}

	@Override
	public void onRewardClaimed(int position) {
		progressDialog.dismiss();
		showToast("领取成功");
		// 待领取列表上，如果有相关position的数据，则移除
		if (rewardsAdapter.getItemCount() > position) {
			rewardsAdapter.getDataList().remove(position);
			rewardsAdapter.notifyDataSetChanged();
		}
	}
}
