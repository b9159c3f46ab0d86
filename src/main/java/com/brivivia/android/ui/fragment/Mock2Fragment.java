/*
 * Lists BannerInfo items loaded by Mock2Presenter through Mock2ListAdapter. It has no onItemClick
 * override, so taps get BaseListFragment's behaviour.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.ui.adapter.Mock2ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import presenter.Mock2Presenter;

public class Mock2Fragment extends BaseListFragment<Mock2Presenter, BannerInfo>
        implements Mock2Presenter.Mock2View {

    @Override
    public Mock2Presenter createPresenter() {
        return new Mock2Presenter(this);
    }

    @Override
    public Mock2ListAdapter createAdapter() {
        return new Mock2ListAdapter();
    }
}
