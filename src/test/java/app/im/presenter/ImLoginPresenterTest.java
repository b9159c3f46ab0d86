/*
 * Checks that ImLoginPresenter follows the app's login broadcasts, through a view that records its
 * callbacks. After LOGIN_SUCCESS for saved user "1", the view sees start and then success, and the
 * IM client and ImConfigHolder hold the user and the sdkAppId. After LOGOUT_SUCCESS, both are
 * cleared. A direct loginIm with an empty id ends in the backend's message on the view, with no
 * signature stored and no IM login.
 */
package app.im.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.brivivia.android.ui2.im_group.ImTest;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import org.junit.Test;

import account.UserManager;
import broadcast.LocalBroadcastHelper;
import imconfig.ImConfigHolder;

public class ImLoginPresenterTest extends ImTest {

    /**
     * Records each callback in a field, so the tests can poll them with waitUntil.
     */
    static class View implements ImLoginPresenter.ImLoginView {
        boolean started;
        boolean loggedIn;
        String error;

        public void onImLoginStart() {
            started = true;
        }

        public void showLoginError(String errorMsg) {
            error = errorMsg;
        }

        public void onImLoginSuccess() {
            loggedIn = true;
        }
    }

    @Test
    public void appLoginLogsIntoImAndAppLogoutLogsOut() throws Exception {
        UserInfo user = new UserInfo();
        user.setUserId("1");
        // The user is saved before the login broadcast is sent.
        UserManager.saveUserInfo(user);
        View view = new View();
        ImLoginPresenter presenter = new ImLoginPresenter(view);

        LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));
        waitUntil(() -> view.loggedIn);
        assertEquals(true, view.started);
        assertEquals("1", im.getLoginUser());
        assertEquals("1", ImConfigHolder.userId);
        assertEquals(1400000001, ImConfigHolder.sdkAppId);

        LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.LOGOUT_SUCCESS));
        // Logout is asynchronous; the cleared userId in ImConfigHolder marks its end.
        waitUntil(() -> ImConfigHolder.userId == null);
        assertNull(im.getLoginUser());
        presenter.onDestroy();
    }

    @Test
    public void aLoginTheBackendRefusesIsToldAndLeavesNoImLogin() throws Exception {
        View view = new View();
        new ImLoginPresenter(view).loginIm("");
        // The refusal arrives asynchronously, as the view's error text.
        waitUntil(() -> view.error != null);
        assertEquals("请先登录", view.error);
        assertNull(ImConfigHolder.userSig);
        assertNull(im.getLoginUser());
    }
}
