package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/** Pre-ordered games: a user's list, and deleting one that is out. */
class SubscribeApis {

    static void install(StandInServer s) {
        s.register(15121, params -> list(s, params));
        s.register(15122, params -> delete(s, params));
    }

    static JsonArray of(StandInServer s, String user) {
        JsonObject all = s.store.getAsJsonObject("subscribes");
        if (!all.has(user)) {
            all.add(user, new JsonArray());
        }
        return all.getAsJsonArray(user);
    }

    /** How many have pre-ordered a game: the count its page starts from ("warmups" of game_details) and the users' pre-orders. */
    static int count(StandInServer s, String appId) {
        JsonObject details = s.store.getAsJsonObject("game_details").getAsJsonObject(appId);
        int count = details != null && details.has("warmups") ? details.get("warmups").getAsInt() : 0;
        for (Map.Entry<String, JsonElement> e : s.store.getAsJsonObject("subscribes").entrySet()) {
            count += row(e.getValue().getAsJsonArray(), appId) != null ? 1 : 0;
        }
        return count;
    }

    /** The user pre-orders a game not out yet (state 4), once. */
    static void preOrder(StandInServer s, String user, String appId) {
        JsonArray mine = of(s, user);
        if (row(mine, appId) == null) {
            JsonObject row = new JsonObject();
            row.addProperty("appid", appId);
            row.addProperty("state", 4);
            mine.add(row);
        }
    }

    /** A game's pre-order count (warmups) and whether the user pre-ordered it (warmupstate). */
    static void addState(StandInServer s, JsonObject game, String user) {
        String appId = game.get("appid").getAsString();
        game.addProperty("warmups", count(s, appId));
        game.addProperty("warmupstate", row(of(s, user), appId) == null ? 0 : 1);
    }

    /** A list's pre-order of a game, null if none. */
    static JsonObject row(JsonArray list, String appId) {
        for (JsonElement e : list) {
            if (e.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 15121: the games a user (ouserid, else the caller) pre-ordered, with their state now. */
    static JsonElement list(StandInServer s, Map<String, String> params) {
        String user = params.getOrDefault("ouserid", params.getOrDefault("userid", ""));
        JsonArray rows = new JsonArray();
        for (JsonElement e : of(s, user)) {
            JsonObject game = s.game(e.getAsJsonObject().get("appid").getAsString()).deepCopy();
            game.add("state", e.getAsJsonObject().get("state"));
            rows.add(game);
        }
        JsonObject data = StandInServer.page(rows, params);
        if (rows.size() > 0) {
            data.addProperty("tip", "共预约了 <font color='#FF6600'>" + rows.size() + "</font> 款游戏");
        }
        return data;
    }

    /** 15122: removes a pre-order of the caller's; only a game that is out (state 1) may go. */
    static JsonElement delete(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonArray list = of(s, params.getOrDefault("userid", ""));
        String appId = params.getOrDefault("appid", "");
        for (int i = 0; i < list.size(); i++) {
            JsonObject row = list.get(i).getAsJsonObject();
            if (row.get("appid").getAsString().equals(appId)) {
                if (row.get("state").getAsInt() != 1) {
                    throw new StandInServer.ApiError(2, "游戏未上线，不能删除预约");
                }
                list.remove(i);
                return new JsonPrimitive(appId);
            }
        }
        throw new StandInServer.ApiError(1, "没有这条预约");
    }
}
