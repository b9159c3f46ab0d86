/*
 * Shows paged goods for a flea-market screen and hands the list's events to the FleaMarketActivity
 * that hosts it. Load-more success asks the host to refresh its data. Showing the list stops the
 * host's refresh indicator. A refresh asks the host to reload its header and rules. Class and
 * price-range lists from the presenter are passed to the host as well. Each hand-off first checks
 * that the fragment is alive and that the host is a FleaMarketActivity, so under any other host
 * these calls add nothing. An empty result shows a fixed-height tip view inside the list.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.android.ui.activity.FleaMarketActivity;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.base.list.ListHelper;

import app.core.AppNavigator;

import utils.ActivityUtils;

import display.ViewUtils;

import java.lang.ref.SoftReference;
import java.util.List;

import listing.BaseListEmptyProvider;

import paging.PageResult;

import widget.ScrollHelper;

import presenters.FleaMarketPresenter;

public class FleaMarketListFragment extends BaseListFragment<FleaMarketPresenter, GoodsInfo> implements FleaMarketPresenter.FleaMarketView {
    /**
     * Only title and source are stored, through the base class's initArguments.
     */
    public static FleaMarketListFragment newInstance(String title, String source) {
        FleaMarketListFragment pageFragment = new FleaMarketListFragment();
        pageFragment.initArguments(title, source);
        return pageFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host's sticky navigation layout is told to treat this recyclerView as its nested
        // scrolling child, so header and list scroll together.
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        // The host's sticky header follows this list once it exists.
        if (getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).binding.stickyNavLayout.setSpecifyNestedScrollingChildView(recyclerView);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GoodsInfo> result, boolean hasMorePage) {
        super.onLoadMoreSuccess(result, hasMorePage);
        // The liveness check skips the hand-off once the fragment is no longer alive; the
        // instanceof test also fails when getActivity() returns null.
        if (ActivityUtils.isAlive(this)) {
            if (getActivity() instanceof FleaMarketActivity)
                ((FleaMarketActivity) getActivity()).onRefreshData();
        }
    }

    /**
     * The layout from getLayoutId has no refresh container of its own, so the refresh state lives
     * in the host and is stopped here.
     */
    @Override
    public void onListShown() {
        super.onListShown();
        if (ActivityUtils.isAlive(this)) {
            if (getActivity() instanceof FleaMarketActivity)
                ((FleaMarketActivity) getActivity()).stopRefreshing();
        }
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> result, boolean hasMorePage) {
        super.onRefreshSuccess(result, hasMorePage);
        if (ActivityUtils.isAlive(this)) {
            if (getActivity() instanceof FleaMarketActivity)
                ((FleaMarketActivity) getActivity()).loadHeaderAndRule();
        }
    }

    /**
     * The presenter's class list goes straight to the host; this fragment keeps no copy.
     */
    @Override
    public void onClassListLoaded(List<ClassInfo> classList) {
        if (ActivityUtils.isAlive(this)) {
            if (getActivity() instanceof FleaMarketActivity)
                ((FleaMarketActivity) getActivity()).onClassInfoLoaded(classList);
        }
    }

    @Override
    public void onPriceListLoaded(List<PriceRangeInfo> priceList) {
        // the filter's price ranges, which the page's filter dialog offers
        if (ActivityUtils.isAlive(this) && getActivity() instanceof FleaMarketActivity) {
            ((FleaMarketActivity) getActivity()).priceRanges = priceList;
        }
    }

    /**
     * Load errors get no handling beyond what the base class does.
     */
    @Override
    public void onLoadError(int errCode, String msg) {

    }

    @Override
    public int getLayoutId() {
        // The no-refresh list layout; pull-to-refresh is left to the host activity.
        return com.brivivia.android.R.layout.ppx_fragment_common_list_no_refresh;
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        FleaMarketListAdapter adapter = new FleaMarketListAdapter(0);
        adapter.setShowTag(true);
        return adapter;
    }

    @Override
    public FleaMarketPresenter createPresenter() {
        return new FleaMarketPresenter(this);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        // Supplies the empty view below in place of the base one.
        return new FleaMarketEmptyViewHelper(this);
    }

    public FleaMarketPresenter getPresenter() {
        return presenter;
    }

    /**
     * Opens the goods detail, with this page's name as the source.
     */
    @Override
    public void onItemClick(int position, GoodsInfo data) {
        AppNavigator.navigateToGoodsDetail(data.getGoodsId(), getPageName());
    }

    /**
     * Null until the base class has set recyclerView.
     */
    public RecyclerView findRecyclerView() {
        return recyclerView != null ? recyclerView : null;
    }

    /**
     * Holds the fragment only through a SoftReference; once it is cleared, the base empty view is
     * used instead.
     */
    public static class FleaMarketEmptyViewHelper extends BaseListEmptyProvider<GoodsInfo> {
        public final SoftReference<FleaMarketListFragment> fragmentRef;

        public FleaMarketEmptyViewHelper(FleaMarketListFragment fragment) {
            // Takes the fragment's recyclerView and listView as they are when the provider is
            // built.
            super(fragment.recyclerView, fragment.listView);
            setEmptyText("暂无角色出售");
            fragmentRef = new SoftReference<>(fragment);
        }

        @Override
        public View createEmptyView() {
            FleaMarketListFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return super.createEmptyView();
            }
            // The tip view is attached to the fragment's recyclerView, is 400dp tall and shows the
            // empty text set in the constructor.
            return ScrollHelper.Builder.newBuilder(1)
                    .setRecyclerView(fragment.recyclerView)
                    .setHeight(ViewUtils.dpToPx(400.0F))
                    .setTipText(getEmptyText())
                    .build();
        }
    }
}
