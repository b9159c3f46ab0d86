/*
 * Hosts HomeRebateFragment in layout_container beneath a title bar. Title icons open the rebate
 * history and the service center. It has no presenter of its own.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.ui.fragment.HomeRebateFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.core.AppNavigator;

import mvp.BasePresenter;

import tracking.ActionTracker;

import com.brivivia.android.R;

public class AppRebateListActivity extends BaseTitleActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //添加fragment
        if (savedInstanceState == null) {
            // Only a fresh creation adds the fragment, because after recreation the fragment
            // manager restores the existing one, and adding another would stack a duplicate.
            getSupportFragmentManager().beginTransaction().add(R.id.layout_container, HomeRebateFragment.newInstance()).commitAllowingStateLoss();
        }

        setPageTitle("申请返利");

        setTitleViewClickListener(R.id.iv_title_history, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startRebateHistory();
            }
        });

        setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is logged before navigating to the service center.
                ActionTracker.onEvent("ACTION_CLICK_HOME_SERVICE_CENTER");
                AppNavigator.startServiceCenter(AppRebateListActivity.this.getPageSource());
            }
        });
    }

    @Override
    public BasePresenter createPresenter() {
        // Returns null because the page logic lives in the fragment.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_rebate_list;
    }
}
