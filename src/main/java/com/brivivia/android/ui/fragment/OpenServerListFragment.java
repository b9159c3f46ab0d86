/*
 * Shows a list of game server openings for one server type, loaded through AppSearchPresenter.
 * newInstance adds the type to the argument bundle, readArguments reads it back into serverType,
 * and createPresenter maps it to a search mode, so the arguments must be read before the presenter
 * is built. The list loads when the tab becomes visible: setUserVisibleHint calls reload until a
 * refresh or load-more has succeeded and set dataLoaded. The title bar shows a fixed title only
 * inside MainActivity.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.adapter.GameServerListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;

import app.core.AppNavigator;

import paging.PageResult;

import listing.BaseListEmptyProvider;

import presenter.AppSearchPresenter;

/**
 * 开服列表
 */
public class OpenServerListFragment extends BaseListFragment<AppSearchPresenter, AppInfo> {

    /**
     * Read from the "key_server_type" argument; a missing key reads as 0.
     */
    public int serverType = 0;
    /**
     * Set by a successful refresh or load-more and never cleared in this class, so later
     * visibility changes do not reload.
     */
    public boolean dataLoaded = false;
    /**
     * Kept from createPresenter so the fragment holds its own reference to the presenter.
     */
    public AppSearchPresenter presenter;
    public GameServerListAdapter serverAdapter;

    public static OpenServerListFragment newInstance(int serverType, String title, String source) {
        OpenServerListFragment fragment = new OpenServerListFragment();
        Bundle bundle = fragment.initArguments(title, source);
        // Added to the bundle returned by initArguments, so the title, source and server type
        // travel together.
        bundle.putInt("key_server_type", serverType);
        fragment.setArguments(bundle);
        return fragment;
    }
    @BindView(R.id.layout_title_bar)
    public RelativeLayout mLayoutTitleBar;
    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;
    @BindView(R.id.tv_titlebar_name)
    public TextView mTvTitlebarName;

    @Override
    public void onLoadMoreSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onLoadMoreSuccess(result, hasMore);
        dataLoaded = true;
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        dataLoaded = true;
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        BaseListEmptyProvider<AppInfo> holder = new BaseListEmptyProvider<>(recyclerView, listView);
        // The empty provider starts with the fragment's current visibility hint rather than
        // assuming it is visible.
        holder.setVisibleToUser(getUserVisibleHint());
        return holder;
    }

    @Override
    public AppSearchPresenter createPresenter() {
        int searchMode;
        // Types 0 and 1 map to modes 0 and 1; any other type, such as 5 or -1, maps to mode 2.
        switch (serverType) {
            case 0:
                searchMode = 0;
                break;
            case 1:
                searchMode = 1;
                break;
            default:
                searchMode = 2;
                break;
        }
        return presenter = new AppSearchPresenter(this, searchMode);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return serverAdapter = new GameServerListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo data) {
        // Opens the game detail with the row's id and name plus the fragment's page source.
        AppNavigator.openGameDetail(data.getAppId(), data.getAppName(),getPageSource());
    }

    public void scrollToTop() {
        // Does nothing while there is no list view.
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Inside MainActivity the bar shows a fixed title with no back button; any other host
        // hides the bar entirely.
        if (getActivity() instanceof MainActivity) {
            mLayoutTitleBar.setVisibility(View.VISIBLE);
            mIvBack.setVisibility(View.GONE);
            mTvTitlebarName.setVisibility(View.VISIBLE);
            mTvTitlebarName.setText("开服");
        } else {
            mLayoutTitleBar.setVisibility(View.GONE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Lazy load: the list is loaded the first time the tab becomes visible, once
            // the list view exists and nothing has loaded yet.
            if (recyclerView != null && !dataLoaded) {
                reload();
            }
        }
    }

    @Override
    public int getLayoutId() {
        // The title-bar views bound above come from this layout.
        return R.layout.app_fragment_title_common_list;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        // A missing key gives 0, which createPresenter turns into search mode 0.
        serverType = bundle.getInt("key_server_type");
    }
}
