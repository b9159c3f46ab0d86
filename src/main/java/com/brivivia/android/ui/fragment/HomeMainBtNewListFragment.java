/*
 * Shows the home screen's list of new games as a paged list driven by ListPresenter, with this
 * fragment as the presenter's view. The presenter delivers pages to onRefreshSuccess and
 * onLoadMoreSuccess. After the base class handles a page, each of these hands a positive server
 * timestamp to the adapter when it is a NewGameListAdapter. Tapping an item opens its game detail
 * page and logs an analytics event, and showing the fragment again after it was hidden reloads the
 * list. EmptyStateHolder builds the empty-state view, whose tap also reloads, and reaches the
 * fragment only through a soft reference.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;

import display.ViewUtils;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import widget.ScrollHelper;

import presenter.ListPresenter;

import tracking.ActionTracker;

import analytics.Analytics;

public class HomeMainBtNewListFragment extends BaseListFragment<ListPresenter, AppInfo> implements ListPresenter.ListView {

    public static HomeMainBtNewListFragment newInstance() {
        return new HomeMainBtNewListFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // The holder reads the fragment's recyclerView and listView fields in its constructor, so
        // it captures whatever they hold when this factory method is called.
        return new EmptyStateHolder(this);
    }

    @Nullable
    public RecyclerView getRecyclerViewOrNull() {
        if (recyclerView != null) {
            return recyclerView;
        }
        return null;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        NewGameListAdapter adapter = new NewGameListAdapter();
        // The shared adapter is switched to its new-game style before the base class receives it.
        adapter.setStyle(NewGameListAdapter.TYPE_NEW_GAME);
        return adapter;
    }

    /**
     * Goes straight to the presenter's refresh, while the hidden-change and empty-view paths use
     * the base class's reload.
     */
    public void refreshData() {
        presenter.refresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // A null item is ignored, so neither navigation nor the analytics event happens.
        if (item != null) {
            AppNavigator.openGameDetail(item.getAppId(), item.getAppName(), getPageName());

            // 首页-最新-内容点击
            HashMap<String, String> map = new HashMap<>();
            map.put("appID", item.getAppId());
            map.put("appName", item.getAppName());
            Analytics.logEventWithParams("NEW_ACTION_CLICK_HOMEMAIN_BTNEW_ITEM_GAMEDETAIL", map);
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // When a refresh leaves exactly one item, the list is scrolled back to position 0 after
        // 300 ms. With any other count the scroll position is left as it is.
        if (adapter.getDataSize() == 1) {
            if (recyclerView != null) {
                recyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The runnable reads the recyclerView field when it runs, not when it was
                        // posted.
                        recyclerView.scrollToPosition(0);
                    }
                }, 300);
            }
        }
        // A missing page or a timestamp of 0 or less leaves the adapter's previous server time in
        // place; the instanceof test also rejects a null adapter.
        if (pageResult != null && pageResult.getTimestamp() > 0) {
            if (adapter != null && adapter instanceof NewGameListAdapter) {
                ((NewGameListAdapter) adapter).setServerTime(pageResult.getTimestamp());
            }
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        // Each loaded page overwrites the server time, so the adapter holds the timestamp of the
        // most recent page.
        if (pageResult != null && pageResult.getTimestamp() > 0) {
            if (adapter != null && adapter instanceof NewGameListAdapter) {
                ((NewGameListAdapter) adapter).setServerTime(pageResult.getTimestamp());
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only becoming visible does anything here: the list reloads and an open event is counted,
        // while hiding adds nothing.
        if (!hidden) {
            reload();
            ActionTracker.onEvent("OPEN_NEW_GAME");
        }
    }

    public static class EmptyStateHolder extends BaseListEmptyProvider<AppInfo> {

        /**
         * The soft reference means the provider does not keep the fragment strongly reachable;
         * once the fragment is collected, taps on the empty view do nothing.
         */
        public final SoftReference<HomeMainBtNewListFragment> fragmentRef;

        public EmptyStateHolder(HomeMainBtNewListFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            // The top margin of 20 dp is converted to pixels for the current screen density.
            return ScrollHelper.Builder.newBuilder(2)
                    .setText(getEmptyText())
                    .setTopMargin(ViewUtils.dpToPx(20.0F))
                    .setClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            HomeMainBtNewListFragment fragment = fragmentRef.get();
                            // The fragment may already be collected, in which case the tap is
                            // dropped.
                            if (fragment == null) {
                                return;
                            }
                            fragment.reload();
                        }
                    })
                    .build();
        }
    }

}
