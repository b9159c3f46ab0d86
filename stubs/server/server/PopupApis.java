package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The start-up pop-ups' apis. The app names no numbers for them; chosen: 17001 the update check
 * (UpdateChecker), 17002 the timed game recommendation (GameRecommendApi), 17003 the festival
 * popup (FestivalRepository). The last two answer empty data when they have nothing to offer.
 */
class PopupApis {

    static void install(StandInServer s) {
        s.register(17001, p -> update(s, p));
        s.register(17002, p -> recommend(s, p));
        s.register(17003, p -> festival(s));
    }

    /** 17001: the newest version, with its package's address (10250), when it is newer than the caller's version_code; else a refusal saying so. */
    static JsonElement update(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject newest = s.store.getAsJsonObject("app_update");
        long mine = Long.parseLong(params.getOrDefault("version_code", "0"));
        if (newest.get("version_code").getAsLong() <= mine) {
            throw new StandInServer.ApiError(300101, "当前已是最新版本");
        }
        JsonObject reply = newest.deepCopy();
        JsonObject app = reply.getAsJsonObject("app_info");
        app.addProperty("packageaddress", s.getBaseUrl() + "ac=10250&appid=" + app.get("appid").getAsString());
        app.addProperty("packagebytes", DownloadApis.PACKAGE_CHARS);
        return reply;
    }

    /** 17002: up to count games, in store order, that the caller is not playing. */
    static JsonElement recommend(StandInServer s, Map<String, String> params) {
        JsonObject conf = s.store.getAsJsonObject("game_recommend");
        JsonElement playing = s.store.getAsJsonObject("playing").get(params.getOrDefault("userid", ""));
        JsonArray list = new JsonArray();
        for (JsonElement g : s.store.getAsJsonArray("games")) {
            if (list.size() >= conf.get("count").getAsInt()) {
                break;
            }
            if (playing == null || !playing.getAsJsonArray().contains(g.getAsJsonObject().get("appid"))) {
                list.add(g);
            }
        }
        if (list.size() == 0) {
            return JsonNull.INSTANCE;
        }
        JsonObject data = new JsonObject();
        data.add("title", conf.get("title"));
        data.add("list", list);
        return data;
    }

    /** 17003: the festival running now (offsets in seconds from the server's start). */
    static JsonElement festival(StandInServer s) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : s.store.getAsJsonArray("festivals")) {
            JsonObject f = e.getAsJsonObject();
            if (s.startSeconds + f.get("start_offset").getAsLong() <= now && now < s.startSeconds + f.get("end_offset").getAsLong()) {
                JsonObject data = f.deepCopy();
                data.remove("start_offset");
                data.remove("end_offset");
                return data;
            }
        }
        return JsonNull.INSTANCE;
    }
}
