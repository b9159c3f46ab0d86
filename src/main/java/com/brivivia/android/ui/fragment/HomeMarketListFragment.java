/*
 * Lists market goods through MarketListPresenter and, when its parent is HomeMarketFragment, feeds
 * that parent after each step: filter options, the sort label after a refresh, and the spinner on
 * refresh and on error. Each call that touches the parent goes through parent(), which yields null
 * under any other host, so the list also works on its own.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.os.Bundle;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import java.util.List;

import app.core.AppNavigator;
import paging.PageResult;
import presenter.MarketListPresenter;

/**
 * The market tab's listings, under HomeMarketFragment's search, sort and filter bar, which it
 * keeps up to date after each load. A tapped listing opens its detail.
 */
public class HomeMarketListFragment extends BaseListFragment<MarketListPresenter, GoodsInfo>
        implements MarketListPresenter.MarketListView {

    public static HomeMarketListFragment newInstance() {
        return new HomeMarketListFragment();
    }

    @Override
    public MarketListPresenter createPresenter() {
        return new MarketListPresenter(this);
    }

    public MarketListPresenter getListPresenter() {
        return presenter;
    }

    /** The scrolling view the parent's sticky layout follows; null until the view exists. */
    public View getNestedScrollingChild() {
        return recyclerView;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new MarketListAdapter();
    }

    /**
     * Null when hosted by anything other than HomeMarketFragment; each caller checks it before
     * use.
     */
    private HomeMarketFragment parent() {
        return getParentFragment() instanceof HomeMarketFragment ? (HomeMarketFragment) getParentFragment() : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (parent() != null) {
            // Gives the parent's sticky nav layout this list as the scrolling child it follows.
            parent().stickyNavLayout.setSpecifyNestedScrollingChildView(recyclerView);
        }
    }

    /** Back to the top and load page 1 again, showing the parent's spinner meanwhile. */
    public void refreshList() {
        // Scrolls first, so the reloaded page 1 appears from its top.
        recyclerView.scrollToPosition(0);
        if (parent() != null) {
            parent().showRefreshing();
        }
        // The parent's spinner is turned off again in onLoadError; this class does not stop it
        // after a successful refresh.
        presenter.refresh();
    }

    @Override
    public void onFilterOptionsLoaded(List<ClassInfo> classes, List<PriceRangeInfo> priceRanges) {
        if (parent() != null) {
            // The presenter's class and price-range lists go straight to the parent's filter bar.
            parent().setClassList(classes);
            parent().setPriceRangeList(priceRanges);
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> result, boolean hasMore) {
        // super runs first, so the list shows the new page before the parent updates its sort
        // label.
        super.onRefreshSuccess(result, hasMore);
        if (parent() != null) {
            parent().updateSortLabel();
        }
    }

    @Override
    public void onLoadError(String message) {
        super.onLoadError(message);
        if (parent() != null) {
            parent().hideRefreshing();
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo item) {
        // The detail's source is the parent's page name inside the market tab, and this fragment's
        // own page source otherwise.
        AppNavigator.navigateToGoodsDetail(item.getGoodsId(), parent() != null ? parent().getPageName() : getPageSource());
    }

    @Override
    public void onDestroy() {
        // The presenter is released before super tears down the fragment.
        presenter.onDestroy();
        super.onDestroy();
    }
}
