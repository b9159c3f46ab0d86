/*
 * Runs one payment for its caller. onCreate asks the server, through request 21333, to create an
 * order from the PayInfo and pay type in the intent, then settles the order by channel. The
 * outcome becomes a three-string array of result code, message and H5 address. The array either
 * opens the H5 address in a browser, whose return is reported with result 1, or is reported at
 * once. Every report goes through finishWith, which sets the result extras and closes the page.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alipay.sdk.app.PayTask;
import com.brivivia.sdk.api.PayInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

import api.ApiRequest;
import appcontext.AppContextHelper;
import task.RequestExecutor;

/**
 * PayLauncher's page: has the server make the order, has the order paid by its channel, and
 * gives the outcome back. Balances are taken by the server itself; Alipay pays through its SDK;
 * WeChat, without its SDK here, through its H5 cashier, after which the order is checked.
 */
public class PayBridgeActivity extends AppCompatActivity {

    /**
     * Read once from the intent and 0 when absent; a type of 0 matches no branch below, so a
     * created order finishes with code "1".
     */
    private int payType;
    /**
     * The server's order id, set inside the request lambda once the order exists and read by
     * finishWith; it stays null when the order request fails.
     */
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payType = getIntent().getIntExtra("pay_type", 0);
        PayInfo payInfo = getIntent().getParcelableExtra("payinfo");
        RequestExecutor.execute(() -> {
            ApiRequest order = new ApiRequest(21333).addParam("pay_type", payType)
                    .addParam("scene", getIntent().getIntExtra("scene", 0))
                    .addParam("appid", AppContextHelper.getAppId())
                    .addParam("cp_order_id", payInfo.getOrderId())
                    .addParam("product_name", payInfo.getProductName())
                    .addParam("money", payInfo.getMoney())
                    .addParam("coupon_id", payInfo.getCouponId())
                    .addParam("subsidy_state", payInfo.getSubsidyState()).send();
            if (!order.isSuccess()) {
                // Code "2" carries the server's message, and no order id has been set yet.
                return new String[]{"2", order.getMessage(), null};
            }
            JsonObject data = JsonParser.parseString(order.getData()).getAsJsonObject();
            orderId = data.get("order_id").getAsString();
            if (payType == 32 || payType == 37) {
                // payV2 blocks until the Alipay cashier returns; its second argument, true, lets
                // the SDK show its own loading view.
                Map<String, String> result = new PayTask(this).payV2(data.get("pay_string").getAsString(), true);
                String status = result.get("resultStatus");
                // Statuses 9000, 8000 and 6004 give "1", 6001 gives "3", and any other status,
                // null included, gives "2". For example, a returned 6001 finishes with pay_result
                // 3 and the SDK's memo as pay_msg.
                String code = "9000".equals(status) || "8000".equals(status) || "6004".equals(status) ? "1"
                        : "6001".equals(status) ? "3" : "2";
                return new String[]{code, result.get("memo"), data.get("h5_url").getAsString()};
            }
            // Types 33 and 38 return the "h5" marker, so the browser opens on the H5 address; any
            // other type reports "1" with an empty message at once.
            return new String[]{payType == 33 || payType == 38 ? "h5" : "1", "", data.get("h5_url").getAsString()};
        }, result -> {
            if ("h5".equals(result[0])) {
                startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(result[2])), 1);
            } else {
                finishWith(Integer.parseInt(result[0]), result[1]);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Neither the request code nor the result code is read here, so any return from the
        // started page finishes with result 1 and an empty message.
        finishWith(1, "");
    }

    private void finishWith(int payResult, String message) {
        // RESULT_OK is set for every outcome, so the caller has to read pay_result (1, 2 or 3) to
        // learn the outcome itself.
        setResult(RESULT_OK, new Intent().putExtra("pay_result", payResult).putExtra("pay_msg", message)
                .putExtra("pay_outorderid", orderId).putExtra("pay_type", payType));
        finish();
    }
}
