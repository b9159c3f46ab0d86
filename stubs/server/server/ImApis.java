package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * Group chat: the user's IM login, the recommended groups and joining one, a group's profile,
 * its notices and marking them read, and reports. State lives under the store's "im" key.
 */
class ImApis {

    static void install(StandInServer s) {
        for (JsonElement n : im(s).getAsJsonArray("notices")) {
            JsonObject notice = n.getAsJsonObject();
            notice.addProperty("inserttime", s.startSeconds + notice.get("inserttime_offset").getAsLong());
        }
        // the IM service holds the backend's groups and their members, as the backend made them there
        V2TIMManager chat = V2TIMManager.getInstance();
        chat.reset();
        for (JsonElement g : im(s).getAsJsonArray("groups")) {
            JsonObject group = g.getAsJsonObject();
            chat.createGroup(V2TIMManager.GROUP_TYPE_PUBLIC, group.get("group_id").getAsString(),
                    group.get("name").getAsString(), group.get("face_url").getAsString());
        }
        for (Map.Entry<String, JsonElement> member : im(s).getAsJsonObject("members").entrySet()) {
            for (JsonElement g : member.getValue().getAsJsonArray()) {
                chat.addMember(g.getAsString(), member.getKey(), null);
            }
        }
        s.register(16001, params -> imConfig(s, params));
        s.register(16002, params -> recommendGroups(s, params));
        s.register(16003, params -> joinGroup(s, params));
        s.register(16004, params -> groupProfile(s, params));
        s.register(16005, params -> notices(s, params));
        s.register(16006, params -> markNoticesRead(s, params));
        s.register(16007, params -> report(s, params));
    }

    static JsonObject im(StandInServer s) {
        return s.store.getAsJsonObject("im");
    }

    static String user(Map<String, String> params) throws StandInServer.ApiError {
        String user = params.getOrDefault("userid", "");
        if (user.isEmpty()) {
            throw new StandInServer.ApiError(1001, "请先登录");
        }
        return user;
    }

    static JsonObject group(StandInServer s, String groupId) throws StandInServer.ApiError {
        for (JsonElement g : im(s).getAsJsonArray("groups")) {
            if (g.getAsJsonObject().get("group_id").getAsString().equals(groupId)) {
                return g.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(404, "群聊不存在");
    }

    static JsonArray listOf(StandInServer s, String key, String user) {
        JsonObject map = im(s).getAsJsonObject(key);
        if (!map.has(user)) {
            map.add(user, new JsonArray());
        }
        return map.getAsJsonArray(user);
    }

    /** 16001: the caller's IM login: its IM user id, a signature that expires in a day, the IM app id. */
    static JsonElement imConfig(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String user = user(params);
        int appId = im(s).get("sdk_app_id").getAsInt();
        long expires = System.currentTimeMillis() / 1000 + 86400;
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user);
        // The signature here is only the Base64 of the user id, app id and expiry time joined by
        // colons, with no key or hash in it, unlike a real Tencent Cloud IM UserSig, which is
        // signed with HMAC-SHA256 using the app's secret key, so anything that checks the
        // signature will reject it.
        data.addProperty("user_sig", Base64.getEncoder().encodeToString(
                (user + ":" + appId + ":" + expires).getBytes(StandardCharsets.UTF_8)));
        data.addProperty("sdk_app_id", appId);
        return data;
    }

    /** 16002: the groups the caller is not in yet. */
    static JsonElement recommendGroups(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonArray joined = listOf(s, "members", user(params));
        JsonArray rows = new JsonArray();
        for (JsonElement g : im(s).getAsJsonArray("groups")) {
            if (!joined.contains(g.getAsJsonObject().get("group_id"))) {
                rows.add(g);
            }
        }
        return StandInServer.page(rows, params);
    }

    /** 16003: lets the caller into a group; data {group_info {group_id, group_name}, extra_info}. */
    static JsonElement joinGroup(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String user = user(params);
        JsonObject group = group(s, params.getOrDefault("group_id", ""));
        JsonArray joined = listOf(s, "members", user);
        if (!joined.contains(group.get("group_id"))) {
            joined.add(group.get("group_id"));
        }
        JsonObject info = new JsonObject();
        info.add("group_id", group.get("group_id"));
        info.add("group_name", group.get("name"));
        JsonObject data = new JsonObject();
        data.add("group_info", info);
        data.addProperty("extra_info", "");
        return data;
    }

    /** 16004: a group's profile, rule text, the caller's unread notice ids and the latest notice's time. */
    static JsonElement groupProfile(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String user = user(params);
        JsonObject group = group(s, params.getOrDefault("group_id", ""));
        JsonObject profile = new JsonObject();
        for (String key : new String[]{"group_id", "appid", "name", "face_url"}) {
            profile.add(key, group.get(key));
        }
        JsonArray reads = listOf(s, "reads", user);
        JsonArray unread = new JsonArray();
        long latest = 0;
        for (JsonObject n : groupNotices(s, group.get("group_id").getAsString())) {
            if (!reads.contains(n.get("id"))) {
                unread.add(n.get("id"));
            }
            latest = Math.max(latest, n.get("inserttime").getAsLong());
        }
        JsonObject data = new JsonObject();
        data.add("profile", profile);
        data.add("notice", group.get("notice"));
        data.add("members", new JsonArray());
        data.add("unread_ids", unread);
        JsonObject time = new JsonObject();
        time.addProperty("time", latest);
        data.add("notice_time", time);
        return data;
    }

    /** 16005: a group's notices, pinned first, then newest first; ext {lasttime} is the newest one's time. */
    static JsonElement notices(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        user(params);
        List<JsonObject> list = groupNotices(s, params.getOrDefault("group_id", ""));
        list.sort((a, b) -> a.get("is_top").getAsInt() != b.get("is_top").getAsInt()
                ? b.get("is_top").getAsInt() - a.get("is_top").getAsInt()
                : Long.compare(b.get("inserttime").getAsLong(), a.get("inserttime").getAsLong()));
        JsonArray rows = new JsonArray();
        long last = 0;
        for (JsonObject n : list) {
            rows.add(n);
            last = Math.max(last, n.get("inserttime").getAsLong());
        }
        JsonObject data = StandInServer.page(rows, params);
        JsonObject ext = new JsonObject();
        ext.addProperty("lasttime", last);
        data.add("ext", ext);
        return data;
    }

    /** 16006: marks read every notice of the group up to time (ms). */
    static JsonElement markNoticesRead(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonArray reads = listOf(s, "reads", user(params));
        long until = Long.parseLong(params.getOrDefault("time", "0")) / 1000;
        int marked = 0;
        for (JsonObject n : groupNotices(s, params.getOrDefault("group_id", ""))) {
            if (n.get("inserttime").getAsLong() <= until && !reads.contains(n.get("id"))) {
                reads.add(n.get("id"));
                marked++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", marked);
        return data;
    }

    /** 16007: keeps a report about a group (and a message of it). */
    static JsonElement report(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject report = new JsonObject();
        report.addProperty("userid", user(params));
        report.add("group_id", group(s, params.getOrDefault("group_id", "")).get("group_id"));
        report.addProperty("content", params.getOrDefault("content", ""));
        if (!im(s).has("reports")) {
            im(s).add("reports", new JsonArray());
        }
        im(s).getAsJsonArray("reports").add(report);
        JsonObject data = new JsonObject();
        data.addProperty("count", im(s).getAsJsonArray("reports").size());
        return data;
    }

    static List<JsonObject> groupNotices(StandInServer s, String groupId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement n : im(s).getAsJsonArray("notices")) {
            if (n.getAsJsonObject().get("group_id").getAsString().equals(groupId)) {
                list.add(n.getAsJsonObject());
            }
        }
        return list;
    }
}
