/*
 * Shows a paged list of market trade records under a header that starts hidden. The header/footer
 * provider inflates the header, stores it in headerView and sets it to GONE. Refresh and load-more
 * callbacks make it visible as soon as a page arrives with at least one item, and nothing here
 * hides it again. Item taps do nothing.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.FleaMarketRecordListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.BaseListEmptyProvider;
import listing.ListPresenter;

import paging.PageResult;

import java.lang.ref.SoftReference;

/**
 * 交易记录
 */
public class FleaBuyRecordListActivity extends BaseListActivity<ListPresenter<GoodsInfo>, GoodsInfo> {

    /**
     * Assigned in createHeaderView; the list callbacks use it unchecked, so the header must exist
     * before they run.
     */
    public View headerView;

    @Override
    @Nullable
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        return new FleaMarketRecordListAdapter(1);
    }

    @Override
    public ListPresenter<GoodsInfo> createPresenter() {
        return new ListPresenter<GoodsInfo>(this, GoodsInfo.class, 12116, false);
    }

    @Override
    public ListHelper.HeaderFooterFactory createHeaderFooterProvider() {
        return new FleaRecordListProvider(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<GoodsInfo> data, boolean hasMore) {
        super.onRefreshSuccess(data, hasMore);
        // Example: an empty first page keeps the header hidden, a page of 3 items shows it, and a
        // later empty load-more leaves it visible.
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<GoodsInfo> data, boolean hasMore) {
        super.onLoadMoreSuccess(data, hasMore);
        if (data != null && data.getList() != null && data.getList().size() > 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(int position, GoodsInfo eventData) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("交易记录");
    }

    public static class FleaRecordListProvider extends BaseListEmptyProvider<GoodsInfo> {
        /**
         * A SoftReference to the activity; once cleared, createHeaderView returns the base class's
         * header instead.
         */
        public final SoftReference<FleaBuyRecordListActivity> activityRef;

        public FleaRecordListProvider(FleaBuyRecordListActivity activity) {
            super(activity.recyclerView, activity.listView);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            FleaBuyRecordListActivity activity = activityRef.get();
            if (activity == null) {
                return super.createHeaderView();
            }
            activity.headerView = LayoutInflater.from(activity)
                    .inflate(R.layout.app_view_header_flea_record, activity.recyclerView, false);
            // Starts hidden so an empty list shows no header.
            activity.headerView.setVisibility(View.GONE);
            return activity.headerView;
        }
    }
}
