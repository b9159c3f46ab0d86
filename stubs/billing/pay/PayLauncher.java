package pay;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.api.PayInfo;

import api.ApiRequest;
import task.RequestExecutor;
import toast.ToastUtils;

/**
 * Stand-in for the payment launcher and its pay channels (Alipay, WeChat, H5), which can't be
 * had: it has the server make the order (api 1501), then opens the stand-in cashier
 * (BillingActivity) for result 16, which answers unpaid unless a test paid the order.
 */
public class PayLauncher {

    public static final int REQUEST_CODE = 16;

    /** Starts paying payInfo by payType for the purpose from; true once the order is asked for. */
    public static boolean pay(Activity activity, int payType, int from, PayInfo payInfo) {
        RequestExecutor.execute(() -> new ApiRequest(1501).addParam("paytype", payType).addParam("from", from)
                .addParam("amount", payInfo.getAmount()).addParam("goodsid", payInfo.getGoodsId()).send(), request -> {
            if (!request.isSuccess()) {
                ToastUtils.show(request.getMessage());
                return;
            }
            String orderId = com.google.gson.JsonParser.parseString(request.getData()).getAsJsonObject().get("orderid").getAsString();
            activity.startActivityForResult(new Intent(activity, BillingActivity.class).putExtra("orderid", orderId), REQUEST_CODE);
        });
        return true;
    }
}
