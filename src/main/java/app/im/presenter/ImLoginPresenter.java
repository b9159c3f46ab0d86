/*
 * Keeps the IM session in step with the platform account. A platform login, or a login already
 * present when the presenter is built, starts IM login through ImManager and tells the view it has
 * started. A platform logout calls LoadingHelper.logout. The IM config that comes back on the bus
 * is stored in ImConfigHolder and used for LoadingHelper.login, and the login result is reported
 * to the view. The progress dialog is dismissed once the config request fails or the login
 * succeeds or fails. A failed config result or an IM logout result clears the stored config, and
 * when the channel check or the variant-package check holds, no IM login or logout is started
 * here.
 */
package app.im.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.core.ChannelChecker;
import app.core.ProgressDialogManager;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.core.SDKActions;

import mvp.BasePresenter;
import account.UserManager;
import log.Logger;
import chat.LoadingHelper;
import bus.EventBus;
import imconfig.ImConfig;
import imconfig.ImConfigHolder;
import imlogin.ImManager;
import busresult.BusResult;
import busresult.BusResults;

import java.util.ArrayList;

/**
 * IM登录
 */
public class ImLoginPresenter extends BasePresenter<ImLoginPresenter.ImLoginView> {

    public static final String TAG = "l";

    /**
     * Registers for the IM config result and the IM SDK login and logout results; all are handled
     * in onBusCall.
     */
    public ImLoginPresenter(ImLoginView view) {
        super(view);

        EventBus.register(this, "BUS_IM_CONFIG");
        EventBus.register(this, "ACTION_LOGIN_RESULT");
        EventBus.register(this, "ACTION_LOGOUT_RESULT");
        // A login kept from the app's last run logs in to IM too, as a new login does.
        if (UserManager.isLoggedIn() && !ChannelChecker.isZhongOrDuoyu() && !ChannelChecker.isVariantPackage()) {
            loginIm(UserManager.getUserId());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // These are the same checks as in the constructor: for these builds, platform account
        // changes leave IM untouched.
        if (ChannelChecker.isZhongOrDuoyu() || ChannelChecker.isVariantPackage()){
            return;
        }
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())) {

            Logger.debug(TAG, "==== > 平台登录成功。执行im sdk 登录。");

            // 平台登录成功，IM也登录
            loginIm(UserManager.getUserId());
        } else if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {

            Logger.debug(TAG, "==== > 平台登出成功。执行im sdk 登出。");

            // 平台登出后，退出IM
            LoadingHelper.logout();
        }
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        // With no view, every event is dropped, including storing the config and clearing it after
        // logout.
        if (view == null) {
            return;
        }
        if ("BUS_IM_CONFIG".equals(eventName)) {
            BusResult<ImConfig> busResult = BusResults.<ImConfig>parse(params);
            ImConfig data = busResult.getData();
            // The result needs both success and non-null data. A successful result with no data
            // takes the failure branch.
            if (busResult.isSuccess() && busResult.getData() != null) {

                Logger.debug(TAG, "==== > 后端接口请求成功。真正进行 IM登录");

                // The values are stored before LoadingHelper.login is called, so the holder
                // already has them during login.
                ImConfigHolder.userId = data.getUserId();
                ImConfigHolder.userSig = data.getUserSig();
                ImConfigHolder.sdkAppId = data.getSdkAppId();
                LoadingHelper.login(BaseApplication.getAppContext(), data.getUserId(), data.getUserSig(), data.getSdkAppId());

            } else {
                Logger.debug(TAG, "==== > 后端接口请求失败。");

                // Earlier values are cleared so a failed request leaves no user ID or sig from a
                // previous login in the holder.
                clearImConfig();

                view.showLoginError(busResult.getMessage());
                ProgressDialogManager.getInstance().dismiss();
            }
        } else if ("ACTION_LOGIN_RESULT".equals(eventName)) {

            Logger.debug(TAG, "==== > 接受imsdk登录回调事件。");

            BusResult<Object> busResult = BusResults.<Object>parse(params);
            if (busResult.isSuccess()) {

                Logger.debug(TAG, "==== > IMSDK 登录成功。");

                view.onImLoginSuccess();

                // The dialog is dismissed on both login outcomes. A successful config result
                // leaves it showing until this login result arrives.
                ProgressDialogManager.getInstance().dismiss();
            } else {

                Logger.debug(TAG, "==== > IMSDK 登录失败。");

                view.showLoginError(busResult.getMessage());

                ProgressDialogManager.getInstance().dismiss();
            }
        } else if ("ACTION_LOGOUT_RESULT".equals(eventName)) {

            Logger.debug(TAG, "==== > 接受imsdk登录回调事件。");

            clearImConfig();
        }
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        // LOGIN_SUCCESS and LOGOUT_SUCCESS are the two actions onReceive acts on.
        super.collectActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    /**
     * Resets the user ID and sig to null and the app ID to 0. It is called after a failed config
     * result and after an IM logout result.
     */
    public final void clearImConfig() {
        ImConfigHolder.userId = null;
        ImConfigHolder.userSig = null;
        ImConfigHolder.sdkAppId = 0;
    }

    /**
     * IM登录
     */
    public final void loginIm(String userId) {
        // The view is told before ImManager.login is called. A missing view skips only this
        // notice, not the login.
        if (view != null) {
            view.onImLoginStart();
        }
        ImManager.login(userId);
    }

    public interface ImLoginView {

        void onImLoginStart();

        void showLoginError(String errorMsg);

        void onImLoginSuccess();
    }
}
