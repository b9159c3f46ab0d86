package pay;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import api.ApiRequest;
import task.RequestExecutor;

/**
 * Asks the server whether an order the pay page reported paid is paid (api 1503), a few times a
 * second apart, since the pay provider's word can reach the server late.
 */
public class PayPresenter2 {

    public static final int TRIES = 3;

    public interface PayCallback {
        void onQueryStart();

        void onQuerySuccess(int payType, double money, String orderId, String goodsId, DownloadAppTipInfo tipInfo);

        void onQueryTimeout();

        void onQueryFailed(String msg);
    }

    private final PayCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PayPresenter2(PayCallback callback) {
        this.callback = callback;
    }

    public void query(String orderId) {
        callback.onQueryStart();
        ask(orderId, 1);
    }

    private void ask(String orderId, int attempt) {
        RequestExecutor.execute(() -> new ApiRequest(1503).addParam("orderid", orderId).send(), request -> {
            if (!request.isSuccess()) {
                callback.onQueryFailed(request.getMessage());
                return;
            }
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            if (data.get("paid").getAsInt() == 1) {
                callback.onQuerySuccess(data.get("paytype").getAsInt(), data.get("money").getAsDouble(),
                        orderId, data.get("goodsid").getAsString(), null);
            } else if (attempt < TRIES) {
                handler.postDelayed(() -> ask(orderId, attempt + 1), 1000);
            } else {
                callback.onQueryTimeout();
            }
        });
    }
}
