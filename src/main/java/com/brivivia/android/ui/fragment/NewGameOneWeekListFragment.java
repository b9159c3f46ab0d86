/*
 * Shows the one-week new-games list, loaded by a generic ListPresenter for AppInfo rows. An
 * ImageLoadHelper created in onViewCreated is paused while the list is dragged and resumed when
 * scrolling stops, after each successful load, and on visibility changes. onDestroyView releases
 * it together with the scroll listener. Carousel calls go to the adapter kept in weekAdapter, and
 * row taps open the game detail and log a click event.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.NewUiGameOnewWeekListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;

import helper.ImageLoadHelper;

import paging.PageResult;

import listing.ListPresenter;

import tracking.ActionTracker;

/**
 * 一周上新
 */
public class NewGameOneWeekListFragment extends BaseListFragment<ListPresenter<AppInfo>, AppInfo> implements ImageLoadHelper.Callback {

    public static NewGameOneWeekListFragment newInstance(String title, String source) {
        NewGameOneWeekListFragment fragment = new NewGameOneWeekListFragment();
        fragment.initArguments(title, source);
        return fragment;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Assigns the field and returns the same object, so the base class and weekAdapter share
        // one adapter.
        return weekAdapter = new NewUiGameOnewWeekListAdapter(recyclerView);
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        // The row class, a fixed numeric code and a false flag are passed to ListPresenter
        // unchanged; what they select is decided inside the presenter.
        return new ListPresenter<>(this, AppInfo.class,
                10217, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only defers to the base class; no loading is triggered here.
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        // Resumes loading in case a drag left it paused while the rows arrived.
        resumeImageLoading();
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        resumeImageLoading();
    }

    @Override
    public void onLoadMoreCompleted() {

    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        if (data != null) {
            AppNavigator.openGameDetail(data.getAppId(), data.getAppName(),getPageSource());
            // The click event is logged with the app id after navigation has been started.
            ActionTracker.onEvent("ACTION_CLICK_NEW_GAME_WEEK_ITEM", data.getAppId());
        }
    }

    /**
     * Null before onViewCreated and after onDestroyView; pause and resume check for that.
     */
    public ImageLoadHelper imageLoader;
    public NewUiGameOnewWeekListAdapter weekAdapter;


    /**
     * Held in a field so that this exact object can be removed in onDestroyView.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                // SETTLING falls through to default, so loading stays paused through a fling until
                // the list is IDLE.
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    pauseImageLoading();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    resumeImageLoading();
                    break;
                default:
                    break;
            }
        }
    };

    public void resumeImageLoading() {
        if (imageLoader == null) {
            return;
        }
        imageLoader.resume();
    }

    public void pauseImageLoading() {
        if (imageLoader == null) {
            return;
        }
        imageLoader.pause();
    }

    //启动轮播
    @Override
    public void startAutoScroll() {
        // Exceptions from the adapter's carousel are printed and swallowed rather than passed to
        // the caller.
        try {
            if (weekAdapter != null) {
                weekAdapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭轮播
    @Override
    public void stopAutoScroll() {
        try {
            if (weekAdapter != null) {
                weekAdapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the same listener instance keeps a recreated view from stacking listeners.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (imageLoader != null) {
            imageLoader.release();
            // Cleared so that later pause and resume calls do nothing after the release.
            imageLoader = null;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        // A new helper is made for each view and tagged with this class's simple name.
        imageLoader = new ImageLoadHelper(this, NewGameOneWeekListFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onPauseFragment() {
        super.onPauseFragment();
        // Stops image work while the fragment is paused.
        pauseImageLoading();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, boolean isRefreshed) {
        super.onVisibilityChanged(isVisible, isRefreshed);
        resumeImageLoading();
    }

    @Override
    public void onEmptyStateCleared() {
    }
}
