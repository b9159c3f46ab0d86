package com.brivivia.android.ui2.im_group;

import com.brivivia.sdk.common.user.UserInfo;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import account.UserManager;
import chat.LoadingHelper;
import server.ServerTest;

/**
 * A fresh IM service holding the backend's groups (user 1 in g1001), and the app's backend.
 */
public abstract class ImTest extends ServerTest {

    protected final V2TIMManager im = V2TIMManager.getInstance();

    @Before
    public void seedIm() {
        im.reset();
        im.createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "g1001", "Sky Saga 玩家群", "");
        im.createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "g1002", "Sea Run 玩家群", "");
        im.createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, "g1003", "Iron Keep 玩家群", "");
        im.addMember("g1001", "1", "Player One");
        im.addMember("g1001", "7", "Lin");
        im.addMember("g1002", "7", "Lin");
        UserManager.saveUserInfo(null);
    }

    /** The platform user, logged into the app and into IM. */
    protected void login(String userId, int realName) {
        UserInfo user = new UserInfo();
        user.setUserId(userId);
        user.setIsIdentityReg(realName);
        UserManager.saveUserInfo(user);
        LoadingHelper.login(RuntimeEnvironment.getApplication(), userId, "sig", 1400000001);
    }
}
