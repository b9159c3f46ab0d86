/*
 * Paged list of the games a user is playing: a ListPresenter built with 13102 fetches AppInfo
 * pages, adding the ouserid parameter when a user ID was passed in, and PlayingGameAdapter renders
 * them. After each refresh or load-more, the page's tip text is rendered as HTML into a header
 * view that the nested provider creates. Taps open the game detail. The provider also builds the
 * empty-state footer, whose text and click target depend on whether the list is the signed-in
 * user's own.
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
import com.brivivia.android.ui.adapter.PlayingGameAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import account.UserManager;

import app.core.AppNavigator;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;

import paging.PageResult;

import widget.ScrollHelper;

import java.lang.ref.SoftReference;

/**
 * 标题：在玩游戏
 */
public class PlayingGamesActivity extends BaseListActivity<ListPresenter<AppInfo>, AppInfo> {
    /**
     * User whose games are listed; an empty value is treated as the signed-in user's own list by
     * the empty text and footer.
     */
    public String userId;
    /**
     * Assigned by HeaderFooterProvider.createHeaderView; showTips writes into it.
     */
    public TextView tipsView;

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        ListPresenter<AppInfo> presenter = new ListPresenter<>(this, AppInfo.class, 13102, false);
        // userId comes from getIntentData, which has to run before this for the filter to be
        // added; otherwise no ouserid parameter is sent.
        if (!TextUtils.isEmpty(userId)) {
            presenter.addParam("ouserid", userId);
        }
        return presenter;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("在玩游戏");
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new PlayingGameAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo gameInfo) {
        AppNavigator.openGameDetail(gameInfo.getAppId(), gameInfo.getAppName(), getPageSource());
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new HeaderFooterProvider(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        showTips(result);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        showTips(result);
    }

    /**
     * Hides the header tip when the page is null or has no tip text, so a tip from an earlier page
     * does not linger.
     */
    public final void showTips(PageResult<AppInfo> result) {
        if (result != null && !TextUtils.isEmpty(result.getTipText())) {
            tipsView.setVisibility(View.VISIBLE);
            tipsView.setText(Html.fromHtml(result.getTipText()));
        } else {
            tipsView.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the activity through a SoftReference; if it has been cleared, the base header and
     * footer are used instead.
     */
    public static class HeaderFooterProvider extends BaseListEmptyProvider<AppInfo> {
        public final SoftReference<PlayingGamesActivity> activityRef;

        public HeaderFooterProvider(PlayingGamesActivity activity) {
            super(activity.recyclerView, activity.listView);

            // The list counts as one's own when signed in and either no user ID was given or it
            // matches the current user; signed in as 5, viewing 5 gives the inviting text, viewing
            // 7 gives the other-user text.
            boolean isMe = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserId(), activity.userId));
            setEmptyText(isMe ? "没有在玩的游戏，快去找游戏玩吧>>" : "TA最近没有玩过游戏哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            PlayingGamesActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            // Inflated without attaching to the list; its tv_content view becomes the activity's
            // tipsView.
            View view = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text, activity.recyclerView, false);
            activity.tipsView = view.findViewById(R.id.tv_content);
            return view;
        }

        @Override
        public View createFooterView() {
            PlayingGamesActivity activity = this.activityRef.get();
            if (activity == null) {
                return super.createFooterView();
            }
            // The same ownership check is repeated here; only one's own empty list gets a click
            // that opens the games page.
            boolean isMe = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserId(), activity.userId));
            return ScrollHelper.Builder.newBuilder(1)
                    .setRecyclerView(activity.recyclerView)
                    .setEmptyView(getEmptyView())
                    .setClickListener(isMe ? new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppNavigator.openGamesPage(1, null);
                        }
                    } : null)
                    .build();
        }

    }
}
