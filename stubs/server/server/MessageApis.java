package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The caller's messages: system messages (listing marks them read) and replies to comments. */
class MessageApis {

    static void install(StandInServer s) {
        s.register(15131, params -> mine(s, params, "messages", "time", true));
        s.register(15132, params -> mine(s, params, "comment_messages", "time", false));
    }

    /** The caller's rows of a list, newest first, one page; markRead marks the page's rows read. */
    static JsonElement mine(StandInServer s, Map<String, String> params, String key, String timeKey, boolean markRead) {
        String user = params.getOrDefault("userid", "");
        List<JsonObject> rows = s.store.getAsJsonArray(key).asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(row -> row.get("userid").getAsString().equals(user))
                .sorted((a, b) -> b.get(timeKey).getAsString().compareTo(a.get(timeKey).getAsString()))
                .collect(Collectors.toList());
        JsonArray all = new JsonArray();
        rows.forEach(all::add);
        JsonObject data = StandInServer.page(all, params);
        if (markRead) {
            for (JsonElement row : data.getAsJsonArray("list")) {
                row.getAsJsonObject().addProperty("read", 1);
            }
        }
        return data;
    }
}
