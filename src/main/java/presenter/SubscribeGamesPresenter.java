/*
 * Lists pre-ordered games page by page through the ListPresenter machinery on api 15121, and
 * deletes one game by appid through api 15122. When a user id is given, each list request carries
 * it as ouserid; otherwise no owner parameter is sent. A delete reports its start first. It then
 * reports success with the same appid, or failure followed by a toast of the server's message.
 */
package presenter;

import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import api.ApiRequest;
import listing.ListPresenter;
import task.RequestExecutor;

/**
 * A user's pre-ordered games (another user's when userId is set), page by page, and deleting
 * one of the caller's own.
 */
public class SubscribeGamesPresenter extends ListPresenter<AppInfo> {

    public static final int API_LIST = 15121;
    public static final int API_DELETE = 15122;

    public interface SubscribeView extends ListHelper.View<AppInfo> {
        void onDeleteStart();

        void onDeleteFailed();

        void onDeleteSuccess(String appId);
    }

    /**
     * Held with its SubscribeView type because the delete callbacks are not part of
     * ListHelper.View.
     */
    private final SubscribeView view;

    public SubscribeGamesPresenter(SubscribeView view, String userId) {
        super(view, AppInfo.class, API_LIST, false);
        this.view = view;
        // A null or empty userId adds no ouserid, so the list asked for is the caller's own.
        if (!TextUtils.isEmpty(userId)) {
            addParam("ouserid", userId);
        }
    }

    public void deleteSubscribeGame(String appId) {
        view.onDeleteStart();
        RequestExecutor.execute(() -> new ApiRequest(API_DELETE).addParam("appid", appId).send(), request -> {
            if (request.isSuccess()) {
                // The appid passed back is the one deleteSubscribeGame was called with, so the
                // view knows which row went.
                view.onDeleteSuccess(appId);
            } else {
                view.onDeleteFailed();
                // The view is told of the failure before the server's message is toasted.
                toast.ToastUtils.show(request.getMessage());
            }
        });
    }
}
