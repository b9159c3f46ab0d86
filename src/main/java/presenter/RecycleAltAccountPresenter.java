/*
 * Does its own paging instead of using ListPresenter. Each page request sends type, the current
 * subType, the page number and a fixed page size of 20, then hands the parsed PageResult to the
 * view: as a refresh for page 1, as a load-more otherwise. A type 1 list also passes the page's
 * tip text on as the recycle target. A successful recycle broadcasts
 * RECYCLE_OR_REDEMPTION_ALT_SUCCESS. Each listening instance answers it by reloading page 1 and,
 * unless its type is 1, fetching the user's balances again.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;

import account.UserManager;
import api.ApiRequest;
import broadcast.LocalBroadcastHelper;
import mvp.BasePresenter;
import paging.PageResult;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * The user's alt accounts by game (api 12130): type 1 those that can be recycled, type 4 those
 * recycled that can be redeemed; sub type 1 normal games, 2 new games. Recycling one (12131)
 * takes the code texted to the bound phone. Both lists reload when one is recycled or redeemed.
 */
public class RecycleAltAccountPresenter extends BasePresenter<RecycleAltAccountPresenter.Callback> implements ListHelper.DataSource {

    public interface Callback extends ListHelper.View<RecycleAltAccountInfo> {
        /** Where recycling pays to, to tell the user before they confirm. */
        void onTargetAccountLoaded(String targetAccount);

        void onRecycleSuccess(String tips);

        void onRequestStart();

        void onRequestFailed();

        void onUserInfoUpdated();
    }

    private final int type;
    /**
     * Starts at 1. setSubType does not reload, so call refresh afterwards to show the other list.
     */
    private int subType = 1;

    public RecycleAltAccountPresenter(Callback view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        refresh();
        if (type != 1) {
            requestUserInfo();
        }
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public void refresh() {
        loadPage(1);
    }

    @Override
    public void loadPage(int page) {
        // subType is read when the lambda runs, not when loadPage is called, so a page requested
        // after setSubType already uses the new value even if earlier pages used the old one.
        RequestExecutor.execute(() -> new ApiRequest(12130).addParam("type", type).addParam("subtype", subType)
                .addParam("page", page).addParam("pagesize", 20).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                view.onLoadError(request.getMessage());
                return;
            }
            PageResult<RecycleAltAccountInfo> result = PageResult.parse(request.getData(), RecycleAltAccountInfo.class);
            if (type == 1) {
                // Sent with every page of a type 1 list, not only with the first.
                view.onTargetAccountLoaded(result.getTipText());
            }
            if (page == 1) {
                view.onRefreshSuccess(result, false);
            } else {
                view.onLoadMoreSuccess(result, false);
            }
        });
    }

    /**
     * The subType parameter shadows the field, so this request uses the caller's value rather than
     * the list's current one; the phone comes from the logged-in user.
     */
    public void recycleAltAccount(int groupPosition, int childPosition, int recycleType, int subType, String gameId,
                                  String altId, String price, String smsCode) {
        view.onRequestStart();
        RequestExecutor.execute(() -> new ApiRequest(12131).addParam("type", recycleType).addParam("subtype", subType)
                .addParam("gameid", gameId).addParam("altid", altId).addParam("price", price)
                .addParam("code", smsCode).addParam("phone", UserManager.getPhone()).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onRecycleSuccess(request.getData());
                // The list is not reloaded here: any presenter listening for this action, this one
                // included, reloads through onReceive.
                LocalBroadcastHelper.sendBroadcast(new Intent(Actions.RECYCLE_OR_REDEMPTION_ALT_SUCCESS));
            } else {
                ToastUtils.show(request.getMessage());
                view.onRequestFailed();
            }
        });
    }

    /** The user's balances again (api 12133), into the logged-in user. */
    public void requestUserInfo() {
        RequestExecutor.execute(() -> new ApiRequest(12133).send(), request -> {
            if (view == null || !request.isSuccess() || !UserManager.isLoggedIn()) {
                return;
            }
            // The reply must be a JSON object holding coin, dianquan and welfare_coin. For a
            // missing key, Gson's get returns null and the getAsDouble that follows throws.
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            UserManager.getUserInfo().setCoin(data.get("coin").getAsDouble());
            UserManager.getUserInfo().setDianquan(data.get("dianquan").getAsDouble());
            UserManager.getUserInfo().setWelfareCoin(data.get("welfare_coin").getAsDouble());
            // Reached only after all three balances have been written, so the view sees them
            // together.
            view.onUserInfoUpdated();
        });
    }
}
