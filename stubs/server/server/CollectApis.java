package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The strategy-collection campaign (10906): its award tips and tips page from "collect_strategy",
 * and the games it asks strategies for: those with the fewest strategies, leaving out the games
 * the caller plays (shown to them as their own), at most rec_size of them.
 */
class CollectApis {

    static void install(StandInServer s) {
        s.register(10906, p -> campaign(s, p));
    }

    static JsonElement campaign(StandInServer s, Map<String, String> p) {
        JsonObject config = s.store.getAsJsonObject("collect_strategy");
        JsonArray own = s.store.getAsJsonObject("playing").getAsJsonArray(p.getOrDefault("userid", ""));
        List<JsonObject> games = s.store.getAsJsonArray("games").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(game -> own == null || !own.contains(game.get("appid")))
                .sorted(Comparator.comparingLong(game -> strategyCount(s, game.get("appid").getAsString())))
                .limit(config.get("rec_size").getAsInt())
                .collect(Collectors.toList());
        JsonArray list = new JsonArray();
        for (JsonObject game : games) {
            JsonObject row = new JsonObject();
            row.add("appinfo", game);
            row.addProperty("strategy_num", strategyCount(s, game.get("appid").getAsString()));
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("award_tips", config.get("award_tips"));
        data.add("tips_url", config.get("tips_url"));
        data.add("list", list);
        data.addProperty("total", list.size());
        return data;
    }

    static long strategyCount(StandInServer s, String appId) {
        return s.store.getAsJsonArray("strategies").asList().stream()
                .filter(row -> row.getAsJsonObject().get("appid").getAsString().equals(appId)).count();
    }
}
