package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Map;

/** Servers opening across all games, by day (today, later, before today), as game rows. */
class OpenServerApis {

    static void install(StandInServer s) {
        s.register(10231, params -> byDay(s, params));
    }

    /**
     * 10231: day 0 today, 1 after today, 2 before today; kind 1 the legend games only; keyword
     * part of the game's name. Each row is the game with that server (serverlist) and its opening
     * time, by opening time (before today: newest first).
     */
    static JsonElement byDay(StandInServer s, Map<String, String> params) {
        int day = Integer.parseInt(params.getOrDefault("day", "0"));
        boolean legend = "1".equals(params.get("kind"));
        String keyword = params.getOrDefault("keyword", "");
        ZoneId zone = ZoneId.systemDefault();
        long todayStart = LocalDate.now(zone).atStartOfDay(zone).toEpochSecond();
        long tomorrowStart = LocalDate.now(zone).plusDays(1).atStartOfDay(zone).toEpochSecond();
        JsonArray legendIds = s.store.getAsJsonArray("legend_games");
        JsonArray rows = new JsonArray();
        s.store.getAsJsonArray("day_servers").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .map(server -> {
                    JsonObject game = HomeApis.withOpenTime(s, server);
                    JsonArray list = new JsonArray();
                    JsonObject info = new JsonObject();
                    info.add("servername", server.get("servername"));
                    info.add("opentime", game.get("opentime"));
                    list.add(info);
                    game.add("serverlist", list);
                    return game;
                })
                .filter(game -> {
                    long open = game.get("opentime").getAsLong();
                    return day == 0 ? open >= todayStart && open < tomorrowStart : day == 1 ? open >= tomorrowStart : open < todayStart;
                })
                .filter(game -> !legend || legendIds.contains(game.get("appid")))
                .filter(game -> game.get("appname").getAsString().toLowerCase().contains(keyword.toLowerCase()))
                .sorted((a, b) -> (day == 2 ? -1 : 1) * Long.compare(a.get("opentime").getAsLong(), b.get("opentime").getAsLong()))
                .forEach(rows::add);
        return StandInServer.page(rows, params);
    }
}
