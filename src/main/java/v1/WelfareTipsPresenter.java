/*
 * Claims a welfare offer's share reward. showProgress comes first, then one request on
 * RequestExecutor whose outcome reaches the still-attached view as onClaimSuccess or
 * onClaimFailed.
 */
package v1;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Claims the reward of sharing a welfare offer (api 11670, the offer's id).
 */
public class WelfareTipsPresenter extends BasePresenter<WelfareTipsPresenter.WelfareTipsView> {

    public interface WelfareTipsView {
        void showProgress();

        void onClaimSuccess();

        void onClaimFailed();
    }

    public WelfareTipsPresenter(WelfareTipsView view) {
        super(view);
    }

    public void claimShareReward(String configId) {
        view.showProgress();
        // configId goes as the id parameter, and a refusal shows no server message, only
        // onClaimFailed.
        RequestExecutor.execute(() -> new ApiRequest(11670).addParam("id", configId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onClaimSuccess();
            } else {
                view.onClaimFailed();
            }
        });
    }
}
