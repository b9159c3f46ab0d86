package account;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Sets a new password for the account bound to a phone, proven by the code texted to it.
 */
public class ResetPwdPresenter extends BasePresenter<ResetPwdPresenter.ResetPwdView> {

    public interface ResetPwdView {
        void onRequestStart();

        void onRequestEnd();

        /** data: the account's user name. */
        void onResetSuccess(String data);

        void onRequestFailed(String data);
    }

    public ResetPwdPresenter(ResetPwdView view) {
        super(view);
    }

    /** Api 705. */
    public void resetPwd(String phone, String code, String password) {
        view.onRequestStart();
        RequestExecutor.execute(() -> new ApiRequest(705).addParam("phone", phone).addParam("code", code)
                .addParam("password", password).send(), reply -> {
            if (view == null) {
                return;
            }
            view.onRequestEnd();
            if (reply.isSuccess()) {
                view.onResetSuccess(reply.getData());
            } else {
                view.onRequestFailed(reply.getMessage());
            }
        });
    }
}
