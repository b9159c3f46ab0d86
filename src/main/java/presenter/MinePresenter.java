package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import java.util.ArrayList;

import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The mine tab's data: its config (modules, tips, countdown) and the logged-in user's fresh
 * record, which it keeps. Reloads on GET_MINE_INFO; tells the view when the user changes.
 */
public class MinePresenter extends BasePresenter<MinePresenter.MineView> {

    /** The api of the mine tab's config and the user's record. */
    public static final int API_MINE_CONFIG = 15101;

    public interface MineView {
        void onGotMineData(MineConfigResp mineConfigResp);

        void onUserInfoChanged();
    }

    public MinePresenter(MineView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.GET_MINE_INFO);
        actionList.add(SDKActions.LOGIN_SUCCESS);
        actionList.add(SDKActions.LOGOUT_SUCCESS);
        actionList.add(SDKActions.USER_INFO_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view == null) {
            return;
        }
        // a login loads the user's own data (their record, the newbie activity's time left)
        if (Actions.GET_MINE_INFO.equals(intent.getAction()) || SDKActions.LOGIN_SUCCESS.equals(intent.getAction())) {
            requestMineData();
        } else {
            view.onUserInfoChanged();
        }
    }

    public void requestMineData() {
        RequestExecutor.execute(() -> new ApiRequest(API_MINE_CONFIG).send(), request -> {
            if (view == null || !request.isSuccess()) {
                return;
            }
            MineConfigResp resp = new Gson().fromJson(request.getData(), MineConfigResp.class);
            UserInfo user = resp.getUserInfo();
            if (user != null && UserManager.isLoggedIn() && user.getUserId().equals(UserManager.getUserId())) {
                user.setToken(UserManager.getToken());
                UserManager.saveUserInfo(user);
                view.onUserInfoChanged();
            }
            view.onGotMineData(resp);
        });
    }
}
