/*
 * Shows HomeServiceFragment as a full page with a back button, reusing the fragment the manager
 * restored when one already exists.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.HomeServiceFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import mvp.BasePresenter;

public class AppServiceCenterActivity extends BaseTitleActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the restored fragment is looked up by container id, so a second
        // instance is not created.
        HomeServiceFragment existing = (HomeServiceFragment) getSupportFragmentManager().findFragmentById(R.id.layout_frame);
        HomeServiceFragment homeServiceFragment = existing != null ? existing : HomeServiceFragment.newInstance("客服中心", getPageSource());
        // Applied to both a new and a restored fragment, while the title and page source are given
        // only when it is new.
        homeServiceFragment.setShowBackButton(true);
        if (existing == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.layout_frame, homeServiceFragment).commitAllowingStateLoss();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_service_center;
    }
}
