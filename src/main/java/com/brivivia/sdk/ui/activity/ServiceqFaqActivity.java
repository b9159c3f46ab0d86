/*
 * Lists customer service's frequently asked questions. A ListPresenter loads FaqInfo pages through
 * request 21303, and FaqListAdapter shows each question together with its answer.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.FaqInfo;
import com.brivivia.sdk.ui.adapter.FaqListAdapter;

import listing.ListPresenter;

/**
 * The frequently asked questions of customer service, with their answers.
 */
public class ServiceqFaqActivity extends BaseListActivity<ListPresenter<FaqInfo>, FaqInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("常见问题");
    }

    @Override
    public ListPresenter<FaqInfo> createPresenter() {
        // The rebate guide uses the same request 21303 but narrows it with type=rebate; this page
        // sends no type.
        return new ListPresenter<>(this, FaqInfo.class, 21303, true);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<FaqInfo, ?> createAdapter() {
        return new FaqListAdapter();
    }

    @Override
    public void onItemClick(int position, FaqInfo item) {
    }
}
