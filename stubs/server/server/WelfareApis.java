/*
 * Serves the welfare endpoints (11601 and 11604 to 11607) from the in-memory store, and install
 * also creates the points book and the task, return and newbie handlers. The tab and zone pages
 * build each listed game's gifts and coupons as one user stands: gift type 10 marks the 648 group
 * and any other type the VIP group. A gift claim is kept in the shared gift_claims object under
 * "user/giftId", and each new claimant gets the gift's next unused code in claim order. Coupon
 * claims live only in this object's set.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Welfare: the welfare tab, gift claims (codes kept in "gift_claims" by user/gift, as the game
 * page's claims are), coupon claims (a claimed one joins the user's "coupons"); points (TaskApis).
 */
class WelfareApis {

    /** user + coupon id, once claimed. */
    private final Set<String> couponsClaimed = new HashSet<>();
    private final StandInServer s;

    private WelfareApis(StandInServer s) {
        this.s = s;
    }

    static void install(StandInServer s) {
        WelfareApis w = new WelfareApis(s);
        s.register(11601, w::welfareCenter);
        s.register(11604, w::zone648);
        s.register(11605, p -> w.claimGift(loggedIn(p), p.getOrDefault("gift_id", "")));
        s.register(11606, p -> w.claimCoupon(loggedIn(p), p.getOrDefault("coupon_id", "")));
        s.register(11607, w::zoneVip);
        PointsBook book = s.points = new PointsBook(s);
        new TaskApis(s, book);
        new ReturnApis(s, book);
        new NewbieApis(s);
    }

    private JsonObject welfare() {
        return s.store.getAsJsonObject("welfare");
    }

    static String user(Map<String, String> params) {
        return params.getOrDefault("userid", "");
    }

    /** The caller, who must be logged in. */
    static String loggedIn(Map<String, String> params) throws StandInServer.ApiError {
        String user = user(params);
        if (user.isEmpty()) {
            throw new StandInServer.ApiError(1001, "请先登录");
        }
        return user;
    }

    JsonObject giftRow(String giftId) {
        for (JsonElement g : s.store.getAsJsonArray("gifts")) {
            if (g.getAsJsonObject().get("gift_id").getAsString().equals(giftId)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** A gift as the user sees it: status 2 with the code once claimed, else 1. */
    JsonObject gift(JsonObject row, String user) {
        JsonObject gift = new JsonObject();
        String id = row.get("gift_id").getAsString();
        gift.addProperty("gift_id", id);
        gift.addProperty("name", row.get("name").getAsString());
        gift.addProperty("gift_type", row.get("gift_type").getAsInt());
        JsonElement code = RecordsApis.giftClaims(s).get(user + "/" + id);
        gift.addProperty("status", code != null ? 2 : 1);
        if (code != null) {
            gift.add("code", code);
        }
        gift.add("app_info", s.game(row.get("appid").getAsString()));
        return gift;
    }

    /** The gifts of one game of one type group (648 when vip is false). */
    JsonArray giftsOf(String appId, boolean vip, String user) {
        JsonArray list = new JsonArray();
        for (JsonElement g : s.store.getAsJsonArray("gifts")) {
            JsonObject row = g.getAsJsonObject();
            if (row.get("appid").getAsString().equals(appId) && (row.get("gift_type").getAsInt() != 10) == vip) {
                list.add(gift(row, user));
            }
        }
        return list;
    }

    JsonArray vipApps(String user) {
        JsonArray apps = new JsonArray();
        for (JsonElement id : welfare().getAsJsonArray("vip_apps")) {
            JsonObject app = new JsonObject();
            app.add("app_info", s.game(id.getAsString()));
            app.add("gift_list", giftsOf(id.getAsString(), true, user));
            apps.add(app);
        }
        return apps;
    }

    /** 11601: the welfare tab. */
    JsonElement welfareCenter(Map<String, String> params) {
        JsonObject w = welfare();
        JsonObject data = new JsonObject();
        data.add("banner_list", w.get("banners"));
        data.add("time_list", w.get("time_list"));
        data.add("hot_list", w.get("hot_list"));
        data.add("sift_list", w.get("sift_list"));
        JsonArray apps648 = new JsonArray();
        for (JsonElement id : w.getAsJsonArray("gift_648_apps")) {
            apps648.add(s.game(id.getAsString()));
        }
        data.add("gift_648_list", apps648);
        JsonObject vip = new JsonObject();
        vip.addProperty("vip_gift_id", w.get("vip_gift_id").getAsString());
        vip.add("app_list", vipApps(user(params)));
        data.add("gift_vip", vip);
        return data;
    }

    /** A zone page's header: its pictures and rules. */
    private JsonObject zonePage(JsonArray rows, Map<String, String> params, String ruleKey) {
        JsonObject data = StandInServer.page(rows, params);
        data.addProperty("top_image_url", welfare().get("top_image_url").getAsString());
        data.addProperty("bottom_image_url", welfare().get("bottom_image_url").getAsString());
        data.addProperty("rule", welfare().get(ruleKey).getAsString());
        return data;
    }

    JsonObject coupon(JsonObject row, String user) {
        JsonObject coupon = row.deepCopy();
        coupon.addProperty("status", couponsClaimed.contains(user + "/" + row.get("coupon_id").getAsString()) ? 1 : 0);
        coupon.add("app_info", s.game(row.get("appid").getAsString()));
        return coupon;
    }

    /** 11604: the 648 zone: its games, each with its 648 gifts and coupons as the user stands. */
    JsonElement zone648(Map<String, String> params) {
        String user = user(params);
        JsonArray rows = new JsonArray();
        for (JsonElement id : welfare().getAsJsonArray("gift_648_apps")) {
            JsonObject game = s.game(id.getAsString()).deepCopy();
            game.add("giftlist", giftsOf(id.getAsString(), false, user));
            JsonArray coupons = new JsonArray();
            for (JsonElement c : s.store.getAsJsonArray("gift_coupons")) {
                if (c.getAsJsonObject().get("appid").getAsString().equals(id.getAsString())) {
                    coupons.add(coupon(c.getAsJsonObject(), user));
                }
            }
            game.add("couponlist", coupons);
            rows.add(game);
        }
        return zonePage(rows, params, "rule_648");
    }

    /** 11607: the VIP zone: its games with their VIP gifts, and the latest VIP gift set's id. */
    JsonElement zoneVip(Map<String, String> params) {
        JsonObject data = zonePage(vipApps(user(params)), params, "rule_vip");
        data.addProperty("gift_vip_id", welfare().get("vip_gift_id").getAsString());
        return data;
    }

    /**
     * 11605: claims a gift: the user's code (the same one again once claimed); a VIP gift needs a
     * VIP user (300041), and a gift whose codes are all out is refused (300010).
     */
    JsonObject claimGift(String user, String giftId) throws StandInServer.ApiError {
        JsonObject row = giftRow(giftId);
        if (row == null) {
            throw new StandInServer.ApiError(300001, "礼包不存在");
        }
        String key = user + "/" + giftId;
        JsonObject claims = RecordsApis.giftClaims(s);
        if (!claims.has(key)) {
            if (row.get("gift_type").getAsInt() != 10 && !TopUpApis.isVip(s, user)) {
                throw new StandInServer.ApiError(300041, "该礼包为VIP专属，开通VIP后即可领取");
            }
            JsonArray codes = row.getAsJsonArray("codes");
            int used = 0;
            for (String k : claims.keySet()) {
                used += k.endsWith("/" + giftId) ? 1 : 0;
            }
            if (used >= codes.size()) {
                throw new StandInServer.ApiError(300010, "礼包已被领完");
            }
            claims.add(key, codes.get(used));
        }
        return gift(row, user);
    }

    /** 11606: claims a coupon once; it joins the user's coupons. */
    JsonObject claimCoupon(String user, String couponId) throws StandInServer.ApiError {
        for (JsonElement c : s.store.getAsJsonArray("gift_coupons")) {
            JsonObject row = c.getAsJsonObject();
            if (row.get("coupon_id").getAsString().equals(couponId)) {
                if (!couponsClaimed.add(user + "/" + couponId)) {
                    throw new StandInServer.ApiError(300020, "代金券已领取");
                }
                RecordsApis.own(s, user, couponId.toUpperCase() + "-" + user, row.get("appid").getAsString(), row.get("name").getAsString(),
                        row.get("full_money").getAsString(), row.get("reduce_money").getAsString(), row.get("valid_days").getAsInt());
                return coupon(row, user);
            }
        }
        throw new StandInServer.ApiError(300001, "代金券不存在");
    }
}
