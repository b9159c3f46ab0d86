/*
 * Loads a user's public profile from api 13110 by the id given to loadUser and gives the parsed
 * UserInfo to the view. A failure only toasts the server's message, since the view has no failure
 * callback. A reply for a released view is dropped.
 */
package presenter;

import com.brivivia.sdk.common.user.UserInfo;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * A user's public info (api 13110, ouserid) for the user's home page.
 */
public class UserHomePresenter extends BasePresenter<UserHomePresenter.View> {

    public interface View {
        void onUserLoaded(UserInfo userInfo);
    }

    public UserHomePresenter(View view) {
        super(view);
    }

    public void loadUser(String userId) {
        RequestExecutor.execute(() -> new ApiRequest(13110).addParam("ouserid", userId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onUserLoaded(UserInfo.parseGson(request.getData()));
            } else {
                ToastUtils.show(request.getMessage());
            }
        });
    }
}
