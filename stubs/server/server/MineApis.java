package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** The mine tab: its config with the caller's record, and the caller's red dots. */
class MineApis {

    static void install(StandInServer s) {
        s.register(15101, params -> mineConfig(s, params));
        s.register(15102, params -> redDots(s, params));
    }

    /** A user's record as the app sees it: the account (no password) with its assets and points. */
    static JsonObject userRecord(StandInServer s, String userId) {
        for (JsonElement u : s.store.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("userid").getAsString().equals(userId)) {
                JsonObject record = user.deepCopy();
                record.remove("password");
                record.remove("young_pwd");
                JsonObject assets = s.store.getAsJsonObject("user_assets").getAsJsonObject(userId);
                if (assets != null) {
                    assets.entrySet().forEach(e -> record.add(e.getKey(), e.getValue()));
                }
                record.addProperty("score", s.points.of(userId));
                return record;
            }
        }
        return null;
    }

    /** 15101: the mine tab's modules and tips, with the caller's record and the newbie activity's time left when logged in. */
    static JsonElement mineConfig(StandInServer s, Map<String, String> params) {
        JsonObject data = s.store.getAsJsonObject("mine_config").deepCopy();
        JsonObject user = userRecord(s, params.getOrDefault("userid", ""));
        if (user != null) {
            data.add("userinfo", user);
            // the newbie activity's seconds left, counted from the server's start
            long elapsed = System.currentTimeMillis() / 1000 - s.startSeconds;
            data.addProperty("act_end_time", Math.max(0, data.get("act_seconds").getAsLong() - elapsed));
        }
        return data;
    }

    /** 15102: the caller's red dots; classify 4 (and the mine tab's 3) count the unread messages. */
    static JsonElement redDots(StandInServer s, Map<String, String> params) {
        String user = params.getOrDefault("userid", "");
        int unread = 0;
        if (s.store.has("messages")) {
            for (JsonElement m : s.store.getAsJsonArray("messages")) {
                JsonObject msg = m.getAsJsonObject();
                if (msg.get("userid").getAsString().equals(user) && msg.get("read").getAsInt() == 0) {
                    unread++;
                }
            }
        }
        JsonObject dot = new JsonObject();
        dot.addProperty("classify", 4);
        dot.addProperty("count", unread);
        dot.addProperty("show_flag", unread > 0 ? 1 : 0);
        dot.addProperty("version_code", "m" + unread);
        JsonArray list = new JsonArray();
        list.add(dot);
        // the main page's mine tab shows the same news (classify 3)
        JsonObject mineTab = dot.deepCopy();
        mineTab.addProperty("classify", 3);
        list.add(mineTab);
        return list;
    }
}
