/*
 * Loads its games through a ListPresenter for api 10218 and shows them with AppRowAdapter,
 * replacing each row's description with the reservation count. A tap opens that game's detail,
 * passing this page's source.
 */
package com.brivivia.android.ui.fragment;

import androidx.annotation.Nullable;

import com.brivivia.android.ui.adapter.AppRowAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import app.core.AppNavigator;
import listing.ListPresenter;

/**
 * 新游预约: the games still to come, soonest first (api 10218), each with how many have reserved
 * it.
 */
public class SubscribeListFragment extends BaseListFragment<ListPresenter<AppInfo>, AppInfo> {

    public static SubscribeListFragment newInstance(String title, String source) {
        SubscribeListFragment fragment = new SubscribeListFragment();
        // The title and source go into the arguments, where getPageSource later reads the source
        // back.
        fragment.initArguments(title, source);
        return fragment;
    }

    @Override
    public ListPresenter<AppInfo> createPresenter() {
        return new ListPresenter<>(this, AppInfo.class, 10218, false);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new AppRowAdapter() {
            @Override
            public CharSequence describe(AppInfo appInfo, int position) {
                // A warm-up count of 12 gives the line "12人已预约".
                return appInfo.getWarmUpCount() + "人已预约";
            }
        };
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        // The app's id and name go to the detail, with this page as the source.
        AppNavigator.openGameDetail(item.getAppId(), item.getAppName(), getPageSource());
    }
}
