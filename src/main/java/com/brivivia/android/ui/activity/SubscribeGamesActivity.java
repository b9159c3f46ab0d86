/*
 * Paged list of reserved games, belonging either to the current user or to another user whose id
 * arrives in the intent. The nested helper builds a header holding a tip text view and an empty
 * footer view whose text and button depend on whether the list is the logged-in user's own.
 * Refresh and load-more results update the tip from each page's tip text. Long-pressing an item in
 * state 1 asks for confirmation and calls presenter.deleteSubscribeGame, and onDeleteSuccess
 * removes that item from the adapter by app id.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppDownloadAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import account.UserManager;

import app.core.AppNavigator;
import app.core.ProgressDialogManager;

import dialog.ConfirmDialog;

import widget.ScrollHelper;

import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import presenter.SubscribeGamesPresenter;

/**
 * 游戏预约列表
 *
 */
public class SubscribeGamesActivity extends BaseListActivity<SubscribeGamesPresenter, AppInfo>
        implements SubscribeGamesPresenter.SubscribeView {

    public static class SubscribeListHelper extends BaseListEmptyProvider<AppInfo> {
        /**
         * The activity is held softly; when it has been cleared, the base header and footer are
         * used instead.
         */
        public final SoftReference<SubscribeGamesActivity> activityRef;

        public SubscribeListHelper(SubscribeGamesActivity context) {
            super(context.recyclerView, context.listView);
            // The list counts as the user's own when logged in and either no userId was given or
            // it matches. Example: logged in as A with userId null gives own; with userId B it
            // does not.
            boolean showButton = UserManager.isLoggedIn() && (TextUtils.isEmpty(context.userId)
                    || TextUtils.equals(UserManager.getUserId(), context.userId));
            setEmptyText(showButton ? "没有预约的游戏，快去看看新游吧>>" : "TA没有预约过游戏哦");
            activityRef = new SoftReference<>(context);
        }

        @Override
        public View createHeaderView() {
            SubscribeGamesActivity context = activityRef.get();
            if (context == null) {
                return super.createHeaderView();
            }
            View view = LayoutInflater.from(context).inflate(R.layout.app_view_header_simple_text,
                    context.recyclerView, false);
            // tipView is assigned only here, so showTip depends on this header having been
            // created.
            context.tipView = view.findViewById(R.id.tv_content);
            return view;
        }

        @Override
        public View createFooterView() {
            SubscribeGamesActivity context = activityRef.get();
            if (context == null) {
                return super.createFooterView();
            }
            boolean showButton = UserManager.isLoggedIn() && (TextUtils.isEmpty(context.userId) ||
                    TextUtils.equals(UserManager.getUserId(), context.userId));
            // The click listener, which opens the new-game list, is attached only for the user's
            // own list; otherwise null is passed.
            return ScrollHelper.Builder
                    .newBuilder(1)
                    .setRecyclerView(context.recyclerView)
                    .setEmptyView(getEmptyView())
                    .setClickListener(showButton ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.toNewGameList(context.getPageSource());
                        }
                    } : null).build();
        }
    }

    /**
     * Null when no INTENT_KEY_USER_ID extra is present.
     */
    public String userId;// 用于获取其它用户信息
    public TextView tipView;

    @Override
    public SubscribeGamesPresenter createPresenter() {
        return new SubscribeGamesPresenter(this, userId);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new SubscribeListHelper(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        showTip(pageResult);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        showTip(pageResult);
    }

    public final void showTip(PageResult<AppInfo> resultInfo) {
        if (resultInfo == null || TextUtils.isEmpty(resultInfo.getTipText())) {
            // A null page or an empty tip hides the header text.
            tipView.setVisibility(View.GONE);
        } else {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(resultInfo.getTipText()));
        }
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            AppNavigator.openGameDetail(data.getAppId(), data.getAppName(), getPageSource());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // userId is set before super.onCreate, so it is already in place if the base class builds
        // the presenter or list helper there.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
        super.onCreate(savedInstanceState);
        setPageTitle("游戏预约");
        adapter.setOnItemLongClickListener(new BaseRecyclerAdapter.OnItemLongClickListener<AppInfo>() {
            @Override
            public boolean onItemLongClick(int position, final AppInfo data) {
                if (data == null) {
                    return false;
                }
                // Only items in state 1 get the dialog; others still return true, consuming the
                // long press.
                if (data.getState() == 1) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(SubscribeGamesActivity.this, "确定从当前列表中删除该游戏？");
                    confirmDialog.setCancelText("取消");
                    confirmDialog.setConfirmButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.deleteSubscribeGame(data.getAppId());
                        }
                    });
                    confirmDialog.show();
                }
                return true;
            }
        });
    }

    @Override
    public void onDeleteStart() {
        ProgressDialogManager.getInstance().show("正在删除中...");
    }

    @Override
    public void onDeleteFailed() {
        ProgressDialogManager.getInstance().dismiss();
    }

    @Override
    public void onDeleteSuccess(String appId) {
        ProgressDialogManager.getInstance().dismiss();
        ((CommonAppDownloadAdapter) adapter).removeItem(appId);
        showToast("删除成功");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppDownloadAdapter();
    }
}
