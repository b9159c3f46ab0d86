/*
 * Uploads a discount report as one request, with the text fields as parameters and the screenshot
 * paths attached as files under images. A success only calls onSubmitSuccess, leaving the loading
 * state to the view. A failure hides the loading and toasts the server's message. A reply that
 * comes after the view has detached is ignored.
 */
package presenter;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Reporting another platform's discount on a game (api 10601), with its screenshots.
 */
public class ReportPresenter extends BasePresenter<ReportPresenter.ReportView> {

    public interface ReportView {
        void showLoading();

        void hideLoading();

        void onSubmitSuccess();
    }

    public ReportPresenter(ReportView view) {
        super(view);
    }

    public void submit(String appName, String platform, String url, String discount, String contact, List<String> images) {
        view.showLoading();
        RequestExecutor.execute(() -> new ApiRequest(10601).addParam("appname", appName).addParam("platform", platform)
                .addParam("url", url).addParam("discount", discount).addParam("contact", contact)
                .addFiles("images", images).send(), request -> {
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
