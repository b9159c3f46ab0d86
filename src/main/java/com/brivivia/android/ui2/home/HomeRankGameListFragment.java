/*
 * Shows one ranking category's games as a paged list, with the category id, type and title passed
 * in through newInstance arguments and read back in readArguments. The presenter sends the id and
 * type as request parameters, and a tap opens the game detail and records a ranking click with the
 * title and position. Scroll state changes are broadcast on the event bus: a start event when the
 * list stops and a stop event when the user begins dragging. A white list-end footer shows a fixed
 * closing text.
 */
package com.brivivia.android.ui2.home;

import android.graphics.Color;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.ui2.home.adapter.HomeSmallGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;

import stats.StatsTracker;

import bus.EventBus;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;

public class HomeRankGameListFragment extends BaseListFragment<ListPresenter<AppInfo>, AppInfo> {

    public int classId;
    public int classType;
    public String classTitle;
    public HomeSmallGameListAdapter adapter;

    public static HomeRankGameListFragment newInstance(int id, int type, String title, String pageName) {
        HomeRankGameListFragment fragment = new HomeRankGameListFragment();
        // The base helper builds the bundle from title and page name; the title is also stored
        // under its own key for readArguments.
        Bundle args = fragment.initArguments(title, pageName);
        args.putInt("classId", id);
        args.putInt("classType", type);
        args.putString("classTitle", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void readArguments() {
        // With no arguments the fields keep their defaults: 0 for id and type, null for title.
        if (getArguments() != null) {
            classId = getArguments().getInt("classId");
            classType = getArguments().getInt("classType");
            classTitle = getArguments().getString("classTitle");
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with onViewCreated so a destroyed view does not keep the listener, and a
        // recreated view gets it added once.
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // White background matches the footer colour set in ListEndHintProvider.
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        // The request uses classId and classType as read from arguments; if they were never set,
        // both are sent as 0.
        ListPresenter<AppInfo> mListPresenter = new ListPresenter<>(this, AppInfo.class, 10243, false);
        ArrayMap<String, Object> params = new ArrayMap<>();
        mListPresenter.setRequestParams(params);
        params.put("id", classId);
        params.put("type", classType);
        return mListPresenter;
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new ListEndHintProvider(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        adapter = new HomeSmallGameListAdapter(false, recyclerView, true, false);
        return adapter;
    }

    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        if (appInfo == null) {
            return;
        }

        AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());

        // Recorded after navigation, with the page name, the category title and the clicked
        // position.
        StatsTracker.trackRankGameClick(getPageName(), classTitle, position);
    }

    /**
     * Both text-scroll methods do nothing until createAdapter has set the adapter.
     */
    public void startScrollText() {
        if (adapter != null) {
            adapter.resumeScroll();
        }
    }

    public void stopScrollText() {
        if (adapter != null) {
            adapter.pauseScroll();
        }
    }

    //滚动监听
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Only idle and dragging post; settling posts nothing, so listeners stay in the
            // stopped state through a fling until the list is idle again.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_START");
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    EventBus.post("BUS_HOME_RANK_GAME_SCROLL_STOP");
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };

    /**
     * Unlike the activity's provider, it keeps no reference to the fragment; it only sets the base
     * footer's background and no-more text once, in the constructor.
     */
    public static class ListEndHintProvider extends BaseListEmptyProvider<AppInfo> {

        public ListEndHintProvider(HomeRankGameListFragment fragment) {
            super(fragment.recyclerView, fragment.listView);
            setNoMoreBackgroundColor(Color.WHITE);
            setNoMoreText("本APP是有底线的");
        }
    }
}
