/*
 * Shows a paged list of servers loaded by a ListPresenter and keeps the adapter's timestamp and
 * app info in step with each page that arrives. onCreate seeds the adapter with the host app's id
 * and name, and any refresh or load-more page that carries app info JSON replaces it. When the
 * intent carries KEY_APP_ID, createPresenter adds that value as the appid request parameter.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;
import com.brivivia.sdk.ui.adapter.SdkOpenServerListAdapter;

import utils.ActivityUtils;

import appcontext.AppContextHelper;

import listing.ListPresenter;

import paging.PageResult;

public class SdkOpenServerActivity extends BaseListActivity<ListPresenter<ServerInfo>, ServerInfo> {
    @Override
    public void onRefreshSuccess(PageResult<ServerInfo> pageResult, boolean hasMore) {
        super.onRefreshSuccess(pageResult, hasMore);
        // Runs after the base class has handled the page. A null page, a missing adapter or an
        // adapter of another type leaves the list as the base class set it.
        if (pageResult == null || adapter == null || !(adapter instanceof SdkOpenServerListAdapter)) {
            return;
        }
        // A timestamp of zero or below keeps the adapter's earlier value, so a page reporting 0
        // does not overwrite one that reported 500.
        if (pageResult.getTimestamp() > 0) {
            ((SdkOpenServerListAdapter) adapter).setTimestamp(pageResult.getTimestamp());
        }
        if (!TextUtils.isEmpty(pageResult.getAppInfoJson())) {
            AppInfo appInfo = AppInfo.fromJson(pageResult.getAppInfoJson());
            ((SdkOpenServerListAdapter) adapter).setAppInfo(appInfo);
        }
    }

    @Override
    public void onLoadMoreSuccess(PageResult<ServerInfo> pageResult, boolean hasMore) {
        super.onLoadMoreSuccess(pageResult, hasMore);
        // Same handling as onRefreshSuccess, so pages appended later can also update the timestamp
        // and app info.
        if (pageResult == null || adapter == null || !(adapter instanceof SdkOpenServerListAdapter)) {
            return;
        }
        if (pageResult.getTimestamp() > 0) {
            ((SdkOpenServerListAdapter) adapter).setTimestamp(pageResult.getTimestamp());
        }
        if (!TextUtils.isEmpty(pageResult.getAppInfoJson())) {
            AppInfo appInfo = AppInfo.fromJson(pageResult.getAppInfoJson());
            ((SdkOpenServerListAdapter) adapter).setAppInfo(appInfo);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("开服表");
        // Built here so rows have app info before the first page returns. It is replaced when a
        // page supplies app info JSON.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(String.valueOf(AppContextHelper.getAppId()));
        appInfo.setAppName(ActivityUtils.getAppName());
        ((SdkOpenServerListAdapter) adapter).setAppInfo(appInfo);
    }

    @Override
    public void onItemClick(int position, ServerInfo serverInfo) {

    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<ServerInfo, ?> createAdapter() {
        return new SdkOpenServerListAdapter();
    }

    @Override
    public ListPresenter<ServerInfo> createPresenter() {
        ListPresenter<ServerInfo> presenter = new ListPresenter<>(this, ServerInfo.class, 813, true);
        // Opened from a game's page in the store (KEY_APP_ID): that game's servers, not the host's.
        String appId = getIntent().getStringExtra("KEY_APP_ID");
        if (appId != null) {
            presenter.addParam("appid", appId);
        }
        return presenter;
    }
}
