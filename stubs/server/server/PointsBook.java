package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/** The users' points, seeded from data.json "points", with a ledger of every change. */
class PointsBook {

    private final Map<String, Long> points = new HashMap<>();
    private final Map<String, JsonArray> ledger = new HashMap<>();
    private final StandInServer s;

    PointsBook(StandInServer s) {
        this.s = s;
        for (Map.Entry<String, JsonElement> e : s.store.getAsJsonObject("points").entrySet()) {
            points.put(e.getKey(), e.getValue().getAsLong());
        }
    }

    long of(String user) {
        return points.getOrDefault(user, 0L);
    }

    /** Adds (or, negative, spends) points with a line in the user's ledger. */
    long add(String user, long amount, String title) {
        long now = of(user) + amount;
        points.put(user, now);
        JsonObject line = new JsonObject();
        line.addProperty("title", title);
        line.addProperty("score", amount);
        line.addProperty("time", System.currentTimeMillis() / 1000);
        ledger.computeIfAbsent(user, k -> new JsonArray()).add(line);
        return now;
    }

    /** The ledger, newest first: income (type 1) or expense (type 2). */
    JsonArray ledger(String user, int type) {
        JsonArray out = new JsonArray();
        JsonArray all = ledger.getOrDefault(user, new JsonArray());
        for (int i = all.size() - 1; i >= 0; i--) {
            long score = all.get(i).getAsJsonObject().get("score").getAsLong();
            if ((type == 1) == (score > 0)) {
                out.add(all.get(i));
            }
        }
        return out;
    }
}
