/*
 * Shows a paged list of new games. Image loading pauses while the user drags the list and resumes
 * when scrolling stops, after each successful load, and when the fragment's visibility changes.
 * onViewCreated creates the ImageLoadHelper and attaches the scroll listener; onDestroyView
 * detaches the listener and releases the helper, so every image call in between checks for a null
 * helper. Each refresh or load-more also hands the page's server timestamp to the adapter, and
 * start/stopAutoScroll forward to the adapter's carousel. The title bar is shown with a fixed
 * title only when the host is MainActivity.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.NewUiGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.AppNavigator;

import helper.ImageLoadHelper;

import paging.PageResult;

import presenter.ListPresenter;

import tracking.ActionTracker;

public class NewGameFirstFragment extends BaseListFragment<ListPresenter, AppInfo> implements ListPresenter.ListView, ImageLoadHelper.Callback {

    public static NewGameFirstFragment newInstance(String title, String source) {
        NewGameFirstFragment fragment = new NewGameFirstFragment();
        fragment.initArguments(title, source);
        return fragment;
    }
    @BindView(R.id.layout_title_bar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;
    /**
     * Null before onViewCreated and after onDestroyView; pause and resume do nothing then.
     */
    public ImageLoadHelper imageLoader;
    /**
     * Kept from createAdapter so the auto-scroll calls can reach the adapter directly.
     */
    public NewUiGameListAdapter gameAdapter;


    /**
     * A single listener instance is held in a field so the same object can be removed in
     * onDestroyView.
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
                // SETTLING falls through to default, so after a fling loading stays paused until
                // the list comes to rest (IDLE).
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
    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_title_common_list;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        // Assigns the field and returns the same object, so the base class and gameAdapter share
        // one adapter.
        return gameAdapter = new NewUiGameListAdapter(recyclerView);
    }

    @Override
    public ListPresenter createPresenter() {
        return new ListPresenter(this);
    }

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        // A timestamp of zero or less is not passed on, so the adapter keeps whatever server time
        // it had before.
        if (result != null && result.getTimestamp() > 0) {
            if (this.adapter != null && this.adapter instanceof NewUiGameListAdapter)
                ((NewUiGameListAdapter) this.adapter).setServerTime(result.getTimestamp());
        }
        // Resumes loading in case a drag left it paused while the new rows arrived.
        resumeImageLoading();
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        if (result != null && result.getTimestamp() > 0) {
            if (this.adapter != null && this.adapter instanceof NewUiGameListAdapter)
                ((NewUiGameListAdapter) this.adapter).setServerTime(result.getTimestamp());
        }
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
            ActionTracker.onEvent("ACTION_CLICK_NEW_GAME_FIRST_ITEM", data.getAppId());
        }
    }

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
        // Exceptions from the adapter's carousel are printed and swallowed, so they never reach
        // the caller.
        try {
            if (gameAdapter != null) {
                gameAdapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭轮播
    @Override
    public void stopAutoScroll() {
        try {
            if (gameAdapter != null) {
                gameAdapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the exact listener added in onViewCreated keeps a recreated view from
        // collecting duplicate listeners.
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (imageLoader != null) {
            imageLoader.release();
            // Cleared so that later pause and resume calls become no-ops instead of using a
            // released helper.
            imageLoader = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);
        // Created per view so that it pairs with the release in onDestroyView; a recreated view
        // gets a fresh helper.
        imageLoader = new ImageLoadHelper(this, NewGameFirstFragment.class.getSimpleName());
        recyclerView.addOnScrollListener(scrollListener);
        // Inside MainActivity the title bar is shown without a back button and with a fixed title;
        // any other host hides the whole bar.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("新游");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }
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
