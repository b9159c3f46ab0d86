package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Game lists: the games a user plays, a game's open servers and the game classes (10236, a
 * number the code does not give). Each game carries the name of its class (classid).
 */
class GameApis {

    static void install(StandInServer s) {
        for (JsonElement g : s.store.getAsJsonArray("games")) {
            JsonObject game = g.getAsJsonObject();
            for (JsonElement c : s.store.getAsJsonArray("game_classes")) {
                if (c.getAsJsonObject().get("id").equals(game.get("classid"))) {
                    game.add("classname", c.getAsJsonObject().get("name"));
                }
            }
        }
        s.register(13102, params -> playingGames(s, params));
        s.register(813, params -> openServers(s, params));
        s.register(10236, params -> s.store.getAsJsonArray("game_classes"));
    }

    /** 13102: the games a user plays (ouserid, else the caller). */
    static JsonElement playingGames(StandInServer s, Map<String, String> params) {
        String user = params.getOrDefault("ouserid", params.getOrDefault("userid", ""));
        JsonArray rows = new JsonArray();
        JsonArray ids = s.store.getAsJsonObject("playing").getAsJsonArray(user);
        if (ids != null) {
            for (JsonElement id : ids) {
                rows.add(s.game(id.getAsString()));
            }
        }
        JsonObject data = StandInServer.page(rows, params);
        if (rows.size() > 0) {
            data.addProperty("tip", "最近在玩 <font color='#FF6600'>" + rows.size() + "</font> 款游戏");
        }
        return data;
    }

    /** A game's servers by opening time. */
    static JsonArray servers(StandInServer s, String appId) {
        JsonArray rows = new JsonArray();
        s.store.getAsJsonArray("servers").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(row -> row.get("appid").getAsString().equals(appId))
                .sorted((a, b) -> Long.compare(a.get("opentime").getAsLong(), b.get("opentime").getAsLong()))
                .forEach(rows::add);
        return rows;
    }

    /** 813: a game's servers by opening time, with the server's time and the game. */
    static JsonElement openServers(StandInServer s, Map<String, String> params) {
        String appId = params.getOrDefault("appid", "");
        JsonObject data = StandInServer.page(servers(s, appId), params);
        data.addProperty("timestamp", System.currentTimeMillis() / 1000);
        data.add("appinfo", s.game(appId));
        return data;
    }
}
