/*
 * The page calls loadGoodsInfo when it edits a listing, requestPoints as the price is typed, and
 * submit at the end. The game and role picks come back as broadcasts, which onReceive turns into
 * onRoleSelected calls. Each request reports to the view on completion. A result that arrives
 * after the view is cleared is dropped, so a closed page gets no calls.
 */
package presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import account.UserManager;
import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Listing a role for sale (api 12111, with the code texted to the bound phone) or changing a
 * listing (loaded by 12102); the points a price earns (12112); the game and role picked for it
 * (sale search key 0, then the role pick).
 */
public class ApplySaleRolePresenter extends BasePresenter<ApplySaleRolePresenter.View> {

    /** The key of the sale search and role pick started from this page. */
    public static final int SEARCH_FOR_SALE = 0;

    public interface View {
        void onLoading();

        void onLoadFailed();

        void onGoodsInfoLoaded(GoodsInfo goods, String errorMsg);

        void onPointsChanged(int pointCount);

        void onRoleSelected(AppInfo appInfo, AccountRoleInfo roleInfo);

        void onSubmitStart();

        void onSubmitSuccess(String msg);

        void onSubmitFailed();
    }

    public ApplySaleRolePresenter(View view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEARCH_SALE_APP_SUCCESS);
        actionList.add(Actions.SELECT_ALT_ROLE_SUCCESS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts started under another search key, or carrying none (default -1), belong to
        // other pages and are ignored.
        if (view == null || intent.getIntExtra("search_for_key", -1) != SEARCH_FOR_SALE) {
            return;
        }
        // A game picked from the sale search has no role yet. The view gets an AppInfo built from
        // only appid and appname, and a null role. The role-pick broadcast carries both objects as
        // parcelables.
        if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction())) {
            AppInfo appInfo = new AppInfo();
            appInfo.setAppId(intent.getStringExtra("appid"));
            appInfo.setAppName(intent.getStringExtra("appname"));
            view.onRoleSelected(appInfo, null);
        } else {
            view.onRoleSelected(intent.getParcelableExtra("appInfo"), intent.getParcelableExtra("roleInfo"));
        }
    }

    public void loadGoodsInfo(String goodsId) {
        view.onLoading();
        RequestExecutor.execute(() -> new ApiRequest(12102).addParam("goodsid", goodsId).send(), request -> {
            if (view == null) {
                return;
            }
            // A network error shows the load-failed state. A server refusal still goes to
            // onGoodsInfoLoaded, with null goods and the server's message for the page to show.
            if (request.getCode() == ApiRequest.CODE_NETWORK_ERROR) {
                view.onLoadFailed();
            } else if (request.isSuccess()) {
                view.onGoodsInfoLoaded(new Gson().fromJson(request.getData(), GoodsInfo.class), null);
            } else {
                view.onGoodsInfoLoaded(null, request.getMessage());
            }
        });
    }

    /** The points price (yuan) earns; afterPause: the user stopped typing, so a failure is told. */
    public void requestPoints(String price, boolean afterPause) {
        // A null or empty price sends no request, so clearing the field leaves the last points
        // shown.
        if (TextUtils.isEmpty(price)) {
            return;
        }
        RequestExecutor.execute(() -> new ApiRequest(12112).addParam("price", price).send(), request -> {
            if (view == null) {
                return;
            }
            // While the user is still typing, a failure stays silent. Only when afterPause is true
            // does the server's message show as a toast.
            if (request.isSuccess()) {
                view.onPointsChanged(JsonParser.parseString(request.getData()).getAsJsonObject().get("points").getAsInt());
            } else if (afterPause) {
                ToastUtils.show(request.getMessage());
            }
        });
    }

    /** imagePaths: the listing's screenshots kept on the server (its addresses) and those newly picked, sent as files. */
    public void submit(String code, String goodsId, String appId, String accountId, String serverName, String price,
                       String title, String roleDesc, String secondPassword, List<String> imagePaths) {
        view.onSubmitStart();
        // The paths are split by prefix. For example, ["http…/a.jpg", "/storage/b.jpg"] sends the
        // first path comma-joined in image_urls and uploads the second as a file under images.
        List<String> kept = new ArrayList<>();
        List<String> picked = new ArrayList<>();
        for (String path : imagePaths) {
            (path.startsWith("http") ? kept : picked).add(path);
        }
        // The phone is read from the signed-in user at send time, not taken from the form.
        RequestExecutor.execute(() -> new ApiRequest(12111).addParam("code", code).addParam("phone", UserManager.getPhone())
                .addParam("goodsid", goodsId).addParam("appid", appId).addParam("account_id", accountId)
                .addParam("server_name", serverName).addParam("price", price).addParam("title", title)
                .addParam("role_desc", roleDesc).addParam("second_password", secondPassword)
                .addParam("image_urls", TextUtils.join(",", kept)).addFiles("images", picked).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // On success the reply's data text becomes the message given to the view.
                view.onSubmitSuccess(request.getData());
            } else {
                ToastUtils.show(request.getMessage());
                view.onSubmitFailed();
            }
        });
    }
}
