package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** Welfare: the welfare tab, gift claims. */
class WelfareApis {

    /** user + gift id -> code handed out. */
    private final Map<String, String> giftCodes = new HashMap<>();
    private final StandInServer s;

    private WelfareApis(StandInServer s) {
        this.s = s;
    }

    static void install(StandInServer s) {
        WelfareApis w = new WelfareApis(s);
        s.register(11601, w::welfareCenter);
    }

    private JsonObject welfare() {
        return s.store.getAsJsonObject("welfare");
    }

    static String user(Map<String, String> params) {
        return params.getOrDefault("userid", "");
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
        String code = giftCodes.get(user + "/" + id);
        gift.addProperty("status", code != null ? 2 : 1);
        if (code != null) {
            gift.addProperty("code", code);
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
}
