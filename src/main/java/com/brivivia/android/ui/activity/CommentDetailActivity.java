/*
 * Shows one comment with its replies: the comment is in a header list and the replies are in the
 * paged main list, which the base list class loads through the presenter. The presenter reports
 * results back through the view callbacks. onCommentDetailLoaded fills the shared fields comment,
 * appInfo, userInfo, appId and floorNum, and the praise, publish and header code then reads them.
 * The header views only exist after CommentListViewHelper.createHeaderView has run, because that
 * method stores them on the activity. Praising updates the local model, refreshes the praise views
 * and announces the change with a local broadcast.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.android.ui.adapter.CommentListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.core.AppNavigator;

import account.UserManager;

import display.ViewUtils;

import java.lang.ref.SoftReference;
import java.util.Collections;

import paging.PageResult;

import widget.ScrollHelper;

import presenter.CommentDetailPresenter;

public class CommentDetailActivity extends BaseListActivity<CommentDetailPresenter, CommentInfo> implements CommentDetailPresenter.CommentDetailView, View.OnClickListener {
    /**
     * Intent extra key that getIntentData reads into commentId; if the extra is absent, commentId
     * stays null and the presenter and adapter receive null.
     */
    public static String commentIdKey = "KEY_COMMENT_ID";
    /**
     * Static accessors let the static nested helper reach the inherited recyclerView and presenter
     * fields of a given activity instance.
     */
    public static RecyclerView getListRecycler(CommentDetailActivity commentDetailActivity) {
        return commentDetailActivity.recyclerView;
    }
    public static RecyclerView getFooterRecycler(CommentDetailActivity commentDetailActivity) {
        return commentDetailActivity.recyclerView;
    }
    public static com.brivivia.sdk.common.base.list.ListHelper.DataSource getListDataSource(CommentDetailActivity commentDetailActivity) {
        return commentDetailActivity.presenter;
    }
    @BindView(R.id.btn_praise)
    public AlphaButton mBtnPraise;
    @BindView(R.id.ll_input_comment)
    public LinearLayout mLayoutInputComment;
    @BindView(R.id.tv_comment)
    public TextView mTvComment;
    @BindView(R.id.tv_praise_num)
    public TextView mTvPraiseNum;
    public int floorNum = 1;
    public String appId = "";
    public String appTitle = "";
    public CommentInfo comment;
    public String commentId;
    public AppInfo appInfo;
    public UserInfo userInfo;
    public CommentListAdapter commentAdapter;
    public RecyclerView headerRecyclerView;
    public TextView commentNumView;

    /**
     * Supplies header, empty and no-more views for the reply list; it holds the activity only
     * through a SoftReference and falls back to the base views once that reference is cleared.
     */
    public static class CommentListViewHelper extends listing.BaseListEmptyProvider<CommentInfo> {
        public final SoftReference<CommentDetailActivity> activityRef;

        public CommentListViewHelper(CommentDetailActivity activity) {
            super(CommentDetailActivity.getListRecycler(activity), activity.listView);
            setNoMoreEnabled(true);
            setNoMoreTip("本APP是有底线的");
            setEmptyText("有问题快来请教楼主~");
            this.activityRef = new SoftReference<>(activity);
        }

        /**
         * Inflates the header and hands its inner RecyclerView and count TextView to the activity,
         * so onCommentDetailLoaded and updateCommentCount depend on this having run first.
         */
        @Override
        public View createHeaderView() {
            CommentDetailActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = View.inflate(activity, 
                    R.layout.app_view_header_comment_detail, null);
            activity.headerRecyclerView = headerView.findViewById(R.id.recycler_view);
            activity.commentNumView = headerView.findViewById(R.id.tv_comment_num);
            return headerView;
        }

        /**
         * The empty view is a fixed 400 dp scroll block attached to the activity's list that shows
         * getEmptyText, so an empty reply list still leaves room under the header.
         */
        @Override
        public View createEmptyView() {
            CommentDetailActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            View scrollView = ScrollHelper.Builder.newBuilder(1)
                    .setRecyclerView(CommentDetailActivity.getFooterRecycler(activity))
                    .setHeight(ViewUtils.dpToPx(400.0f))
                    .setText(getEmptyText())
                    .build();
            scrollView.setBackgroundColor(-1);
            return scrollView;
        }
    }

    /**
     * Needs comment to be non-null, which holds once onCommentDetailLoaded has run. State 1 is the
     * value onPraiseSuccess sets: it shows the pressed image, disables the button so no second
     * praise can be sent, and colours the count as a link.
     */
    public final void updatePraiseView() {
        boolean praised = this.comment.getPraiseState() == 1;
        int bgRes = praised ? R.drawable.app_ic_praise_pressed 
                : R.drawable.app_selector_praise;
        this.mBtnPraise.setBackgroundResource(bgRes);
        this.mBtnPraise.setEnabled(!praised);
        this.mTvPraiseNum.setText(String.valueOf(this.comment.getPraiseCount()));
        this.mTvPraiseNum.setTextColor(getResources().getColor(
                praised ? R.color.ppx_text_link : R.color.ppx_text_content));
    }

    /**
     * Shows the server total rather than the number of rows loaded, so a total of 12 gives
     * "全部回复（12）" on both refresh and load-more; a null result leaves the old text.
     */
    public final void updateCommentCount(PageResult<CommentInfo> pageResult) {
        if (pageResult != null) {
            this.commentNumView.setText("全部回复（" + pageResult.getTotal() + "）");
        }
    }

    @Override
    public com.brivivia.sdk.common.base.list.ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new CommentListViewHelper(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.commentId = intent.getStringExtra(commentIdKey);
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<CommentInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        updateCommentCount(result);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<CommentInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        updateCommentCount(result);
    }

    /**
     * The presenter and the reply adapter both use commentId, so they must be created after
     * getIntentData has set it.
     */
    @Override
    public CommentDetailPresenter createPresenter() {
        return new CommentDetailPresenter(this, this.commentId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_comment_detail;
    }

    /**
     * The main list uses TYPE_REPLY keyed by commentId, while the header adapter in
     * onCommentDetailLoaded uses TYPE_COMMENT keyed by appId.
     */
    @Override
    public BaseRecyclerAdapter<CommentInfo, ?> createAdapter() {
        return new CommentListAdapter(CommentListAdapter.TYPE_REPLY, this.commentId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("评价详情");
    }

    @Override
    public void onItemClick(int position, CommentInfo item) {
    }

    /**
     * A null comment is ignored and leaves every field as before. The page title switches to the
     * app name only when one is present.
     */
    @Override
    public void onCommentDetailLoaded(CommentInfo comment) {
        if (comment == null) {
            return;
        }
        this.comment = comment;
        this.appInfo = comment.getAppInfo();
        this.userInfo = this.comment.getUserInfo();
        if (this.appInfo != null) {
            this.appTitle = this.appInfo.getAppName();
            this.appId = this.appInfo.getAppId();
        }
        if (!TextUtils.isEmpty(this.appTitle)) {
            setPageTitle(this.appTitle);
        }
        // Vertical scrolling is turned off so the one-row header list lays out in full and leaves
        // scrolling to the outer reply list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        this.headerRecyclerView.setLayoutManager(layoutManager);
        this.commentAdapter = new CommentListAdapter(CommentListAdapter.TYPE_COMMENT, this.appId);
        this.commentAdapter.addData(Collections.singletonList(this.comment));
        this.headerRecyclerView.setAdapter(this.commentAdapter);
        updatePraiseView();
        // Kept for the publish screen; until a comment loads, it stays at its default of 1.
        this.floorNum = this.comment.getFloorNum();
    }

    /**
     * Finishes only when the deleted comment is the one on this page; deleted replies, or ids that
     * are null or empty, leave the page open.
     */
    @Override
    public void onCommentDeleted(CommentInfo comment) {
        if (comment != null && !TextUtils.isEmpty(comment.getCommentId()) && TextUtils.equals(comment.getCommentId(), this.commentId)) {
            finish();
        }
    }

    /**
     * Applies the praise locally, so a count of 5 becomes 6 without a reload. The updated comment
     * is then broadcast under PRAISE_COMMENT_SUCCESS with the extra "commentInfo", so other
     * screens can sync.
     */
    @Override
    public void onPraiseSuccess() {
        if (this.comment != null) {
            this.comment.setPraiseState(1);
            this.comment.setPraiseCount(this.comment.getPraiseCount() + 1);
            Intent intent = new Intent(Actions.PRAISE_COMMENT_SUCCESS);
            intent.putExtra("commentInfo", this.comment);
            broadcast.LocalBroadcastHelper.sendBroadcast(intent);
            updatePraiseView();
        }
    }

    /**
     * A logged-out user is sent to login on every tap. Publishing a reply also needs a loaded
     * detail (non-empty appId and non-null userInfo), so taps before then do nothing.
     */
    @Override
    @OnClick({R.id.btn_praise, R.id.ll_input_comment, R.id.tv_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_praise:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                } else {
                    this.presenter.praiseComment(this.commentId);
                }
                break;
            case R.id.ll_input_comment:
            case R.id.tv_comment:
                if (!UserManager.isLoggedIn()) {
                    AppNavigator.openLogin();
                } else if (!TextUtils.isEmpty(this.appId) && this.userInfo != null) {
                    AppNavigator.openCommentPublish(this.floorNum, this.appId, this.commentId, "请教楼主");
                }
                break;
        }
    }
}
