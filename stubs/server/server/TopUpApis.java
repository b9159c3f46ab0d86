package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Top-ups of 金币 and 点券 and the VIP packages. The code names no api number for the page: 21350
 * (chosen here) answers a page by its pay purpose (scene 5 金币, 6 点券, 7 VIP): the caller's
 * balance or VIP and the options to buy. Their orders go through the checkout (21333), priced
 * as the option is; once billing reports one paid, the amount or the VIP is the caller's.
 */
class TopUpApis {

    static final int COIN = 5, TICKET = 6, VIP = 7;

    static void install(StandInServer s) {
        s.register(21350, params -> page(s, params));
    }

    static int scene(Map<String, String> params) {
        return Integer.parseInt(params.getOrDefault("scene", "0"));
    }

    static boolean isTopUp(JsonObject order) {
        int scene = order.has("scene") ? order.get("scene").getAsInt() : 0;
        return scene == COIN || scene == TICKET || scene == VIP;
    }

    /** The balance a top-up of scene fills, as the user's record names it. */
    static String currency(int scene) {
        return scene == TICKET ? "dianquan" : "coin";
    }

    /** The user's record of assets (balances, VIP), which the app reads; made when missing. */
    static JsonObject assets(StandInServer s, String userId) {
        JsonObject all = s.store.getAsJsonObject("user_assets");
        if (!all.has(userId)) {
            all.add(userId, new JsonObject());
        }
        return all.getAsJsonObject(userId);
    }

    /** Whether a user's VIP level (their assets' "vip") is above 0, as VIP gifts ask. */
    static boolean isVip(StandInServer s, String userId) {
        JsonObject assets = assets(s, userId);
        return assets.has("vip") && assets.get("vip").getAsInt() > 0;
    }

    /** The options of a scene: VIP packages, or amounts of the currency at 1 yuan each. */
    static JsonArray options(StandInServer s, int scene) {
        JsonObject conf = s.store.getAsJsonObject("top_up");
        if (scene == VIP) {
            return conf.getAsJsonArray("vip_packages");
        }
        JsonArray options = new JsonArray();
        for (JsonElement amount : conf.getAsJsonArray("amounts")) {
            JsonObject option = new JsonObject();
            option.addProperty("option_id", amount.getAsString());
            option.addProperty("name", amount.getAsString() + (scene == TICKET ? "点券" : "金币"));
            option.add("price", amount);
            options.add(option);
        }
        return options;
    }

    /** 21350: the caller's balance (or VIP) and what the scene offers. */
    static JsonElement page(StandInServer s, Map<String, String> params) {
        int scene = scene(params);
        JsonObject assets = MineApis.userRecord(s, params.getOrDefault("userid", ""));
        if (assets == null) {
            assets = new JsonObject();
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", assets.has(currency(scene)) ? assets.get(currency(scene)).getAsDouble() : 0);
        data.addProperty("vip", assets.has("vip") ? assets.get("vip").getAsInt() : 0);
        data.add("vip_name", assets.get("vipname"));
        if (scene == VIP) {
            data.add("benefits", s.store.getAsJsonObject("top_up").get("vip_benefits"));
        }
        data.add("options", options(s, scene));
        return data;
    }

    /** Before the checkout makes a top-up order: a known user, an offered option (cp_order_id), its price. */
    static void checkOrder(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        int scene = scene(params);
        if (scene != COIN && scene != TICKET && scene != VIP) {
            return;
        }
        if (s.user(params.getOrDefault("userid", "")) == null) {
            throw new StandInServer.ApiError(1, "请先登录");
        }
        JsonObject option = option(s, scene, params.getOrDefault("cp_order_id", ""));
        if (Math.round(option.get("price").getAsDouble() * 100) != Math.round(Double.parseDouble(params.getOrDefault("money", "0")) * 100)) {
            throw new StandInServer.ApiError(3012, "支付金额异常");
        }
    }

    static JsonObject option(StandInServer s, int scene, String optionId) throws StandInServer.ApiError {
        for (JsonElement o : options(s, scene)) {
            if (o.getAsJsonObject().get("option_id").getAsString().equals(optionId)) {
                return o.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(1, "该选项不存在");
    }

    /** A top-up order was paid: its amount joins the balance, or its package's VIP is the user's. */
    static void onPaid(StandInServer s, JsonObject order) throws StandInServer.ApiError {
        if (!isTopUp(order)) {
            return;
        }
        int scene = order.get("scene").getAsInt();
        String userId = order.get("userid").getAsString();
        JsonObject assets = assets(s, userId);
        JsonObject option = option(s, scene, order.get("cp_order_id").getAsString());
        if (scene == VIP) {
            int level = option.get("level").getAsInt();
            if (!assets.has("vip") || assets.get("vip").getAsInt() < level) {
                assets.addProperty("vip", level);
                assets.add("vipname", option.get("name"));
            }
        } else {
            String currency = currency(scene);
            double balance = assets.has(currency) ? assets.get(currency).getAsDouble() : 0;
            assets.addProperty(currency, balance + order.get("amount").getAsDouble());
        }
    }
}
