/*
 * Shows a paged list of favorited strategy entries, either the logged-in user's own or another
 * user's picked by the "INTENT_KEY_USER_ID" extra. getIntentData stores that id in userId, and
 * both createPresenter (as the "ouserid" parameter) and the header/empty provider read it, so it
 * has to be set before they run. The provider inflates a header and hands its text view back to
 * the activity as tipView. Each successful refresh or load-more then calls showTip to fill or hide
 * that view, and tapping an item opens its detail by strategy id.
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
import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.core.AppNavigator;

import account.UserManager;

import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;

import paging.PageResult;

import widget.ScrollHelper;

/**
 * 收藏的攻略
 */
public class FavorStrategyActivity extends BaseListActivity<ListPresenter<StrategyInfo>, StrategyInfo> {

    /**
     * Assigned by FavorStrategyListProvider.createHeaderView; showTip uses it without a null
     * check, so the header must be created before any list callback arrives.
     */
    public TextView tipView;
    /**
     * Whose favorites are listed; null or empty means the logged-in user's own list.
     */
    public String userId;

    @Override
    @Nullable
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new FavorStrategyListProvider(this);
    }

    /**
     * Holds the activity through a SoftReference, so once the reference has been cleared each
     * factory method falls back to the base class's view.
     */
    public static class FavorStrategyListProvider extends BaseListEmptyProvider<StrategyInfo> {
        public final SoftReference<FavorStrategyActivity> activityRef;

        public FavorStrategyListProvider(FavorStrategyActivity activity) {
            super(activity.recyclerView, activity.listView);
            // 查看自己的收藏时，空提示引导去找游戏攻略
            boolean showBtn = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserId(), activity.userId));
            // Example: logged in as user A with userId empty or equal to A gives the text that
            // points to strategies; viewing user B, or not logged in, gives the neutral "TA" text.
            setEmptyText(showBtn ? "没有收藏的攻略，去找找游戏攻略吧>>" : "TA没有收藏过攻略哦");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            FavorStrategyActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            View headerView = LayoutInflater.from(activity).inflate(R.layout.app_view_header_simple_text,
                    activity.recyclerView, false);
            // Gives the activity the header's text view, which showTip fills later.
            activity.tipView = headerView.findViewById(R.id.tv_content);
            return headerView;
        }

        @Override
        public View createEmptyView() {
            FavorStrategyActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }
            // Repeats the constructor's own-list test, so the empty view gets a click listener
            // only when viewers look at their own favorites; otherwise it is passed null.
            boolean showBtn = UserManager.isLoggedIn() && (TextUtils.isEmpty(activity.userId) || TextUtils.equals(UserManager.getUserId(), activity.userId));
            return ScrollHelper.Builder.newBuilder(1)
                    .setRecyclerView(activity.recyclerView)
                    .setText(getEmptyText())
                    .setClickListener(!showBtn ? null : new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            AppNavigator.openMainTab(1);
                        }
                    })
                    .build();
        }
    }

    @Override
    public ListPresenter<StrategyInfo> createPresenter() {
        ListPresenter<StrategyInfo> presenter = new ListPresenter<>(this, StrategyInfo.class, 13106, false);
        // Only a non-empty id is sent as "ouserid"; with none, the request carries no owner
        // parameter.
        if (!TextUtils.isEmpty(userId)) {
            presenter.addParam("ouserid", userId);
        }
        return presenter;
    }

    @Override
    public void onRefreshSuccess(PageResult<StrategyInfo> data, boolean hasMore) {
        super.onRefreshSuccess(data, hasMore);
        // Refresh and load-more both apply the latest page's tip, so a page without tip text hides
        // it.
        showTip(data);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<StrategyInfo> data, boolean hasMore) {
        super.onLoadMoreSuccess(data, hasMore);
        showTip(data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("攻略收藏");
    }

    @Override
    public void onItemClick(int position, StrategyInfo eventData) {
        // A null item is ignored rather than opening a detail screen.
        if (eventData != null) {
            AppNavigator.openStrategyDetail(eventData.getStrategyId());
        }
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        // createPresenter and createHeaderFooterProvider both read userId, so it must be read
        // before either runs.
        userId = getIntent().getStringExtra("INTENT_KEY_USER_ID");
    }

    public final void showTip(PageResult<StrategyInfo> data) {
        // With null data or empty tip text the view is set to GONE; otherwise the tip is parsed as
        // HTML, so markup in it is rendered.
        if (data != null && !TextUtils.isEmpty(data.getTipText())) {
            tipView.setVisibility(View.VISIBLE);
            tipView.setText(Html.fromHtml(data.getTipText()));
        } else {
            tipView.setVisibility(View.GONE);
        }
    }
}
