package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The review shell's lists: banners (the welfare tab's) and the activities of all games. */
class MockApis {

    static void install(StandInServer s) {
        s.register(10920, p -> StandInServer.page(s.store.getAsJsonObject("welfare").getAsJsonArray("banners"), p));
        s.register(10921, p -> StandInServer.page(activities(s), p));
    }

    /** 10921: every game's activities, each leading to its game's page (jump type 1). */
    static JsonArray activities(StandInServer s) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("game_activities")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject jump = new JsonObject();
            jump.addProperty("type", 1);
            jump.addProperty("param", row.get("appid").getAsString());
            row.add("jump_info", jump);
            list.add(row);
        }
        return list;
    }
}
