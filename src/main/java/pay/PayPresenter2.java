package pay;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.Gson;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Asks the server how an order ended.
 */
public class PayPresenter2 extends BasePresenter<PayPresenter2.PayCallback> {

    public interface PayCallback {
        void onQueryStart();

        /**
         * The order's state: 1 paid, 2 paid and a rebate earned (rebate, inviteCode), any other
         * value not paid; and the box app to suggest, if any.
         */
        default void onPayResult(int state, double rebate, String inviteCode, String orderId, DownloadAppTipInfo downloadAppTipInfo) {
            if (state == 1 || state == 2) {
                onQuerySuccess(state, rebate, inviteCode, orderId, downloadAppTipInfo);
            } else {
                onQueryTimeout();
            }
        }

        /** For callers that only act on a paid order: the order is paid (state 1 or 2). */
        default void onQuerySuccess(int state, double rebate, String inviteCode, String orderId, DownloadAppTipInfo downloadAppTipInfo) {
        }

        /** For callers that only act on a paid order: it is not paid yet, so it may be asked again. */
        default void onQueryTimeout() {
        }

        /** The server refused the query. */
        void onQueryFailed(String msg);

        /** The query did not reach the server. */
        default void onQueryError() {
            onQueryFailed("网络异常，请稍后重试");
        }
    }

    public PayPresenter2(PayCallback callback) {
        super(callback);
    }

    public void queryPayResult(String orderId) {
        view.onQueryStart();
        RequestExecutor.execute(() -> new ApiRequest(21334).addParam("order_id", orderId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.getCode() == ApiRequest.CODE_NETWORK_ERROR) {
                view.onQueryError();
            } else if (!request.isSuccess()) {
                view.onQueryFailed(request.getMessage());
            } else {
                JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
                view.onPayResult(data.get("state").getAsInt(), data.get("rebate").getAsDouble(),
                        data.get("invite_code").getAsString(), data.get("order_id").getAsString(),
                        new Gson().fromJson(data.get("download_tip"), DownloadAppTipInfo.class));
            }
        });
    }
}
