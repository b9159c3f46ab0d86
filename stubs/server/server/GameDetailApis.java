package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A game's page: the game with its page fields ("game_details"), who plays it, its gifts
 * ("gifts" and "game_gifts", claims kept in "gift_claims" by user/gift), its coupons ("game_coupons",
 * claims in "coupon_claims", a claimed one joining the user's "coupons"), its activities ("game_activities"), its group chat's recent
 * messages, and pre-ordering a game that is not out yet (kept in "subscribes" by user).
 */
class GameDetailApis {

    private final StandInServer s;

    private GameDetailApis(StandInServer s) {
        this.s = s;
        for (String key : new String[]{"gift_claims", "coupon_claims", "subscribes"}) {
            if (!s.store.has(key)) {
                s.store.add(key, new JsonObject());
            }
        }
    }

    static void install(StandInServer s) {
        GameDetailApis g = new GameDetailApis(s);
        s.register(10910, g::detail);
        s.register(10911, g::players);
        s.register(10912, g::activities);
        s.register(10913, g::claimGift);
        s.register(10914, g::coupons);
        s.register(10915, g::claimCoupon);
        s.register(10919, g::groupMessages);
        s.register(15120, g::subscribe);
    }

    private JsonObject user(Map<String, String> p) throws StandInServer.ApiError {
        String id = p.getOrDefault("userid", "");
        for (JsonElement u : s.store.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userid").getAsString().equals(id)) {
                return u.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(1001, "请先登录");
    }

    private static List<JsonObject> rows(JsonArray array, String appId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                rows.add(e.getAsJsonObject());
            }
        }
        return rows;
    }

    /** The game with its page fields, its open time now and the caller's pre-order state. */
    private JsonObject game(String appId, String user) throws StandInServer.ApiError {
        JsonObject base = s.game(appId);
        if (base == null) {
            throw new StandInServer.ApiError(404, "游戏不存在");
        }
        JsonObject game = base.deepCopy();
        JsonObject details = s.store.getAsJsonObject("game_details").getAsJsonObject(appId);
        if (details != null) {
            for (Map.Entry<String, JsonElement> e : details.entrySet()) {
                game.add(e.getKey(), e.getValue().deepCopy());
            }
            if (details.has("open_offset")) {
                game.addProperty("opentime", s.startSeconds + details.get("open_offset").getAsLong());
            }
        }
        SubscribeApis.addState(s, game, user);
        return game;
    }

    private JsonObject giftRow(String giftId) {
        for (String key : new String[]{"gifts", "game_gifts"}) {
            for (JsonElement g : s.store.getAsJsonArray(key)) {
                if (g.getAsJsonObject().get("gift_id").getAsString().equals(giftId)) {
                    return g.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject claims(String key) {
        return s.store.getAsJsonObject(key);
    }

    private int claimCount(String key, String itemId) {
        int count = 0;
        for (String k : claims(key).keySet()) {
            if (k.endsWith("/" + itemId)) {
                count++;
            }
        }
        return count;
    }

    /** A gift as the user sees it: claimed (2, with the code), gone (3) or claimable (1). */
    private JsonObject gift(JsonObject row, String user) {
        String id = row.get("gift_id").getAsString();
        JsonObject gift = new JsonObject();
        gift.addProperty("gift_id", id);
        gift.addProperty("name", row.get("name").getAsString());
        gift.addProperty("content", row.has("content") ? row.get("content").getAsString() : "");
        gift.addProperty("gift_type", row.get("gift_type").getAsInt());
        JsonElement code = claims("gift_claims").get(user + "/" + id);
        if (code != null) {
            gift.addProperty("status", 2);
            gift.add("code", code);
        } else {
            gift.addProperty("status", claimCount("gift_claims", id) < row.getAsJsonArray("codes").size() ? 1 : 3);
        }
        gift.add("app_info", s.game(row.get("appid").getAsString()));
        return gift;
    }

    private JsonArray gifts(String appId, String user, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(s.store.getAsJsonArray("game_gifts"), appId)) {
            if (row.get("gift_type").getAsInt() == type) {
                list.add(gift(row, user));
            }
        }
        return list;
    }

    /** 10910: a game's page, with its servers and its gifts as the caller sees them. */
    JsonElement detail(Map<String, String> p) throws StandInServer.ApiError {
        String appId = p.getOrDefault("appid", "");
        String user = p.getOrDefault("userid", "");
        JsonObject game = game(appId, user);
        JsonArray free = gifts(appId, user, 1);
        JsonArray recharge = gifts(appId, user, 2);
        game.addProperty("giftnum", String.valueOf(free.size() + recharge.size()));
        List<JsonObject> coupons = rows(s.store.getAsJsonArray("game_coupons"), appId);
        long money = 0;
        for (JsonObject c : coupons) {
            money += Long.parseLong(c.get("value_text").getAsString());
        }
        game.addProperty("give_coupon", coupons.isEmpty() ? 0 : 1);
        game.addProperty("coupon_money", money);
        game.add("activitylist", activityRows(appId, -1));
        game.add("serverlist", GameApis.servers(s, appId));
        JsonObject data = new JsonObject();
        data.add("appinfo", game);
        data.add("sharedata", game.get("sharedata"));
        for (String key : new String[]{"gifts", "game_gifts"}) {
            for (JsonObject row : rows(s.store.getAsJsonArray(key), appId)) {
                int type = row.get("gift_type").getAsInt();
                if ((type == 10 || type == 9) && !data.has("gift648")) {
                    data.add("gift648", gift(row, user));
                }
            }
        }
        data.add("free_gifts", free);
        data.add("recharge_gifts", recharge);
        return data;
    }

    /** 10911: who plays the game now (the users who have it among their played games). */
    JsonElement players(Map<String, String> p) {
        String appId = p.getOrDefault("appid", "");
        JsonArray icons = new JsonArray();
        for (Map.Entry<String, JsonElement> e : s.store.getAsJsonObject("playing").entrySet()) {
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                if (id.getAsString().equals(appId)) {
                    icons.add("");
                }
            }
        }
        JsonObject obj = new JsonObject();
        obj.addProperty("text", icons.size() + " 位玩家正在玩");
        obj.add("icons", icons);
        JsonObject data = new JsonObject();
        data.add("playerobj", obj);
        return data;
    }

    /**
     * A game's activities of a type (1 limited-time, 0 long-term; -1 all), with their game and the
     * jump to their page (type 29: the page's address, the activity as param).
     */
    private JsonArray activityRows(String appId, int type) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(s.store.getAsJsonArray("game_activities"), appId)) {
            if (type == -1 || row.get("type").getAsInt() == type) {
                JsonObject item = row.deepCopy();
                JsonObject gameInfo = new JsonObject();
                gameInfo.addProperty("game_id", appId);
                item.add("game_info", gameInfo);
                JsonObject jump = new JsonObject();
                jump.addProperty("type", 29);
                jump.addProperty("jump_url", "https://example.com/activity/" + row.get("id").getAsString());
                jump.addProperty("param", row.toString());
                item.add("jump_info", jump);
                list.add(item);
            }
        }
        return list;
    }

    /** 10912: a game's (id) activities of a type, page by page. */
    JsonElement activities(Map<String, String> p) {
        return StandInServer.page(activityRows(p.getOrDefault("id", ""), Integer.parseInt(p.getOrDefault("type", "0"))), p);
    }

    /** 10913: claims a gift: its next code, once per user; VIP packs for VIP users only. */
    JsonElement claimGift(Map<String, String> p) throws StandInServer.ApiError {
        String user = user(p).get("userid").getAsString();
        JsonObject row = giftRow(p.getOrDefault("gift_id", ""));
        if (row == null) {
            throw new StandInServer.ApiError(404, "礼包不存在");
        }
        String id = row.get("gift_id").getAsString();
        if (claims("gift_claims").has(user + "/" + id)) {
            throw new StandInServer.ApiError(300040, "你已领取过该礼包");
        }
        int type = row.get("gift_type").getAsInt();
        boolean vipGift = type == 12 || type == 13 || type == 17;
        if (vipGift && !TopUpApis.isVip(s, user)) {
            throw new StandInServer.ApiError(300041, "该礼包为VIP专属，开通VIP后可领取");
        }
        JsonArray codes = row.getAsJsonArray("codes");
        int taken = claimCount("gift_claims", id);
        if (taken >= codes.size()) {
            throw new StandInServer.ApiError(300044, "礼包已领完");
        }
        claims("gift_claims").add(user + "/" + id, codes.get(taken));
        return gift(row, user);
    }

    /** A coupon as the user sees it: claimed (status 1, with its code) or not (0). */
    private JsonObject coupon(JsonObject row, String user) {
        JsonObject coupon = row.deepCopy();
        JsonElement code = claims("coupon_claims").get(user + "/" + row.get("coupon_id").getAsString());
        coupon.addProperty("status", code != null ? 1 : 0);
        if (code != null) {
            coupon.add("coupon_code", code);
            coupon.addProperty("validity_time", row.get("valid_days").getAsInt() + " 天内有效");
        }
        return coupon;
    }

    /** 10914: a game's coupons as the caller sees them. */
    JsonElement coupons(Map<String, String> p) {
        String user = p.getOrDefault("userid", "");
        JsonArray list = new JsonArray();
        for (JsonObject row : rows(s.store.getAsJsonArray("game_coupons"), p.getOrDefault("appid", ""))) {
            list.add(coupon(row, user));
        }
        return list;
    }

    /**
     * 10915: claims a coupon: a user with a bound phone, once, while some are left; a coupon that
     * needs it only after the user has logged into the game (300043). Data: the coupon's code.
     */
    JsonElement claimCoupon(Map<String, String> p) throws StandInServer.ApiError {
        JsonObject caller = user(p);
        String user = caller.get("userid").getAsString();
        String couponId = p.getOrDefault("coupon_id", "");
        JsonObject row = null;
        for (JsonElement c : s.store.getAsJsonArray("game_coupons")) {
            if (c.getAsJsonObject().get("coupon_id").getAsString().equals(couponId)) {
                row = c.getAsJsonObject();
            }
        }
        if (row == null) {
            throw new StandInServer.ApiError(404, "代金券不存在");
        }
        if (!caller.has("phone") || caller.get("phone").getAsString().isEmpty()) {
            throw new StandInServer.ApiError(300045, "请先绑定手机号");
        }
        if (claims("coupon_claims").has(user + "/" + couponId)) {
            throw new StandInServer.ApiError(300046, "你已领取过该代金券");
        }
        if (row.get("need_game_login").getAsBoolean()) {
            JsonArray played = s.store.getAsJsonObject("playing").getAsJsonArray(user);
            boolean loggedIntoGame = false;
            for (JsonElement id : played != null ? played : new JsonArray()) {
                loggedIntoGame |= id.getAsString().equals(row.get("appid").getAsString());
            }
            if (!loggedIntoGame) {
                throw new StandInServer.ApiError(300043, "请先登录游戏后再领取");
            }
        }
        if (row.get("remaining").getAsInt() <= 0) {
            throw new StandInServer.ApiError(300047, "代金券已抢光");
        }
        row.addProperty("remaining", row.get("remaining").getAsInt() - 1);
        String code = couponId.toUpperCase() + "-" + user + "-" + (row.get("total").getAsInt() - row.get("remaining").getAsInt());
        claims("coupon_claims").addProperty(user + "/" + couponId, code);
        // The claimed coupon joins the user's coupons, those a payment can use.
        RecordsApis.own(s, user, code, row.get("appid").getAsString(), row.get("title").getAsString(),
                row.get("threshold").getAsString(), row.get("value_text").getAsString(), row.get("valid_days").getAsInt());
        return new JsonPrimitive(code);
    }

    /** 10919: a group chat's recent messages. */
    JsonElement groupMessages(Map<String, String> p) {
        JsonElement messages = s.store.getAsJsonObject("group_messages").get(p.getOrDefault("group_id", ""));
        return messages != null ? messages : new JsonArray();
    }

    /** 15120: pre-orders a game that is not out yet for the caller; data: its pre-order count. */
    JsonElement subscribe(Map<String, String> p) throws StandInServer.ApiError {
        String user = user(p).get("userid").getAsString();
        String appId = p.getOrDefault("appid", "");
        JsonObject game = game(appId, user);
        if (!game.has("state") || game.get("state").getAsInt() != 4) {
            throw new StandInServer.ApiError(300050, "该游戏不可预约");
        }
        SubscribeApis.preOrder(s, user, appId);
        return new JsonPrimitive(game(appId, user).get("warmups").getAsInt());
    }
}
