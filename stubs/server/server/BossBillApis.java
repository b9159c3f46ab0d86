package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The "boss pays" promotion: its rules, and its games split into out now and to pre-order. */
class BossBillApis {

    static void install(StandInServer s) {
        s.register(15151, params -> bill(s));
    }

    /** 15151: the rules and the promotion's games, state 1 under download, the rest under subscribe. */
    static JsonElement bill(StandInServer s) {
        JsonObject bill = s.store.getAsJsonObject("boss_bill");
        JsonArray download = new JsonArray();
        JsonArray subscribe = new JsonArray();
        for (JsonElement e : bill.getAsJsonArray("games")) {
            JsonObject game = s.game(e.getAsJsonObject().get("appid").getAsString()).deepCopy();
            game.add("state", e.getAsJsonObject().get("state"));
            (game.get("state").getAsInt() == 1 ? download : subscribe).add(game);
        }
        JsonObject data = new JsonObject();
        data.add("desc", bill.get("desc"));
        data.add("download", download);
        data.add("subscribe", subscribe);
        return data;
    }
}
