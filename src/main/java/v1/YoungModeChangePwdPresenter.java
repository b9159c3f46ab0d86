/*
 * Changes the teen-mode password in one request carrying the user's token with the old and new
 * passwords, then reports to the view while it is attached.
 */
package v1;

import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Changes the teen-mode password, given the old one.
 */
public class YoungModeChangePwdPresenter extends BasePresenter<YoungModeChangePwdPresenter.YoungModeChangePwdView> {

    public interface YoungModeChangePwdView {
        void showChangingLoading();

        void onChangeSuccess();

        void onChangeFailed();
    }

    public YoungModeChangePwdPresenter(YoungModeChangePwdView view) {
        super(view);
    }

    /** Api 709. */
    public void changePassword(String oldPassword, String newPassword) {
        view.showChangingLoading();
        // The token is read inside the lambda when the request is sent, not when changePassword is
        // called.
        RequestExecutor.execute(() -> new ApiRequest(709).addParam("token", UserManager.getToken())
                .addParam("old_password", oldPassword).addParam("password", newPassword).send(), reply -> {
            if (view == null) {
                return;
            }
            if (reply.isSuccess()) {
                view.onChangeSuccess();
            } else {
                // A refusal shows the server's message and then calls onChangeFailed, so the view
                // ends its wait either way.
                ToastUtils.show(reply.getMessage());
                view.onChangeFailed();
            }
        });
    }
}
