package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Home lists: the newest games with their launch times, the week's new games, the rankings; with
 * the open-server lists, the search and the game packages. Installed once the server has its
 * address (the packages' addresses are on it).
 */
class HomeApis {

    static final long WEEK = 7 * 86400;

    static void install(StandInServer s) {
        s.register(10241, params -> newGames(s, params, false));
        s.register(10217, params -> newGames(s, params, true));
        s.register(10243, params -> rank(s, params));
        s.register(10218, params -> upcoming(s, params));
        s.register(10219, params -> reserve(s, params));
        OpenServerApis.install(s);
        DownloadApis.install(s);
        SearchApis.install(s);
        ListApis.install(s);
    }

    /** A game with its launch time (opentime, seconds) set from the store's offset. */
    static JsonObject withOpenTime(StandInServer s, JsonObject row) {
        JsonObject game = s.game(row.get("appid").getAsString()).deepCopy();
        game.addProperty("opentime", s.startSeconds + row.get("open_offset").getAsLong());
        return game;
    }

    /** 10241: the new games in the store's order; 10217: those launched in the past week. */
    static JsonElement newGames(StandInServer s, Map<String, String> params, boolean pastWeek) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("new_games")) {
            JsonObject game = withOpenTime(s, e.getAsJsonObject());
            long open = game.get("opentime").getAsLong();
            if (!pastWeek || (open <= now && open > now - WEEK)) {
                rows.add(game);
            }
        }
        JsonObject data = StandInServer.page(rows, params);
        data.addProperty("timestamp", now);
        return data;
    }

    /** 10218: the new games still to come, soonest first, with their reservations (warmups). */
    static JsonElement upcoming(StandInServer s, Map<String, String> params) {
        long now = System.currentTimeMillis() / 1000;
        JsonArray rows = new JsonArray();
        s.store.getAsJsonArray("new_games").asList().stream()
                .map(e -> withOpenTime(s, e.getAsJsonObject()))
                .filter(game -> game.get("opentime").getAsLong() > now)
                .sorted((a, b) -> Long.compare(a.get("opentime").getAsLong(), b.get("opentime").getAsLong()))
                .forEach(game -> {
                    SubscribeApis.addState(s, game, params.getOrDefault("userid", ""));
                    rows.add(game);
                });
        return StandInServer.page(rows, params);
    }

    /** 10219: the caller reserves game appid (reserve 1) or cancels; gives its reservations. */
    static JsonElement reserve(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String userId = params.getOrDefault("userid", "");
        if (userId.isEmpty()) {
            throw new StandInServer.ApiError(2, "请先登录");
        }
        JsonElement appId = new com.google.gson.JsonPrimitive(params.getOrDefault("appid", ""));
        if (s.game(appId.getAsString()) == null) {
            throw new StandInServer.ApiError(1, "游戏不存在");
        }
        JsonArray mine = SubscribeApis.of(s, userId);
        if ("1".equals(params.get("reserve"))) {
            SubscribeApis.preOrder(s, userId, appId.getAsString());
        } else {
            mine.remove(SubscribeApis.row(mine, appId.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.addProperty("warmups", SubscribeApis.count(s, appId.getAsString()));
        return data;
    }

    /** 10243: the games of ranking id (of kind type), best first. */
    static JsonElement rank(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        for (JsonElement e : s.store.getAsJsonArray("ranks")) {
            JsonObject rank = e.getAsJsonObject();
            if (rank.get("id").getAsString().equals(params.get("id")) && rank.get("type").getAsString().equals(params.get("type"))) {
                JsonArray rows = new JsonArray();
                for (JsonElement id : rank.getAsJsonArray("appids")) {
                    rows.add(s.game(id.getAsString()));
                }
                return StandInServer.page(rows, params);
            }
        }
        throw new StandInServer.ApiError(1, "榜单不存在");
    }
}
