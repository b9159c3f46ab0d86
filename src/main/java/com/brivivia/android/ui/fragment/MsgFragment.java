/*
 * Message centre page built on PersonalMsgFragment. Jumps and the extra page are routed through
 * AppNavigator, and an action is recorded every time the page becomes visible.
 */
package com.brivivia.android.ui.fragment;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.ui.fragment.PersonalMsgFragment;

import app.core.AppNavigator;

import tracking.ActionTracker;

public class MsgFragment extends PersonalMsgFragment {

    public static MsgFragment newInstance() {
        return new MsgFragment();
    }

    @Override
    public void handleJump(JumpInfo jumpInfo) {
        // 进入跳转直达页面
        AppNavigator.jump(jumpInfo);
    }

    @Override
    public void openExtraPage() {
        AppNavigator.openMsgExtraPage();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The event is recorded every time the page turns visible, not only the first time.
        if (isVisibleToUser) {
            // 消息中心-系统消息
            ActionTracker.trackAction("OPEN_MSG_SYSTEM");
        }
    }
}
