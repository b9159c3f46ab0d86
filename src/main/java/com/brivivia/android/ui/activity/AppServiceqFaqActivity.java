/*
 * Adds a service-center shortcut to the SDK FAQ screen's title bar after the base class has built
 * its views.
 */
package com.brivivia.android.ui.activity;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.activity.ServiceqFaqActivity;

import app.core.AppNavigator;

public class AppServiceqFaqActivity extends ServiceqFaqActivity {

    @Override
    public void initView() {
        super.initView();
        // Registered after super.initView so that the title views already exist.
        setTitleViewClickListener(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppNavigator.startServiceCenter(AppServiceqFaqActivity.this.getPageSource());
            }
        });
    }
}
