package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

/** Chosen game lists: the best games by kind and keyword, and the themes. */
class ListApis {

    static void install(StandInServer s) {
        s.register(10230, params -> best(s, params));
        s.register(10220, params -> theme(s, params));
        s.register(10234, params -> videos(s, params));
        s.register(10235, params -> classGames(s, params));
    }

    /** 10230: the best games of kind type (1 normal, 2 discount, 3 H5) whose name holds keyword. */
    static JsonElement best(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonArray ids = s.store.getAsJsonObject("best_games").getAsJsonArray(params.getOrDefault("type", ""));
        if (ids == null) {
            throw new StandInServer.ApiError(1, "没有这类游戏");
        }
        String keyword = params.getOrDefault("keyword", "").toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject game = s.game(id.getAsString());
            if (game.get("appname").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                rows.add(game);
            }
        }
        return StandInServer.page(rows, params);
    }

    /** 10220: the games of theme id, with the theme's picture (img). */
    static JsonElement theme(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        for (JsonElement e : s.store.getAsJsonArray("themes")) {
            JsonObject theme = e.getAsJsonObject();
            if (theme.get("id").getAsString().equals(params.get("id"))) {
                JsonArray rows = new JsonArray();
                for (JsonElement id : theme.getAsJsonArray("appids")) {
                    rows.add(s.game(id.getAsString()));
                }
                JsonObject data = StandInServer.page(rows, params);
                data.add("img", theme.get("img"));
                return data;
            }
        }
        throw new StandInServer.ApiError(1, "专题不存在");
    }

    /** 10234: type 0 the recommended game videos; type 1 those the caller watched. */
    static JsonElement videos(StandInServer s, Map<String, String> params) {
        JsonArray watched = s.store.getAsJsonObject("video_footprints").getAsJsonArray(params.getOrDefault("userid", ""));
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("videos")) {
            JsonObject video = e.getAsJsonObject();
            if (!"1".equals(params.get("type")) || (watched != null && watched.contains(video.get("appid")))) {
                JsonObject game = s.game(video.get("appid").getAsString()).deepCopy();
                for (String key : video.keySet()) {
                    game.add(key, video.get(key));
                }
                rows.add(game);
            }
        }
        return StandInServer.page(rows, params);
    }

    /** 10235: the games of class class_id, sort 1 as listed (hottest), 2 newest first. */
    static JsonElement classGames(StandInServer s, Map<String, String> params) {
        java.util.List<JsonElement> games = new java.util.ArrayList<>();
        for (JsonElement e : s.store.getAsJsonArray("games")) {
            if (e.getAsJsonObject().get("classid").getAsString().equals(params.get("class_id"))) {
                games.add(e);
            }
        }
        if ("2".equals(params.get("sort"))) {
            java.util.Collections.reverse(games);
        }
        JsonArray rows = new JsonArray();
        games.forEach(rows::add);
        return StandInServer.page(rows, params);
    }
}
