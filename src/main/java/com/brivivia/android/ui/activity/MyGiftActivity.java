package com.brivivia.android.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import listing.ListPresenter;

/**
 * 我的礼包: the games the user claimed gifts of, newest first, each with those gifts and their
 * codes to copy (api 11690).
 */
public class MyGiftActivity extends BaseListActivity<ListPresenter<AppInfo>, AppInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的礼包");
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        return new ListPresenter<>(this, AppInfo.class, 11690, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        AppGiftListAdapter adapter = new AppGiftListAdapter();
        adapter.setPageSource("我的礼包");
        return adapter;
    }
}
