/*
 * Shows a list of strategy entries loaded by a generic list presenter. A tap opens the detail page
 * for that entry's id, and an exposure event is recorded whenever the fragment becomes visible to
 * the user.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.StrategyListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.AppNavigator;

import tracking.ActionTracker;

import listing.ListPresenter;

public class StrategyListFragment extends BaseListFragment<ListPresenter<StrategyInfo>, StrategyInfo> {

    public static StrategyListFragment newInstance() {
        StrategyListFragment fragment = new StrategyListFragment();
        return fragment;
    }

    @Override
    public ListPresenter<StrategyInfo> createPresenter() {
        // The presenter parses rows into StrategyInfo; the 10901 and false arguments are passed
        // through unchanged.
        return new ListPresenter<StrategyInfo>(this, StrategyInfo.class, 10901, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<StrategyInfo, ?> createAdapter() {
        return new StrategyListAdapter();
    }

    @Override
    public void onItemClick(int position, StrategyInfo bean) {
        // 进入攻略详情
        AppNavigator.openStrategyDetail(bean.getStrategyId());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 曝光埋点
        if (isVisibleToUser) {
            // Fires each time the hint turns true, so returning to this page records the event
            // again.
            ActionTracker.trackAction("OPEN_STRATEGY_LIST");
        }
    }
}
