/*
 * Lists MockGameActivityInfo items from Mock3Presenter through Mock3ListAdapter. A tap runs the
 * base handling first and then follows the item's jump info when it has one.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.android.common.entity.MockGameActivityInfo;
import com.brivivia.android.ui.adapter.Mock3ListAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.core.AppNavigator;

import presenter.Mock3Presenter;

public class Mock3Fragment extends BaseListFragment<Mock3Presenter, MockGameActivityInfo>
        implements Mock3Presenter.Mock3View {

    @Override
    public void onItemClick(int position, MockGameActivityInfo data) {
        // The base handling runs before the jump, so whatever it does is not skipped.
        super.onItemClick(position, data);
        // Items with no jump info, and null items, stop after the base handling.
        if (data != null && data.getJumpInfo() != null) {
            AppNavigator.jump(data.getJumpInfo());
        }
    }

    @Override
    public Mock3Presenter createPresenter() {
        return new Mock3Presenter(this);
    }

    @Override
    public Mock3ListAdapter createAdapter() {
        return new Mock3ListAdapter();
    }
}
