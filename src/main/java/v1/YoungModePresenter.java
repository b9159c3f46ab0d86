/*
 * Turns teen mode off with one request carrying the user's token and the mode's password, in the
 * same shape as YoungModeOpenPresenter opens it.
 */
package v1;

import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Turns teen mode off, given its password.
 */
public class YoungModePresenter extends BasePresenter<YoungModePresenter.YoungModeView> {

    public interface YoungModeView {
        void showLoading();

        void hideLoading();

        void onCloseSuccess();
    }

    public YoungModePresenter(YoungModeView view) {
        super(view);
    }

    /** Api 708. */
    public void closeYoungMode(String password) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(708).addParam("token", UserManager.getToken())
                .addParam("password", password).send(), reply -> {
            if (view == null) {
                return;
            }
            // Loading ends on both outcomes; a refusal shows only the server's message and makes
            // no view call, so the page stays as it is.
            view.hideLoading();
            if (reply.isSuccess()) {
                view.onCloseSuccess();
            } else {
                ToastUtils.show(reply.getMessage());
            }
        });
    }
}
