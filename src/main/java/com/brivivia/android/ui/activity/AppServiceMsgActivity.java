/*
 * Reuses the SDK message screen but sends each JumpInfo through the app's navigator.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.activity.ServiceMsgActivity;

import app.core.AppNavigator;

public class AppServiceMsgActivity extends ServiceMsgActivity {

    @Override
    public void onJumpInfo(JumpInfo jump) {
        AppNavigator.jump(jump);
    }
}
