/*
 * Lists the games of the class given in its arguments through a ListPresenter that starts with hot
 * sorting. The sort view and pull-to-refresh both reload it, and the refresh spinner stops after a
 * refresh succeeds or any load fails.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;
import listing.ListPresenter;
import paging.PageResult;

/**
 * The games of one class (api 10235), hottest or newest first as chosen beside the list; pulling
 * the list down loads it again.
 */
public class ClassGameListFragment extends BaseListFragment<ListPresenter<AppInfo>, AppInfo> {

    public SortTypeListVView mViewSortType;
    public SwipeRefreshLayout mLayoutRefresh;
    public int classId;

    public static ClassGameListFragment newInstance(int classId, String title, String source) {
        ClassGameListFragment fragment = new ClassGameListFragment();
        // The class id travels in the argument bundle so readArguments can restore it when the
        // fragment is recreated.
        fragment.initArguments(title, source).putInt("key_class_id", classId);
        return fragment;
    }

    @Override
    public void readArguments() {
        // Bundle.getInt yields 0 when the key is missing. createPresenter reads classId, so this
        // must run before it.
        classId = getArguments().getInt("key_class_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_class_game_list;
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        ListPresenter<AppInfo> listPresenter = new ListPresenter<>(this, AppInfo.class, 10235, false);
        listPresenter.addParam("class_id", classId);
        // A later sort choice replaces this parameter and reloads.
        listPresenter.addParam("sort", SortTypeListVView.SORT_HOT);
        return listPresenter;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppRebateAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        AppNavigator.openGameDetail(item.getAppId(), item.getAppName(), getPageSource());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewSortType.setOnSortTypeChangedListener(sortType -> {
            // Changing the parameter alone would not refetch; reload starts the list over in the
            // new order.
            presenter.addParam("sort", sortType);
            reload();
        });
        mLayoutRefresh.setOnRefreshListener(this::reload);
    }

    @Override
    public void onRefreshSuccess(PageResult<AppInfo> result, boolean hasMore) {
        super.onRefreshSuccess(result, hasMore);
        // Stops the spinner whether the reload came from a pull or from a sort change.
        mLayoutRefresh.setRefreshing(false);
    }

    @Override
    public void onLoadError(String message) {
        super.onLoadError(message);
        // Also stops it on failure, so a failed pull does not leave the spinner turning.
        mLayoutRefresh.setRefreshing(false);
    }
}
