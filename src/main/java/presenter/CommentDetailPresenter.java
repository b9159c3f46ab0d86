/*
 * Pages of replies load through ListPresenter with comment_id fixed at construction. The
 * onPageData override also takes the comment itself out of page 1. Praise is a separate request
 * that reports only to this view. Each SEND_COMMENT_SUCCESS broadcast reloads the list.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.CommentInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import api.ApiRequest;
import listing.ListPresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * One comment and its replies (api 10803; the first page brings the comment itself), and its
 * praise (api 10804, once per user). A reply posted elsewhere reloads the replies.
 */
public class CommentDetailPresenter extends ListPresenter<CommentInfo> {

    public interface CommentDetailView extends ListHelper.View<CommentInfo> {
        void onCommentDetailLoaded(CommentInfo comment);

        void onCommentDeleted(CommentInfo comment);

        void onPraiseSuccess();
    }

    public CommentDetailPresenter(CommentDetailView view, String commentId) {
        super(view, CommentInfo.class, 10803, false);
        addParam("comment_id", commentId);
    }

    @Override
    protected void onPageData(int page, JsonObject data) {
        // Later pages, or a page 1 without a "comment" key, add rows only. The cast holds because
        // the constructor accepts only a CommentDetailView.
        if (page == 1 && data.has("comment")) {
            ((CommentDetailView) view).onCommentDetailLoaded(new Gson().fromJson(data.get("comment"), CommentInfo.class));
        }
    }

    public void praiseComment(String commentId) {
        RequestExecutor.execute(() -> new ApiRequest(10804).addParam("comment_id", commentId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                ((CommentDetailView) view).onPraiseSuccess();
            } else {
                // A refused praise shows the server's message as a toast and leaves the view
                // unchanged.
                ToastUtils.show(request.getMessage());
            }
        });
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEND_COMMENT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any collected broadcast reloads the list, whichever comment the new reply belongs to.
        reload();
    }
}
