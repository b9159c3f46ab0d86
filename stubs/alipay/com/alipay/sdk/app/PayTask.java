package com.alipay.sdk.app;

import android.app.Activity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's app payment SDK (com.alipay.sdk.app.PayTask). It is billing, so it
 * answers that the payment's outcome is unknown ("6004") and pays nothing. Only a test's own
 * setPayOrders(true) makes it pay: it then tells the merchant's server through the order's
 * notify_url, as the real service does, and answers "9000".
 */
public class PayTask {

    private static boolean payOrders;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the orders handed over from now on are paid. */
    public static void setPayOrders(boolean pay) {
        payOrders = pay;
    }

    /** Pays the order orderInfo; blocks, so it runs off the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (payOrders && notifyPaid(orderInfo)) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6004");
            result.put("memo", "支付结果未知，请查询订单状态");
        }
        return result;
    }

    private static boolean notifyPaid(String orderInfo) {
        Map<String, String> params = new HashMap<>();
        for (String pair : orderInfo.split("&")) {
            int eq = pair.indexOf('=');
            params.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(params.get("notify_url")).openConnection();
            conn.setDoOutput(true);
            try (OutputStream out = conn.getOutputStream()) {
                out.write(("out_trade_no=" + params.get("out_trade_no") + "&trade_status=TRADE_SUCCESS").getBytes(StandardCharsets.UTF_8));
            }
            return conn.getResponseCode() == 200;
        } catch (Exception e) {
            return false;
        }
    }
}
