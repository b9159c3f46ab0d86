/*
 * Calls api 702. On success it logs the returned user in with the account login type, toasts and
 * closes the page. On failure it toasts the server's message and brings the content back. The
 * login and the toasts happen even after the view has detached; only the calls on the view are
 * guarded.
 */
package presenter;

import com.brivivia.sdk.common.user.UserInfo;

import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Signs up a new account by user name and password; the new account is logged in at once.
 */
public class RegisterPresenter extends BasePresenter<RegisterPresenter.RegisterView> {

    public interface RegisterView {
        void showLoading();

        void showContent();

        void finishPage();
    }

    public RegisterPresenter(RegisterView view) {
        super(view);
    }

    /** Api 702. */
    public void register(String userName, String password) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(702).addParam("username", userName)
                .addParam("password", password).send(), reply -> {
            if (reply.isSuccess()) {
                UserManager.login(UserInfo.parseGson(reply.getData()), UserInfo.LOGIN_TYPE_ACCOUNT);
                ToastUtils.show("注册成功");
                if (view != null) {
                    view.finishPage();
                }
            } else {
                ToastUtils.show(reply.getMessage());
                if (view != null) {
                    view.showContent();
                }
            }
        });
    }
}
