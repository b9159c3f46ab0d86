/*
 * Pages through the recharge ranking's users with ListPresenter (api 11660), and lets the user
 * switch the name display mode with api 11661. The first page's show_mode and each change the
 * server accepts both reach the view through onShowNameModeChanged. When a change fails, the
 * server message is toasted and onShowNameRefresh is called instead of reporting the new mode. A
 * LOGOUT_SUCCESS broadcast hands control to the view's logout.
 */
package presenters;

import android.content.Context;
import android.content.Intent;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import api.ApiRequest;
import listing.ListPresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The recharge ranking (api 11660): its users page by page, with whether the user shows their
 * name on it (1 shown, 2 hidden), which the user may change (api 11661). A logout closes it.
 */
public class RechargeRankingsPresenter extends ListPresenter<UserInfo> {

    public interface RechargeRankingsView extends ListHelper.View<UserInfo> {
        void onShowNameModeChanged(int showMode);

        void onShowNameRefresh();

        void logout();
    }

    /**
     * This is the same view passed to super, kept with its narrower type so the extra callbacks
     * need no cast.
     */
    private final RechargeRankingsView rankingsView;

    public RechargeRankingsPresenter(RechargeRankingsView view) {
        super(view, UserInfo.class, 11660, false);
        this.rankingsView = view;
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        rankingsView.logout();
    }

    @Override
    protected void onPageData(int page, JsonObject data) {
        if (page == 1 && data.has("show_mode")) {
            rankingsView.onShowNameModeChanged(data.get("show_mode").getAsInt());
        }
    }

    public void requestShowNameMode(int mode) {
        // The view hears the new mode only after the server accepts it; RequestExecutor runs the
        // callback on the main thread.
        RequestExecutor.execute(() -> new ApiRequest(11661).addParam("show_mode", mode).send(), request -> {
            if (request.isSuccess()) {
                rankingsView.onShowNameModeChanged(mode);
            } else {
                ToastUtils.show(request.getMessage());
                rankingsView.onShowNameRefresh();
            }
        });
    }
}
