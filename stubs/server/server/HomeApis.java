package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Home lists: the newest games with their launch times, the week's new games, the rankings. */
class HomeApis {

    static final long WEEK = 7 * 86400;

    static void install(StandInServer s) {
        s.register(10241, params -> newGames(s, params, false));
        s.register(10217, params -> newGames(s, params, true));
        s.register(10243, params -> rank(s, params));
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
