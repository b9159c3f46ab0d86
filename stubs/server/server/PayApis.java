package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * The checkout: amounts with a coupon, the user's coupons, orders paid from a balance or handed
 * to billing (which reports a payment through notify), and the query of an order.
 */
class PayApis {

    static final String[] BALANCES = {"34", "coin", "39", "dianquan", "35", "blackcoin", "36", "welfare_coin"};

    static void install(StandInServer s) {
        s.register(21330, params -> init(s, params));
        s.register(21331, params -> price(s, params));
        s.register(21332, params -> StandInServer.page(coupons(s, params), params));
        s.register(21333, params -> order(s, params));
        s.register(21334, params -> query(s, params));
        s.register(21335, params -> notifyPaid(s, params.getOrDefault("out_trade_no", "")));
        s.register(21336, params -> cashier(s, params.getOrDefault("order_id", "")));
    }

    /** The caller's unused coupons for an order of money yuan. */
    static JsonArray coupons(StandInServer s, Map<String, String> params) {
        double money = Double.parseDouble(params.getOrDefault("money", "0"));
        JsonArray rows = new JsonArray();
        for (JsonElement c : s.store.getAsJsonArray("coupons")) {
            JsonObject coupon = c.getAsJsonObject();
            if (coupon.get("userid").getAsString().equals(params.getOrDefault("userid", ""))
                    && !coupon.get("used").getAsBoolean() && coupon.get("full_money").getAsDouble() <= money) {
                rows.add(coupon);
            }
        }
        return rows;
    }

    static JsonObject amounts(double payAmount, String tip) {
        JsonObject info = new JsonObject();
        info.addProperty("pay_amount", payAmount);
        info.addProperty("subsidy_amount", 0);
        info.addProperty("tip", tip);
        JsonObject data = new JsonObject();
        data.add("subsidy_info", info);
        return data;
    }

    /** 21330: the order's amount and how many of the caller's coupons fit it. */
    static JsonElement init(StandInServer s, Map<String, String> params) {
        JsonObject data = amounts(Double.parseDouble(params.getOrDefault("money", "0")), "");
        data.addProperty("coupon_count", coupons(s, params).size());
        data.addProperty("coupon_enabled", true);
        data.addProperty("coupon_tip", "");
        return data;
    }

    /** The amount to pay for money yuan with the caller's coupon couponId (none when empty). */
    static double payAmount(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        double money = Double.parseDouble(params.getOrDefault("money", "0"));
        String couponId = params.getOrDefault("coupon_id", "");
        if (couponId.isEmpty()) {
            return money;
        }
        for (JsonElement c : coupons(s, params)) {
            if (c.getAsJsonObject().get("coupon_id").getAsString().equals(couponId)) {
                return Math.max(0, BigDecimal.valueOf(money).subtract(c.getAsJsonObject().get("reduce_money").getAsBigDecimal()).doubleValue());
            }
        }
        throw new StandInServer.ApiError(1, "代金券不可用");
    }

    /** 21331: the amount after the chosen coupon. */
    static JsonElement price(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        double money = Double.parseDouble(params.getOrDefault("money", "0"));
        double pay = payAmount(s, params);
        return amounts(pay, pay < money ? "已使用代金券，立减" + BigDecimal.valueOf(money - pay).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString() + "元" : "");
    }

    /** 21333: a new order of the caller; a balance pays at once, else billing gets its order string. */
    static JsonElement order(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        TradeApis.checkOrder(s, params);
        TopUpApis.checkOrder(s, params);
        double amount = payAmount(s, params);
        JsonArray orders = s.store.getAsJsonArray("orders");
        JsonObject order = new JsonObject();
        String orderId = "P" + (10001 + orders.size());
        order.addProperty("order_id", orderId);
        order.addProperty("userid", params.getOrDefault("userid", ""));
        order.addProperty("appid", params.getOrDefault("appid", ""));
        order.addProperty("amount", amount);
        order.addProperty("coupon_id", params.getOrDefault("coupon_id", ""));
        order.addProperty("paid", false);
        order.addProperty("scene", params.getOrDefault("scene", "0"));
        order.addProperty("cp_order_id", params.getOrDefault("cp_order_id", ""));
        String payType = params.getOrDefault("pay_type", "");
        for (int i = 0; i < BALANCES.length; i += 2) {
            if (BALANCES[i].equals(payType)) {
                String userId = params.getOrDefault("userid", "");
                double balance = TradeApis.balance(s, userId, BALANCES[i + 1]);
                if (balance < amount) {
                    throw new StandInServer.ApiError(1, "余额不足");
                }
                TopUpApis.assets(s, userId).addProperty(BALANCES[i + 1], balance - amount);
                orders.add(order);
                notifyPaid(s, orderId);
            }
        }
        if (!order.get("paid").getAsBoolean()) {
            orders.add(order);
        }
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.addProperty("pay_string", "out_trade_no=" + orderId + "&total_amount=" + amount
                + "&notify_url=" + URLEncoder.encode(s.getBaseUrl() + "ac=21335", StandardCharsets.UTF_8));
        data.addProperty("h5_url", s.getBaseUrl() + "ac=21336&order_id=" + orderId);
        return data;
    }

    static JsonObject find(StandInServer s, String orderId) throws StandInServer.ApiError {
        for (JsonElement o : s.store.getAsJsonArray("orders")) {
            if (o.getAsJsonObject().get("order_id").getAsString().equals(orderId)) {
                return o.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(1, "订单不存在");
    }

    /** 21336: the H5 cashier of an order: what it costs; paying there is billing, so nothing pays. */
    static JsonElement cashier(StandInServer s, String orderId) throws StandInServer.ApiError {
        JsonObject order = find(s, orderId);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", orderId);
        data.addProperty("amount", order.get("amount").getAsDouble());
        return data;
    }

    /** 21335: billing reports the order paid: its coupon is spent and the recharge may earn a rebate. */
    static JsonElement notifyPaid(StandInServer s, String orderId) throws StandInServer.ApiError {
        JsonObject order = find(s, orderId);
        if (!order.get("paid").getAsBoolean()) {
            order.addProperty("paid", true);
            TradeApis.onPaid(s, order);
            TopUpApis.onPaid(s, order);
            for (JsonElement c : s.store.getAsJsonArray("coupons")) {
                if (c.getAsJsonObject().get("coupon_id").getAsString().equals(order.get("coupon_id").getAsString())) {
                    c.getAsJsonObject().addProperty("used", true);
                }
            }
            JsonElement rate = s.store.getAsJsonObject("pay_rebates").get(order.get("appid").getAsString());
            if (rate != null && !TradeApis.isTradeScene(order) && !TopUpApis.isTopUp(order)) {
                JsonObject recharge = new JsonObject();
                recharge.addProperty("userid", order.get("userid").getAsString());
                recharge.addProperty("order_no", orderId);
                recharge.addProperty("appid", order.get("appid").getAsString());
                recharge.addProperty("game_name", s.game(order.get("appid").getAsString()).get("appname").getAsString());
                recharge.addProperty("recharge_amount", order.get("amount").getAsDouble());
                recharge.addProperty("amount", rebate(order, rate));
                recharge.addProperty("server_name", "");
                recharge.addProperty("role_name", "");
                recharge.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
                s.store.getAsJsonArray("recharges").add(recharge);
            }
        }
        return new com.google.gson.JsonPrimitive("success");
    }

    static double rebate(JsonObject order, JsonElement rate) {
        return BigDecimal.valueOf(order.get("amount").getAsDouble()).multiply(rate.getAsBigDecimal()).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** 21334: the caller's order: state 0 not paid, 1 paid, 2 paid with a rebate to apply for. */
    static JsonElement query(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject order = find(s, params.getOrDefault("order_id", ""));
        if (!order.get("userid").getAsString().equals(params.getOrDefault("userid", ""))) {
            throw new StandInServer.ApiError(1, "订单不存在");
        }
        JsonElement rate = TradeApis.isTradeScene(order) || TopUpApis.isTopUp(order) ? null : s.store.getAsJsonObject("pay_rebates").get(order.get("appid").getAsString());
        boolean paid = order.get("paid").getAsBoolean();
        JsonObject data = new JsonObject();
        data.addProperty("state", !paid ? 0 : rate != null ? 2 : 1);
        data.addProperty("rebate", paid && rate != null ? rebate(order, rate) : 0);
        data.addProperty("invite_code", "");
        data.addProperty("order_id", order.get("order_id").getAsString());
        return data;
    }
}
