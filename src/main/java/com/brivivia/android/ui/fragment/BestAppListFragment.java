package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;
import listing.ListPresenter;

/**
 * One tab of the best games (api 10230): the games of its kind whose name holds the keyword.
 */
public abstract class BestAppListFragment extends BaseListFragment<ListPresenter<AppInfo>, AppInfo> {

    private String keyword = "";

    /** 1 normal, 2 discount, 3 H5. */
    public abstract int getBestType();

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        ListPresenter<AppInfo> listPresenter = new ListPresenter<>(this, AppInfo.class, 10230, false);
        listPresenter.addParam("type", getBestType());
        listPresenter.addParam("keyword", keyword);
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

    /** Shows the games whose name holds keyword ("" for all), now or once the tab is made. */
    public void doSearch(String keyword) {
        this.keyword = keyword;
        if (presenter != null) {
            presenter.addParam("keyword", keyword);
            if (recyclerView != null) {
                reload();
            }
        }
    }
}
