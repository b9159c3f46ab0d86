/*
 * Looks up ten views in the given source by id and assigns them to the target activity's fields,
 * then clears those fields on unbind. The constructor does every lookup at once, so each id must
 * exist in the source with a matching type. unbind can run only once, because it drops the target
 * reference and a second call throws.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TimerTextView;

/**
 * Assigns UserReturnTaskListActivity's view fields by id.
 */
public class UserReturnTaskListActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the binding as spent.
     */
    public UserReturnTaskListActivity target;

    @UiThread
    public UserReturnTaskListActivity_ViewBinding(UserReturnTaskListActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType fails with the quoted field name when the id is missing or the
        // view is not of the given class.
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
        // The view behind tv_timer must be the project's TimerTextView, not a plain TextView, or
        // the type check fails.
        target.mTvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'mTvTimer'", TimerTextView.class);
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mRvRewards = Utils.findRequiredViewAsType(source, R.id.rv_rewards, "field 'mRvRewards'", RecyclerView.class);
        target.mTvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'mTvReturn'", TextView.class);
        target.mRvTasks = Utils.findRequiredViewAsType(source, R.id.rv_tasks, "field 'mRvTasks'", RecyclerView.class);
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserReturnTaskListActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is dropped before the fields are cleared, so the binding stops holding the
        // activity.
        this.target = null;

        // Fields are nulled so the activity no longer keeps these views. No listeners were set
        // here, so there is nothing else to undo.
        target.mLayoutTitle = null;
        target.mViewStatus = null;
        target.mTvTimer = null;
        target.mTvReward = null;
        target.mRvRewards = null;
        target.mTvReturn = null;
        target.mRvTasks = null;
        target.mViewScroll = null;
        target.mViewContent = null;
        target.mSwipeRefreshLayout = null;
    }
}
