package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * The user's own pages. The code names no api numbers for them; these are chosen here: 15161 the
 * caller's record, 15162 its nickname and sex, 15163 real-name verification, 15164 the medal wall,
 * 15165 the game preferences and 15166 their change. Changes are kept on the user's entry.
 */
class ProfileApis {

    static void install(StandInServer s) {
        s.register(15161, p -> record(s, WelfareApis.loggedIn(p)));
        s.register(15162, p -> saveProfile(s, p));
        s.register(15163, p -> verifyRealName(s, p));
        s.register(15164, p -> StandInServer.page(medals(s, WelfareApis.user(p)), p));
        s.register(15165, p -> preferences(s, account(s, p)));
        s.register(15166, p -> savePreferences(s, p));
    }

    /** The caller's entry, who must be logged in. */
    static JsonObject account(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = s.user(WelfareApis.loggedIn(p));
        if (user == null) {
            throw new StandInServer.ApiError(1000, "请先登录");
        }
        return user;
    }

    static JsonObject record(StandInServer s, String userId) throws StandInServer.ApiError {
        JsonObject record = MineApis.userRecord(s, userId);
        if (record == null) {
            throw new StandInServer.ApiError(1000, "请先登录");
        }
        return record;
    }

    /** 15162: a new nickname and sex; the reply is the changed record. */
    static JsonElement saveProfile(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = account(s, p);
        String nickname = p.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty() || nickname.length() > 12) {
            throw new StandInServer.ApiError(1101, "请输入1-12个字的昵称");
        }
        user.addProperty("nickname", nickname);
        user.addProperty("sex", Integer.parseInt(p.getOrDefault("sex", "2")));
        return record(s, user.get("userid").getAsString());
    }

    /** 15163: a real name and an 18-digit id card number mark the user verified (isreg 1). */
    static JsonElement verifyRealName(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = account(s, p);
        String name = p.getOrDefault("name", "").trim();
        String idCard = p.getOrDefault("idcard", "").trim();
        if (name.length() < 2) {
            throw new StandInServer.ApiError(1102, "请输入真实姓名");
        }
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new StandInServer.ApiError(1103, "请输入正确的身份证号");
        }
        user.addProperty("isreg", 1);
        user.addProperty("name", name);
        user.addProperty("idcard", idCard);
        return record(s, user.get("userid").getAsString());
    }

    /** 15164: every medal, with is_get 1 for those in the user's medal list. */
    static JsonArray medals(StandInServer s, String userId) {
        JsonObject record = MineApis.userRecord(s, userId);
        JsonArray own = record != null && record.has("medallist") ? record.getAsJsonArray("medallist") : new JsonArray();
        JsonArray rows = new JsonArray();
        for (JsonElement m : s.store.getAsJsonArray("medals")) {
            JsonObject row = m.getAsJsonObject().deepCopy();
            boolean got = false;
            for (JsonElement o : own) {
                got |= o.getAsJsonObject().get("name").equals(row.get("name"));
            }
            row.addProperty("is_get", got ? 1 : 0);
            rows.add(row);
        }
        return rows;
    }

    /** 15165: the game types to choose from and those the user chose. */
    static JsonElement preferences(StandInServer s, JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("tags", s.store.getAsJsonArray("preference_tags"));
        data.add("chosen", user.has("preferences") ? user.getAsJsonArray("preferences") : new JsonArray());
        return data;
    }

    /** 15166: the user's game types (tags, comma-separated), those not offered left out. */
    static JsonElement savePreferences(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = account(s, p);
        JsonArray offered = s.store.getAsJsonArray("preference_tags");
        JsonArray chosen = new JsonArray();
        for (String tag : p.getOrDefault("tags", "").split(",")) {
            if (offered.contains(new JsonPrimitive(tag)) && !chosen.contains(new JsonPrimitive(tag))) {
                chosen.add(tag);
            }
        }
        user.add("preferences", chosen);
        user.addProperty("is_popup_preferences", 0);
        return preferences(s, user);
    }
}
