package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Points: daily sign-in, the tasks page. */
class TaskApis {

    private final StandInServer s;
    private final PointsBook book;
    /** user -> the epoch days signed. */
    private final Map<String, Set<Long>> signed = new HashMap<>();

    TaskApis(StandInServer s, PointsBook book) {
        this.s = s;
        this.book = book;
        long today = LocalDate.now().toEpochDay();
        JsonObject history = s.store.getAsJsonObject("sign_in").getAsJsonObject("history");
        for (Map.Entry<String, JsonElement> e : history.entrySet()) {
            Set<Long> days = new HashSet<>();
            for (JsonElement offset : e.getValue().getAsJsonArray()) {
                days.add(today + offset.getAsLong());
            }
            signed.put(e.getKey(), days);
        }
        s.register(11602, p -> signState(WelfareApis.user(p)));
        s.register(11603, p -> sign(WelfareApis.loggedIn(p)));
        s.register(11615, p -> makeMoney(WelfareApis.user(p)));
    }

    /** Days signed in a row up to yesterday. */
    private int streak(String user) {
        Set<Long> days = signed.getOrDefault(user, new HashSet<>());
        long day = LocalDate.now().toEpochDay() - 1;
        int n = 0;
        while (days.contains(day - n)) {
            n++;
        }
        return n;
    }

    private boolean signedToday(String user) {
        return signed.getOrDefault(user, new HashSet<>()).contains(LocalDate.now().toEpochDay());
    }

    private JsonArray weekPoints() {
        return s.store.getAsJsonObject("sign_in").getAsJsonArray("week_points");
    }

    /** 11602: the sign-in week as the user stands today. */
    JsonObject signState(String user) {
        JsonArray week = weekPoints();
        int pos = streak(user) % week.size();
        boolean today = signedToday(user);
        JsonArray list = new JsonArray();
        for (int i = 0; i < week.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", "第" + (i + 1) + "天");
            day.addProperty("score", week.get(i).getAsInt());
            day.addProperty("status", i < pos || (i == pos && today) ? 1 : 0);
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", book.of(user));
        data.addProperty("show_ad", 0);
        data.addProperty("rule", s.store.getAsJsonObject("sign_in").get("rule").getAsString());
        data.addProperty("score_tip", "已连续签到<font color='#FF7634'>" + (streak(user) + (today ? 1 : 0))
                + "</font>天，今日签到+" + week.get(pos).getAsInt() + "积分");
        data.addProperty("signed", today ? 1 : 0);
        data.add("list", list);
        return data;
    }

    /** 11603: signs today once, adding the day's points. */
    JsonObject sign(String user) throws StandInServer.ApiError {
        if (signedToday(user)) {
            throw new StandInServer.ApiError(300101, "您今天已签到，请勿重复签到");
        }
        JsonArray week = weekPoints();
        int points = week.get(streak(user) % week.size()).getAsInt();
        signed.computeIfAbsent(user, k -> new HashSet<>()).add(LocalDate.now().toEpochDay());
        book.add(user, points, "每日签到");
        return signState(user);
    }

    /** 11615: the tasks page: the user's points and the task entries (end times from now). */
    JsonObject makeMoney(String user) {
        JsonArray options = new JsonArray();
        for (JsonElement e : s.store.getAsJsonObject("make_money").getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            if (option.has("end_offset")) {
                option.addProperty("end_time", System.currentTimeMillis() / 1000 + option.remove("end_offset").getAsLong());
            }
            options.add(option);
        }
        JsonObject data = new JsonObject();
        data.addProperty("integral", book.of(user));
        data.add("options", options);
        return data;
    }
}
