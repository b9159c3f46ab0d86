package presenter;

import com.google.gson.Gson;

import java.util.List;

import api.ApiRequest;
import model.CommentTemplateData;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Posting a comment (api 10805): a game's rating, a strategy's comment, a reply or a strategy,
 * with its pictures; and a game's ready-made ratings (api 10806), one of which may be posted as
 * it is (api 10807).
 */
public class CommentPresenter extends BasePresenter<CommentPresenter.CommentView> {

    public interface CommentView {
        void showLoading();

        void hideLoading();

        void onPublishSuccess();

        void showCommentTemplates(CommentTemplateData data);
    }

    public CommentPresenter(CommentView view) {
        super(view);
    }

    public void requestCommentTemplates(String appId) {
        RequestExecutor.execute(() -> new ApiRequest(10806).addParam("appid", appId).send(), request -> {
            if (view != null) {
                view.showCommentTemplates(request.isSuccess() ? new Gson().fromJson(request.getData(), CommentTemplateData.class) : null);
            }
        });
    }

    /** type 1 a game's rating (score out of 10), 2 a strategy's comment, 4 a strategy; toCommentId: the comment replied to. */
    public void submitComment(int type, String contentId, String toCommentId, String title, String content, List<String> images, float score) {
        send(() -> new ApiRequest(10805).addParam("type", type).addParam("content_id", contentId)
                .addParam("to_comment_id", toCommentId).addParam("title", title).addParam("content", content)
                .addParam("score", score).addFiles("images", images).send());
    }

    public void submitTemplateComment(int type, String contentId, String templateId) {
        send(() -> new ApiRequest(10807).addParam("type", type).addParam("content_id", contentId).addParam("template_id", templateId).send());
    }

    private void send(RequestExecutor.Task<ApiRequest> request) {
        view.showLoading();
        RequestExecutor.execute(request, result -> {
            if (view == null) {
                return;
            }
            if (result.isSuccess()) {
                view.onPublishSuccess();
            } else {
                view.hideLoading();
                ToastUtils.show(result.getMessage());
            }
        });
    }
}
