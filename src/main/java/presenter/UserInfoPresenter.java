/*
 * Reads the logged-in user's profile (api 15161) and saves changes to it: nickname and sex through
 * 15162, name and id card through 15163. Both kinds of change go through save. On success, save
 * parses the returned user. When that user matches the one UserManager holds, save copies five
 * fields into it, refreshes the user's name in chat and broadcasts USER_INFO_CHANGED. Failures
 * only toast the server's message.
 */
package presenter;

import android.content.Intent;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserManager;
import api.ApiRequest;
import chat.LoadingHelper;
import broadcast.LocalBroadcastHelper;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The logged-in user's own record (api 15161) and its changes: nickname and sex (15162), real-name
 * verification (15163). A saved change is kept in the app's user (and its name in the groups)
 * and told to the app (USER_INFO_CHANGED).
 */
public class UserInfoPresenter extends BasePresenter<UserInfoPresenter.UserInfoView> {

    public interface UserInfoView {
        void onUserInfoLoaded(UserInfo user);

        /** A change was saved. */
        void onUserInfoSaved();
    }

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    public void loadUserInfo() {
        RequestExecutor.execute(() -> new ApiRequest(15161).send(), reply -> {
            if (view == null) {
                return;
            }
            if (reply.isSuccess()) {
                view.onUserInfoLoaded(UserInfo.parseGson(reply.getData()));
            } else {
                ToastUtils.show(reply.getMessage());
            }
        });
    }

    public void saveUserInfo(String nickname, int sex) {
        save(new ApiRequest(15162).addParam("nickname", nickname).addParam("sex", sex));
    }

    public void verifyRealName(String name, String idCard) {
        save(new ApiRequest(15163).addParam("name", name).addParam("idcard", idCard));
    }

    private void save(ApiRequest request) {
        // The request is fully built by the caller; request::send is the work step.
        RequestExecutor.execute(request::send, reply -> {
            if (!reply.isSuccess()) {
                ToastUtils.show(reply.getMessage());
                return;
            }
            UserInfo saved = UserInfo.parseGson(reply.getData());
            UserInfo user = UserManager.getUserInfo();
            // The copy happens only when someone is logged in and the reply's user id matches.
            // Otherwise the view is still told the change was saved, but the app-wide user is left
            // alone.
            if (user != null && user.getUserId().equals(saved.getUserId())) {
                // All five fields are copied for either kind of change, so a nickname save also
                // rewrites the identity fields with what the server returned.
                user.setNickName(saved.getNickName());
                user.setSex(saved.getSex());
                user.setIsIdentityReg(saved.getIsIdentityReg());
                user.setCardName(saved.getCardName());
                user.setCardNumber(saved.getCardNumber());
                // The chat name update and the broadcast come after the fields are set, so
                // anything reacting to them reads the new values.
                LoadingHelper.updateSelfName();
                LocalBroadcastHelper.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
            }
            // The view is checked here rather than first, so the app-wide user is still updated
            // after the page has gone.
            if (view != null) {
                view.onUserInfoSaved();
            }
        });
    }
}
