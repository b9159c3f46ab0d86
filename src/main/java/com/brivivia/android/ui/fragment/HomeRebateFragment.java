package com.brivivia.android.ui.fragment;

import com.brivivia.sdk.ui.fragment.SdkRebateListFragment;

/**
 * The app's rebate list: the recharges of all the user's games that a rebate may be applied for.
 */
public class HomeRebateFragment extends SdkRebateListFragment {

    public static HomeRebateFragment newInstance() {
        return new HomeRebateFragment();
    }

    @Override
    public boolean isFromSdk() {
        return false;
    }
}
