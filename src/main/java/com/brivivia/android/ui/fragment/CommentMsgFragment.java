/*
 * Shows the user's comment messages and marks the newest one read once the user can see it.
 * onRefreshSuccess stores the id of the first item on page 1 in latestCommentId. Whichever comes
 * second, the page becoming visible or a refresh arriving while it is visible, passes that id to
 * PayConfig.markCommentRead and clears it. Tapping a message opens the detail page of the game it
 * belongs to.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import app.core.AppNavigator;

import com.brivivia.android.common.entity.CommentMsgInfo;
import com.brivivia.android.ui.adapter.CommentMsgListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import tracking.ActionTracker;

import common.PayConfig;

import paging.PageResult;

import presenters.CommentMsgPresenter;

import java.util.List;

/**
 * 评论消息页面
 */
public class CommentMsgFragment extends BaseListFragment<CommentMsgPresenter, CommentMsgInfo> {

    // 最新的评论ID
    public String latestCommentId;

    public static CommentMsgFragment newInstance() {
        return new CommentMsgFragment();
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<CommentMsgInfo, ?> createAdapter() {
        return new CommentMsgListAdapter();
    }

    @Override
    public CommentMsgPresenter createPresenter() {
        return new CommentMsgPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            ActionTracker.trackAction("OPEN_MSG_COMMENT_COMMUNION");
        }
        // Clearing after marking stops a later visibility change from marking the same id again;
        // null means nothing new has loaded since the last mark.
        if (isVisibleToUser && latestCommentId != null) {
            PayConfig.getInstance().markCommentRead(latestCommentId);
            latestCommentId = null;
        }
    }

    @Override
    public void onItemClick(int position, CommentMsgInfo data) {
        if (data != null) {
            AppNavigator.openGameDetail(data.getAppId());
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<CommentMsgInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
    }

    @Override
    public void onRefreshSuccess(PageResult<CommentMsgInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Only page 1 holds the newest comment, so other pages never replace the stored id.
        if (paging.getPage() == 1) {
            saveLatestCommentId(pageResult.getList());
        }
        // Shown already (the list came after the page became visible): mark it read now.
        if (getUserVisibleHint() && latestCommentId != null) {
            PayConfig.getInstance().markCommentRead(latestCommentId);
            latestCommentId = null;
        }
    }

    /**
     * The first entry is taken as the newest; a null or empty list leaves any earlier unmarked id
     * in place.
     */
    public final void saveLatestCommentId(List<CommentMsgInfo> list) {
        if (list != null && list.size() > 0) {
            latestCommentId = list.get(0).getCommentId();
        }
    }
}
