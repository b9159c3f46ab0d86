package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

/** Cancelling an account: eligibility, identity check, cancellation (the account is removed). */
class AccountApis {

    static void install(StandInServer s) {
        s.register(15111, params -> check(s, params));
        s.register(15112, params -> verify(s, params));
        s.register(15113, params -> cancel(s, params));
    }

    static JsonObject user(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject user = MineApis.userRecord(s, params.getOrDefault("userid", ""));
        if (user == null) {
            throw new StandInServer.ApiError(1, "账号不存在");
        }
        return user;
    }

    /** 15111: an account with unspent coins or tickets may not go. */
    static JsonElement check(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject user = user(s, params);
        if (user.has("coin") && user.get("coin").getAsDouble() > 0 || user.has("blackcoin") && user.get("blackcoin").getAsDouble() > 0) {
            throw new StandInServer.ApiError(2, "账号内还有未使用的金币或点券，暂不能注销");
        }
        return new JsonPrimitive("ok");
    }

    /** 15112: the bound phone (isphone 1) or the account name must match; the user is then verified. */
    static JsonElement verify(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject user = user(s, params);
        boolean byPhone = "1".equals(params.get("isphone"));
        JsonElement expected = user.get(byPhone ? "phone" : "username");
        if (expected == null || expected.getAsString().isEmpty() || !expected.getAsString().equals(params.get("data"))) {
            throw new StandInServer.ApiError(3, byPhone ? "手机号验证失败" : "账号验证失败");
        }
        runtime(s, "cancel_verified").add(user.get("userid"));
        return new JsonPrimitive("注销后账号 " + user.get("username").getAsString() + " 将无法登录，数据无法恢复，确定注销吗？");
    }

    /** 15113: removes a verified account, its assets and its login. */
    static JsonElement cancel(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject user = user(s, params);
        if (!runtime(s, "cancel_verified").contains(user.get("userid"))) {
            throw new StandInServer.ApiError(4, "请先验证身份");
        }
        for (Iterator<JsonElement> it = s.store.getAsJsonArray("users").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get("userid").equals(user.get("userid"))) {
                it.remove();
            }
        }
        s.store.getAsJsonObject("user_assets").remove(user.get("userid").getAsString());
        runtime(s, "cancelled_users").add(user.get("userid"));
        return new JsonPrimitive("账号已注销，感谢您的使用");
    }

    /** A list kept while the server runs (not seeded). */
    static JsonArray runtime(StandInServer s, String key) {
        if (!s.store.has(key)) {
            s.store.add(key, new JsonArray());
        }
        return s.store.getAsJsonArray(key);
    }
}
