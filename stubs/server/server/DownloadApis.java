package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Game packages: each game gets its package's address on this server, hash, package name and
 * size; 10250 sends a game's package, or the app's new version's (the reply itself is the file).
 */
class DownloadApis {

    static final int PACKAGE_CHARS = 300 * 1024;

    /** Runs once the server has its address. */
    static void install(StandInServer s) {
        for (JsonElement e : s.store.getAsJsonArray("games")) {
            JsonObject game = e.getAsJsonObject();
            String id = game.get("appid").getAsString();
            game.addProperty("packageaddress", s.getBaseUrl() + "ac=10250&appid=" + id);
            game.addProperty("filehash", "hash" + id);
            game.addProperty("packagename", "com.example.game" + id);
            game.addProperty("packagebytes", PACKAGE_CHARS);
        }
        s.register(10250, params -> {
            String appId = params.getOrDefault("appid", "");
            JsonObject update = s.store.getAsJsonObject("app_update").getAsJsonObject("app_info");
            JsonObject game = update.get("appid").getAsString().equals(appId) ? update : s.game(appId);
            if (game == null) {
                throw new StandInServer.ApiError(404, "no such package");
            }
            JsonObject apk = new JsonObject();
            apk.add("packagename", game.get("packagename"));
            apk.addProperty("content", "A".repeat(PACKAGE_CHARS));
            return apk;
        });
    }
}
