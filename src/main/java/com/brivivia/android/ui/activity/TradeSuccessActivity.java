/*
 * Sets up a list page of GoodsInfo rows. The base list activity takes its presenter from
 * createPresenter and its row adapter from createAdapter, and onCreate only adds the page title
 * after the base setup has run.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import listing.ListPresenter;

/**
 * The market's closed trades, newest first (api 12117).
 */
public class TradeSuccessActivity extends BaseListActivity<ListPresenter<GoodsInfo>, GoodsInfo> {

    @Override
    public ListPresenter<GoodsInfo> createPresenter() {
        // The item class and request code go to the shared list presenter; this page adds no
        // request params of its own.
        return new ListPresenter<>(this, GoodsInfo.class, 12117, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("成交动态");
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<GoodsInfo, ?> createAdapter() {
        // Rows are drawn by the shared market adapter, with no per-page state passed in.
        return new MarketListAdapter();
    }
}
