package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Map;

/** The game search: the hot games, and the games a keyword finds. */
class SearchApis {

    static void install(StandInServer s) {
        s.register(10232, params -> hot(s));
        s.register(10233, params -> search(s, params));
    }

    /** 10232: the hot games, hottest first. */
    static JsonElement hot(StandInServer s) {
        JsonArray rows = new JsonArray();
        for (JsonElement id : s.store.getAsJsonArray("search_hot")) {
            rows.add(s.game(id.getAsString()));
        }
        JsonObject data = new JsonObject();
        data.add("list", rows);
        data.addProperty("total", rows.size());
        return data;
    }

    /**
     * 10233: list, the games whose name (any case) or class holds the keyword; self, when there are none,
     * the games whose summary holds it.
     */
    static JsonElement search(StandInServer s, Map<String, String> params) {
        String keyword = params.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        JsonArray byName = new JsonArray();
        JsonArray bySummary = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            if (keyword.isEmpty()) {
                continue;
            }
            if (game.get("appname").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || game.has("classname") && game.get("classname").getAsString().contains(keyword)) {
                byName.add(game);
            } else if (game.get("summary").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) {
                bySummary.add(game);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", byName);
        data.addProperty("total", byName.size());
        data.add("self", byName.size() == 0 ? bySummary : new JsonArray());
        return data;
    }
}
