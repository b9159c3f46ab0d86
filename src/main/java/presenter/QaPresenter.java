/*
 * Sends one post and maps the reply onto the view. A success only calls onSubmitSuccess, which
 * leaves the loading state for the view to end. A failure hides the loading and toasts the
 * server's message.
 */
package presenter;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Posting to a game's Q&A (api 10703): a question, or with qaId an answer to it.
 */
public class QaPresenter extends BasePresenter<QaPresenter.QaView> {

    public interface QaView {
        void showLoading();

        void hideLoading();

        void onSubmitSuccess();
    }

    public QaPresenter(QaView view) {
        super(view);
    }

    public void submit(String appId, String qaId, String content) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(10703).addParam("appid", appId).addParam("qaid", qaId)
                .addParam("content", content).send(), request -> {
            // A reply that arrives after the view has detached is dropped without a toast.
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onSubmitSuccess();
            } else {
                view.hideLoading();
                ToastUtils.show(request.getMessage());
            }
        });
    }
}
