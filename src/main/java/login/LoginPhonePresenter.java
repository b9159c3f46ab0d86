package login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import java.util.ArrayList;
import java.util.List;

import account.AccountCacheCleaner;
import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Login by phone number and SMS code; the page closes once anyone logs in (here, or on a page it
 * opened).
 */
public class LoginPhonePresenter extends BasePresenter<LoginPhonePresenter.PhoneLoginView> {

    public interface PhoneLoginView {
        void showHistoryUsers(List<UserInfo> users);

        void closePage();

        void showToast(String text);

        /** A login request has started. */
        void onLoginStart();

        void onLoginError(String msg, boolean isNeedBind);
    }

    public LoginPhonePresenter(PhoneLoginView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null) {
            view.closePage();
        }
    }

    /** This device's accounts that have a phone number, newest first. */
    public void loadHistoryUsers() {
        List<UserInfo> users = AccountCacheCleaner.getUsers();
        users.removeIf(u -> TextUtils.isEmpty(u.getBindPhoneNum()));
        view.showHistoryUsers(users);
    }

    /** Api 704: the code texted to the phone logs in its account (a new one for a new phone). */
    public void login(String phone, String smsCode) {
        login(new ApiRequest(704).addParam("phone", phone).addParam("code", smsCode), UserInfo.LOGIN_TYPE_PHONE, null);
    }

    /** Sends the login request; on success the user is logged in and onLogin(user) runs. */
    void login(ApiRequest request, int loginType, java.util.function.Consumer<UserInfo> onLogin) {
        view.onLoginStart();
        RequestExecutor.execute(request::send, reply -> {
            if (reply.isSuccess()) {
                UserInfo user = UserInfo.parseGson(reply.getData());
                if (onLogin != null) {
                    onLogin.accept(user);
                }
                UserManager.login(user, loginType);
                if (view != null) {
                    view.showToast("登录成功");
                    view.closePage();
                }
            } else if (view != null) {
                view.onLoginError(reply.getMessage(), false);
            }
        });
    }
}
