package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The user's records and another user's home. The code names no api numbers for these; chosen:
 * 11690 the caller's claimed gifts (by game, newest first, from "gift_claims"), 11691 the caller's
 * coupons (from "coupons"; state 0 unused, 1 used, 2 expired), 10602 the caller's discount reports
 * (from "reports", newest first), 13110 a user's (ouserid) public info.
 */
class RecordsApis {

    static void install(StandInServer s) {
        s.register(11690, p -> StandInServer.page(myGifts(s, WelfareApis.loggedIn(p)), p));
        s.register(11691, p -> StandInServer.page(myCoupons(s, WelfareApis.loggedIn(p), Integer.parseInt(p.getOrDefault("state", "0"))), p));
        s.register(10602, p -> StandInServer.page(myReports(s, WelfareApis.loggedIn(p)), p));
        s.register(13110, p -> {
            JsonObject user = CommunityApis.userInfo(s, p.getOrDefault("ouserid", ""));
            if (user == null) {
                throw new StandInServer.ApiError(404, "用户不存在");
            }
            return user;
        });
    }

    /** user + "/" + gift id -> the code the user was handed, for every claim api. */
    static JsonObject giftClaims(StandInServer s) {
        if (!s.store.has("gift_claims")) {
            s.store.add("gift_claims", new JsonObject());
        }
        return s.store.getAsJsonObject("gift_claims");
    }

    /**
     * Adds a claimed coupon to the user's coupons (those a payment can use); full and reduce in
     * yuan; appId null for a coupon of any game.
     */
    static void own(StandInServer s, String user, String id, String appId, String name, String full, String reduce, int days) {
        JsonObject owned = new JsonObject();
        owned.addProperty("coupon_id", id);
        owned.addProperty("userid", user);
        if (appId != null) {
            owned.addProperty("appid", appId);
        }
        owned.addProperty("name", name);
        owned.addProperty("full_money", full);
        owned.addProperty("reduce_money", reduce.replaceAll("[^0-9.]", ""));
        owned.addProperty("expire_time", LocalDate.now().plusDays(days).toString());
        owned.addProperty("used", false);
        s.store.getAsJsonArray("coupons").add(owned);
    }

    private static JsonObject giftRow(StandInServer s, String giftId) {
        JsonArray rows = new JsonArray();
        rows.addAll(s.store.getAsJsonArray("gifts"));
        rows.addAll(s.store.getAsJsonArray("game_gifts"));
        rows.addAll(s.store.getAsJsonObject("newbie").getAsJsonArray("gifts"));
        for (JsonElement g : rows) {
            if (g.getAsJsonObject().get("gift_id").getAsString().equals(giftId)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    /** The games the user claimed gifts of, each with those gifts (status 2, with the code). */
    static JsonArray myGifts(StandInServer s, String user) {
        List<Map.Entry<String, JsonElement>> claims = new ArrayList<>(giftClaims(s).entrySet());
        Collections.reverse(claims);
        Map<String, JsonObject> games = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> claim : claims) {
            if (!claim.getKey().startsWith(user + "/")) {
                continue;
            }
            JsonObject row = giftRow(s, claim.getKey().substring(user.length() + 1));
            String appId = row.get("appid").getAsString();
            if (!games.containsKey(appId)) {
                JsonObject game = s.game(appId).deepCopy();
                game.add("game_title", game.get("appname"));
                game.add("giftlist", new JsonArray());
                games.put(appId, game);
            }
            JsonObject gift = new JsonObject();
            gift.add("gift_id", row.get("gift_id"));
            gift.add("name", row.get("name"));
            gift.addProperty("content", row.has("content") ? row.get("content").getAsString() : "");
            gift.addProperty("gift_type", row.has("gift_type") ? row.get("gift_type").getAsInt() : 1);
            gift.addProperty("status", 2);
            gift.add("code", claim.getValue());
            games.get(appId).getAsJsonArray("giftlist").add(gift);
        }
        JsonArray list = new JsonArray();
        games.values().forEach(list::add);
        return list;
    }

    /** The user's coupons in a state (0 unused, 1 used, 2 expired), as the coupon lists show them. */
    static JsonArray myCoupons(StandInServer s, String user, int state) {
        String today = LocalDate.now().toString();
        JsonArray list = new JsonArray();
        for (JsonElement c : s.store.getAsJsonArray("coupons")) {
            JsonObject row = c.getAsJsonObject();
            boolean used = row.get("used").getAsBoolean();
            boolean expired = !used && row.get("expire_time").getAsString().compareTo(today) < 0;
            if (!row.get("userid").getAsString().equals(user) || state != (used ? 1 : expired ? 2 : 0)) {
                continue;
            }
            JsonObject coupon = row.deepCopy();
            coupon.addProperty("title", row.get("name").getAsString());
            coupon.addProperty("value_text", row.get("reduce_money").getAsString());
            coupon.addProperty("threshold", row.get("full_money").getAsString());
            coupon.addProperty("validity_time", "有效期至 " + row.get("expire_time").getAsString());
            coupon.addProperty("status", 1);
            coupon.add("coupon_code", row.get("coupon_id"));
            if (row.has("appid")) {
                coupon.add("app_info", s.game(row.get("appid").getAsString()));
            }
            list.add(coupon);
        }
        return list;
    }

    /** The user's discount reports, newest first. */
    static JsonArray myReports(StandInServer s, String user) {
        JsonArray list = new JsonArray();
        for (JsonElement r : s.store.getAsJsonArray("reports")) {
            if (r.getAsJsonObject().get("userid").getAsString().equals(user)) {
                list.add(r);
            }
        }
        List<JsonElement> rows = list.asList();
        Collections.reverse(rows);
        return list;
    }
}
