/*
 * Lists StrategyInfo items loaded by Mock1Presenter and shown by Mock1ListAdapter. Tapping a row
 * opens that strategy's detail page through AppNavigator.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.ui.adapter.Mock1ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.AppNavigator;

import presenter.Mock1Presenter;

public class Mock1Fragment extends BaseListFragment<Mock1Presenter, StrategyInfo>
        implements Mock1Presenter.Mock1View {

    @Override
    public Mock1Presenter createPresenter() {
        return new Mock1Presenter(this);
    }

    @Override
    public Mock1ListAdapter createAdapter() {
        return new Mock1ListAdapter();
    }

    @Override
    public void onItemClick(int position, StrategyInfo data) {
        // Reads the strategy id from the tapped item with no null check on data.
        AppNavigator.openStrategyDetail(data.getStrategyId());
    }
}
