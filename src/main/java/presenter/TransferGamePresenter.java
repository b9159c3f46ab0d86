/*
 * Fills and submits a game-transfer application. It hears two broadcasts, a sale-app search result
 * and an alt-role pick. Only when the intent carries search key 1 does it pass the chosen source
 * game, and the role when one was picked, to the view. submitTransfer copies every form field into
 * an api 12142 request and signals start. It then signals success, or failure after toasting the
 * server's message.
 */
package presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.Map;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Applying to move a role of the user's alt account into another game (api 12142). The game and
 * alt account it comes from are picked by the sale search and the role pick (search key 1).
 */
public class TransferGamePresenter extends BasePresenter<TransferGamePresenter.TransferGameView> {

    /** The key of the game and role picks started from the transfer form. */
    public static final int SEARCH_FOR_TRANSFER = 1;

    public interface TransferGameView {
        void onOutGameInfoLoaded(AppInfo appInfo, AccountRoleInfo accountRoleInfo);

        void onTransferSubmitStart();

        void onTransferSubmitFailed();

        void onTransferSubmitSuccess();
    }

    public TransferGamePresenter(TransferGameView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEARCH_SALE_APP_SUCCESS);
        actionList.add(Actions.SELECT_ALT_ROLE_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing key reads as -1, which never equals 1, so a broadcast without the key is
        // ignored.
        if (view == null || intent.getIntExtra("search_for_key", -1) != SEARCH_FOR_TRANSFER) {
            return;
        }
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction())) {
            // The search result carries only appid and appname, so a bare AppInfo is built from
            // those two and no role is passed.
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(intent.getStringExtra("appid"));
            appInfo.setAppName(intent.getStringExtra("appname"));
            view.onOutGameInfoLoaded(appInfo, null);
        } else {
            // Only two actions are collected, so anything else here is the role pick, which
            // carries full app and role parcels.
            view.onOutGameInfoLoaded(intent.getParcelableExtra("appInfo"), intent.getParcelableExtra("roleInfo"));
        }
    }

    public void submitTransfer(Map<String, String> fields) {
        view.onTransferSubmitStart();
        RequestExecutor.execute(() -> {
            ApiRequest request = new ApiRequest(12142);
            // Keys and values are sent as given; an empty map sends the request with no form
            // fields.
            for (Map.Entry<String, String> e : fields.entrySet()) {
                request.addParam(e.getKey(), e.getValue());
            }
            return request.send();
        }, request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onTransferSubmitSuccess();
            } else {
                // The message is toasted before the view is told the submit failed.
                ToastUtils.show(request.getMessage());
                view.onTransferSubmitFailed();
            }
        });
    }
}
