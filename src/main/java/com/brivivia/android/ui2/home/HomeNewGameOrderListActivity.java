/*
 * Shows a paged list of games with an OrderPresenter feeding the list and reporting reservation
 * results back through its callback, so the adapter can flip each row's reserved state. A
 * Preloader tied to this activity is paused while the user drags and resumed when scrolling stops
 * or a refresh or load-more page arrives. onPause also pauses it, along with video playback.
 * onDestroy releases and clears the preloader, and the pause and resume helpers check for null, so
 * scroll events or page results arriving before creation or after destruction do nothing. A custom
 * list-end footer adds a centered hint row.
 */
package com.brivivia.android.ui2.home;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityHomeNewGameOrderListBinding;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.android.ui2.home.adapter.HomeNewGameOrderListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import com.brivivia.framework.base.BaseApplication;

import app.core.AppNavigator;

import preload.Preloader;

import presenter.OrderPresenter;

import display.ViewUtils;

import java.lang.ref.SoftReference;

import listing.BaseListEmptyProvider;

import paging.PageResult;

public class HomeNewGameOrderListActivity extends BaseListActivity<OrderPresenter, AppInfo> implements OrderPresenter.Callback, Preloader.Listener {

    public AppActivityHomeNewGameOrderListBinding binding;

    public HomeNewGameOrderListAdapter adapter;

    public Preloader preloader;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preloader is keyed by this class's simple name; before this line and after onDestroy
        // the field is null, which the four helpers below treat as a no-op.
        preloader = new Preloader(this, HomeNewGameOrderListActivity.class.getSimpleName());
        setPageTitle("新游预约");
        setViewClickListener(R.id.iv_title_search, this::onSearchClick);
        // The anonymous listener holds a reference to this activity, so onDestroy removes it
        // again.
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        if (preloader != null) {
            preloader.release();
        }
        // Cleared after release so any later scroll or page callback hits the null checks instead
        // of reaching a released preloader.
        preloader = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops playing videos and background preloading until the next idle
        // scroll state or page result calls resumeLoading.
        pauseVideo();
        pauseLoading();
    }


    @Override
    public void onOrderCancelled(String appId) {
        // Marks the item with that app id as no longer reserved.
        adapter.updateOrderState(appId, false);
    }


    @Override
    public void onOrderSucceeded(String appId) {
        // Sets the row for this app id to the reserved state, the mirror of onOrderCancelled with
        // true.
        adapter.updateOrderState(appId, true);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Resumes preloading after the base class has applied the new first page, even if a drag
        // had paused it.
        resumeLoading();
    }


    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        // Same as after a refresh: the appended page is applied first, then preloading resumes.
        resumeLoading();
    }

    private void onSearchClick(View view) {
        AppNavigator.openSearch(getPageSource());
    }

    @Override
    public View createContentView() {
        binding = AppActivityHomeNewGameOrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    //滚动监听
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Idle resumes through both the idle-specific and the general entry points, and
            // dragging pauses through both; settling (a fling after the finger lifts) changes
            // nothing, so a pause started by dragging lasts until the list comes to rest.
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    resumeLoadingOnIdle();
                    resumeLoading();
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    pauseLoadingOnDrag();
                    pauseLoading();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    break;
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };


    /**
     * The four helpers only forward to the preloader and return early while it is null.
     */
    public void resumeLoading() {
        if (preloader == null) return;
        preloader.resume();
    }

    public void resumeLoadingOnIdle() {
        if (preloader == null) return;
        preloader.resumeOnIdle();
    }

    public void pauseLoading() {
        if (preloader == null) return;
        preloader.pause();
    }

    public void pauseLoadingOnDrag() {
        if (preloader == null) return;
        preloader.pauseOnDrag();
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    @Override
    public @Nullable BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        adapter = new HomeNewGameOrderListAdapter(recyclerView);
        return adapter;
    }

    @Override
    public void resumeVideo() {
        // Adapter failures are caught and printed so a playback error cannot crash the activity; a
        // null adapter (createAdapter not yet run) is skipped.
        try {
            if (adapter != null) {
                adapter.resumeVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopScrollText() {
        // Text scrolling follows the same pattern: forward to the adapter if present, then catch
        // and print any exception.
        try {
            if (adapter != null) {
                adapter.stopScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startScrollText() {
        try {
            if (adapter != null) {
                adapter.startScroll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new EmptyViewProvider(this);
    }

    @Override
    public void pauseVideo() {
        // Without an adapter there is no per-row control, so every VideoPlayerView is paused
        // through the static pauseAll instead.
        try {
            if (adapter != null) {
                adapter.pauseVideo();
            } else {
                VideoPlayerView.pauseAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onItemClick(int position, AppInfo appInfo) {
        // Null rows are ignored; otherwise the app id, name and this page's source are passed to
        // the game detail screen.
        if (appInfo == null) {
            return;
        }

        AppNavigator.openGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
    }

    /**
     * Static nested class, so it holds the activity only through a SoftReference and does not keep
     * it alive on its own.
     */
    public static class EmptyViewProvider extends BaseListEmptyProvider<AppInfo> {

        public final SoftReference<HomeNewGameOrderListActivity> activityRef;

        public EmptyViewProvider(HomeNewGameOrderListActivity activity) {
            // recyclerView and listView are read from the activity once, at construction.
            super(activity.recyclerView, activity.listView);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createNoMoreView() {

            HomeNewGameOrderListActivity activity = activityRef.get();
            // If the activity has been collected, the base class's default end view is used
            // instead of the hint.
            if (activity == null) return super.createNoMoreView();

            TextView ppxNoDataWarnHintView = new TextView(getContext());
            ppxNoDataWarnHintView.setText("根据上线时间先后排序");
            ppxNoDataWarnHintView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            // Colours come from the application context's resources rather than the activity's.
            ppxNoDataWarnHintView.setTextColor(BaseApplication.getAppContext().getResources().getColor(R.color.ppx_text_hint));
            ppxNoDataWarnHintView.setBackgroundColor(BaseApplication.getAppContext().getResources().getColor(R.color.ppx_view_bg_f9));
            ppxNoDataWarnHintView.setGravity(Gravity.CENTER);
            // 16 dp of vertical padding on each side; width matches the parent and height wraps
            // the 12 dp text.
            ppxNoDataWarnHintView.setPadding(0, ViewUtils.dpToPx(16f), 0, ViewUtils.dpToPx(16f));
            ppxNoDataWarnHintView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            return ppxNoDataWarnHintView;
        }
    }
}
