package payment;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.ui.activity.PayBridgeActivity;

/**
 * Pays an order by a pay type (32/37 Alipay, 33/38 WeChat, 34 coins, 39 vouchers, 35 black gold,
 * 36 welfare coins) for a scene of the app; the outcome comes back to the activity as the
 * result of request 16: "pay_result" 1 (paid or to be checked), 2 (failed, "pay_msg"), 3
 * (cancelled), with the order's "pay_outorderid" and the "pay_type".
 */
public class PayLauncher {

    public static final int REQUEST_PAY = 16;

    /** Starts the payment; true while its outcome is awaited. */
    public static boolean pay(Activity activity, int payType, int scene, PayInfo payInfo) {
        activity.startActivityForResult(new Intent(activity, PayBridgeActivity.class)
                .putExtra("pay_type", payType)
                .putExtra("scene", scene)
                .putExtra("payinfo", payInfo), REQUEST_PAY);
        return true;
    }
}
