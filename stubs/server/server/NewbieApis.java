package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The newbie welfare: its page, the coupon pack and one game gift, each claimed once; the pack's
 * coupons join the user's coupons, the gift's code the user's gifts.
 */
class NewbieApis {

    private final StandInServer s;
    private final Set<String> couponsClaimed = new HashSet<>();
    /** user -> the code of the newbie gift they claimed. */
    private final Map<String, JsonObject> giftClaimed = new HashMap<>();
    private final Map<String, Integer> codesUsed = new HashMap<>();

    NewbieApis(StandInServer s) {
        this.s = s;
        s.register(11610, p -> page(WelfareApis.user(p)));
        s.register(11611, p -> claimCoupons(WelfareApis.loggedIn(p), p.getOrDefault("coupon_ids", "[]")));
        s.register(11612, p -> claimGift(WelfareApis.loggedIn(p), p.getOrDefault("gift_id", "")));
    }

    private JsonObject newbie() {
        return s.store.getAsJsonObject("newbie");
    }

    /** 11610: the page: the coupon pack (receive_status 1: still to claim) and the gifts. */
    JsonObject page(String user) {
        JsonObject n = newbie();
        JsonObject info = new JsonObject();
        info.addProperty("receive_status", couponsClaimed.contains(user) ? 0 : 1);
        info.addProperty("price_desc", n.get("price_desc").getAsString());
        info.add("coupon_list", n.get("coupons"));
        info.addProperty("experience_card_status", n.get("experience_card_status").getAsInt());
        info.addProperty("card_banner", n.get("card_banner").getAsString());
        info.addProperty("activity_rule", n.get("activity_rule").getAsString());
        JsonArray gifts = new JsonArray();
        for (JsonElement g : n.getAsJsonArray("gifts")) {
            JsonObject gift = g.getAsJsonObject().deepCopy();
            gift.remove("codes");
            gifts.add(gift);
        }
        JsonObject giftInfo = new JsonObject();
        giftInfo.add("list", gifts);
        giftInfo.addProperty("pay_card_status", giftClaimed.containsKey(user) ? 0 : 1);
        JsonObject data = new JsonObject();
        data.add("newbieInfo", info);
        data.add("newbieAppGiftInfo", giftInfo);
        return data;
    }

    /** 11611: the coupon pack, once per user; the ids sent must be the pack's. */
    JsonObject claimCoupons(String user, String idsJson) throws StandInServer.ApiError {
        if (couponsClaimed.contains(user)) {
            throw new StandInServer.ApiError(300030, "新人代金券已领取");
        }
        JsonArray ids = JsonParser.parseString(idsJson).getAsJsonArray();
        for (JsonElement c : newbie().getAsJsonArray("coupons")) {
            if (!ids.contains(c.getAsJsonObject().get("coupon_id"))) {
                throw new StandInServer.ApiError(300031, "代金券信息有误，请刷新后重试");
            }
        }
        couponsClaimed.add(user);
        for (JsonElement c : newbie().getAsJsonArray("coupons")) {
            JsonObject row = c.getAsJsonObject();
            RecordsApis.own(s, user, row.get("coupon_id").getAsString().toUpperCase() + "-" + user, null, row.get("name").getAsString(),
                    row.get("full_money").getAsString(), row.get("reduce_money").getAsString(), row.get("valid_days").getAsInt());
        }
        return new JsonObject();
    }

    /** 11612: one newbie game gift per user: its code. */
    JsonObject claimGift(String user, String giftId) throws StandInServer.ApiError {
        if (giftClaimed.containsKey(user)) {
            throw new StandInServer.ApiError(300032, "新人游戏礼包已领取");
        }
        for (JsonElement g : newbie().getAsJsonArray("gifts")) {
            JsonObject row = g.getAsJsonObject();
            if (row.get("gift_id").getAsString().equals(giftId)) {
                JsonArray codes = row.getAsJsonArray("codes");
                int used = codesUsed.getOrDefault(giftId, 0);
                if (used >= codes.size()) {
                    throw new StandInServer.ApiError(300010, "礼包已被领完");
                }
                codesUsed.put(giftId, used + 1);
                JsonObject gift = new JsonObject();
                gift.addProperty("gift_id", giftId);
                gift.addProperty("name", row.get("app_name").getAsString() + row.get("name").getAsString());
                gift.addProperty("code", codes.get(used).getAsString());
                gift.addProperty("status", 2);
                giftClaimed.put(user, gift);
                RecordsApis.giftClaims(s).add(user + "/" + giftId, gift.get("code"));
                return gift;
            }
        }
        throw new StandInServer.ApiError(300001, "礼包不存在");
    }
}
