/*
 * Turns teen mode on with one request carrying the user's token and the new password, showing
 * loading until the answer comes and then reporting success to the view.
 */
package v1;

import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Turns teen mode on with a password that will be needed to turn it off.
 */
public class YoungModeOpenPresenter extends BasePresenter<YoungModeOpenPresenter.YoungModeOpenView> {

    public interface YoungModeOpenView {
        void showLoading();

        void hideLoading();

        void onOpenSuccess();
    }

    public YoungModeOpenPresenter(YoungModeOpenView view) {
        super(view);
    }

    /** Api 707. */
    public void openYoungMode(String password) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(707).addParam("token", UserManager.getToken())
                .addParam("password", password).send(), reply -> {
            if (view == null) {
                return;
            }
            // Loading is hidden on both outcomes; a refusal only shows the server's message, with
            // no failure call to the view.
            view.hideLoading();
            if (reply.isSuccess()) {
                view.onOpenSuccess();
            } else {
                ToastUtils.show(reply.getMessage());
            }
        });
    }
}
