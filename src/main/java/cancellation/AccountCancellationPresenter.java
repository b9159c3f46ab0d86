/*
 * Sends one backend request through RequestExecutor for each step: the eligibility check, the
 * identity check and the cancellation. Each reports to the view with a success flag and one
 * string: the response data on success, otherwise the error message. Of Callback, this code calls
 * only onCancellationCheckResult, onVerifyResult and onCancellationResult. Replies that arrive
 * while view is null are dropped.
 */
package cancellation;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Cancelling the logged-in account with the server: the eligibility check, the identity check
 * (bound phone or account name) and the cancellation itself.
 */
public class AccountCancellationPresenter extends BasePresenter<AccountCancellationPresenter.Callback> {

    public static final int API_CHECK = 15111;
    public static final int API_VERIFY = 15112;
    public static final int API_CANCEL = 15113;

    /** The page of the four steps (1 apply, 2 reminder, 3 verify, 4 result) and its fragments. */
    public interface Callback {
        void showVerifyStep();

        void verifyAccount(boolean isPhone, String verifyData);

        void onVerifyResult(boolean success, String message);

        void onCancellationResult(boolean success, String message);

        void requestCancellationCheck();

        void onCancellationCheckResult(boolean success, String message);

        String getResultMessage();

        void onFinish();

        void setPageTitle(String title);
    }

    public AccountCancellationPresenter(Callback view) {
        super(view);
    }

    public void checkCancellation() {
        RequestExecutor.execute(() -> new ApiRequest(API_CHECK).send(), request -> {
            if (view != null) {
                // The same string slot carries data or message depending on success.
                view.onCancellationCheckResult(request.isSuccess(), request.isSuccess() ? request.getData() : request.getMessage());
            }
        });
    }

    public void verifyAccount(boolean isPhone, String verifyData) {
        // isphone goes as 1 or 0 and tells the server whether data is a bound phone or an account
        // name.
        RequestExecutor.execute(() -> new ApiRequest(API_VERIFY).addParam("isphone", isPhone ? 1 : 0).addParam("data", verifyData).send(), request -> {
            if (view != null) {
                view.onVerifyResult(request.isSuccess(), request.isSuccess() ? request.getData() : request.getMessage());
            }
        });
    }

    public void cancelAccount() {
        RequestExecutor.execute(() -> new ApiRequest(API_CANCEL).send(), request -> {
            if (view != null) {
                view.onCancellationResult(request.isSuccess(), request.isSuccess() ? request.getData() : request.getMessage());
            }
        });
    }
}
