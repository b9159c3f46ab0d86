package server;

import com.google.gson.JsonArray;
import java.util.Iterator;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts: login by password or SMS code, sign-up, SMS codes, password reset, moving an account
 * to a new phone, teen mode. The codes texted are kept in the store ("sms_codes", by phone).
 * 710 (changing the password with the old one) is a number chosen here; the code gives none.
 */
public class AccountApis {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void install(StandInServer s) {
        s.store.add("sms_codes", new JsonObject());
        s.register(701, p -> login(s, find(s, "username", p.get("username")), p.getOrDefault("password", "")));
        s.register(702, p -> register(s, p));
        s.register(703, p -> sendCode(s, p));
        s.register(704, p -> loginByCode(s, p));
        s.register(705, p -> resetPassword(s, p));
        s.register(706, p -> rebindPhone(s, p));
        s.register(707, p -> openTeenMode(s, p));
        s.register(708, p -> closeTeenMode(s, p));
        s.register(709, p -> changeTeenPassword(s, p));
        s.register(710, p -> changePassword(s, p));
        s.register(15111, params -> check(s, params));
        s.register(15112, params -> verify(s, params));
        s.register(15113, params -> cancel(s, params));
    }

    /** The code last texted to phone and not used yet, as the phone's owner would read it. */
    public static String smsCodeSentTo(StandInServer s, String phone) {
        JsonElement code = s.store.getAsJsonObject("sms_codes").get(phone);
        return code != null ? code.getAsString() : null;
    }

    static JsonObject find(StandInServer s, String key, String value) {
        for (JsonElement u : s.store.getAsJsonArray("users")) {
            JsonElement v = u.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** The caller, by its userid and token. */
    static JsonObject caller(StandInServer s, String userId, String token) throws StandInServer.ApiError {
        JsonObject user = find(s, "userid", userId);
        if (user == null || !user.has("token") || !user.get("token").getAsString().equals(token)) {
            throw new StandInServer.ApiError(1000, "请先登录");
        }
        return user;
    }

    /** A new token for the user; the reply carries the user without the password. */
    static JsonObject login(StandInServer s, JsonObject user, String password) throws StandInServer.ApiError {
        if (user == null || password != null && !password.equals(user.has("password") ? user.get("password").getAsString() : null)) {
            throw new StandInServer.ApiError(1001, "账号或密码错误");
        }
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject reply = user.deepCopy();
        reply.remove("password");
        reply.remove("young_pwd");
        return reply;
    }

    static void checkPassword(String password, String message) throws StandInServer.ApiError {
        if (password == null || !password.matches("[A-Za-z0-9]{4,16}")) {
            throw new StandInServer.ApiError(1002, message);
        }
    }

    static JsonElement register(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        checkPassword(p.get("username"), "请输入4-16位数字/字母账号");
        checkPassword(p.get("password"), "请输入4-16位数字/字母密码");
        if (find(s, "username", p.get("username")) != null) {
            throw new StandInServer.ApiError(1003, "该账号已被注册");
        }
        return login(s, newUser(s, p.get("username"), p.get("password")), p.get("password"));
    }

    /** A new account, under an id never given before (the store's "last_userid" counts them; the data's own ids come first). */
    static JsonObject newUser(StandInServer s, String userName, String password) {
        int id = s.store.get("last_userid").getAsInt() + 1;
        s.store.addProperty("last_userid", id);
        JsonObject user = new JsonObject();
        user.addProperty("userid", String.valueOf(id));
        user.addProperty("username", userName);
        user.addProperty("password", password);
        user.addProperty("nickname", userName);
        s.store.getAsJsonArray("users").add(user);
        return user;
    }

    /** type 1 login, 2 password reset (a bound phone), 3 the caller's own phone, 4 a free phone. */
    static JsonElement sendCode(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String phone = p.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.ApiError(1004, "请输入正确的手机号");
        }
        String type = p.getOrDefault("type", "1");
        JsonObject owner = find(s, "phone", phone);
        if (type.equals("2") && owner == null) {
            throw new StandInServer.ApiError(1005, "该手机号未绑定账号");
        }
        if (type.equals("3") && (owner == null || !owner.get("username").getAsString().equals(p.get("username"))
                || !owner.has("token") || !owner.get("token").getAsString().equals(p.get("token")))) {
            throw new StandInServer.ApiError(1006, "该手机号不是账号绑定的手机号");
        }
        if (type.equals("4") && owner != null) {
            throw new StandInServer.ApiError(1007, "该手机号已绑定其他账号");
        }
        // No text message goes out here, unlike a real SMS-code service, which sends the code to
        // the phone; the 4-digit code only goes into "sms_codes", where smsCodeSentTo reads it and
        // useCode checks and removes it.
        s.store.getAsJsonObject("sms_codes").addProperty(phone, String.format("%04d", RANDOM.nextInt(10000)));
        return JsonNull.INSTANCE;
    }

    /** Uses up the code texted to phone. */
    static void useCode(StandInServer s, String phone, String code) throws StandInServer.ApiError {
        if (code == null || !code.equals(smsCodeSentTo(s, phone))) {
            throw new StandInServer.ApiError(1008, "验证码错误");
        }
        s.store.getAsJsonObject("sms_codes").remove(phone);
    }

    /** A phone new here gets a new account, made by phone (type 1). */
    static JsonElement loginByCode(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String phone = p.get("phone");
        useCode(s, phone, p.get("code"));
        JsonObject user = find(s, "phone", phone);
        if (user == null) {
            user = newUser(s, "m" + phone, null);
            user.addProperty("phone", phone);
            user.addProperty("type", 1);
        }
        return login(s, user, null);
    }

    /** The reply is the account's user name. */
    static JsonElement resetPassword(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        checkPassword(p.get("password"), "请输入4-16位新密码");
        JsonObject user = find(s, "phone", p.get("phone"));
        if (user == null) {
            throw new StandInServer.ApiError(1005, "该手机号未绑定账号");
        }
        useCode(s, p.get("phone"), p.get("code"));
        user.addProperty("password", p.get("password"));
        return new JsonPrimitive(user.get("username").getAsString());
    }

    /** code: the old phone's 4 digits, then the new phone's. */
    static JsonElement rebindPhone(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = find(s, "username", p.get("username"));
        user = caller(s, user != null ? user.get("userid").getAsString() : "", p.get("token"));
        String code = p.getOrDefault("code", "");
        if (code.length() < 8 || !user.has("phone")) {
            throw new StandInServer.ApiError(1008, "验证码错误");
        }
        if (find(s, "phone", p.get("phone")) != null) {
            throw new StandInServer.ApiError(1007, "该手机号已绑定其他账号");
        }
        useCode(s, user.get("phone").getAsString(), code.substring(0, 4));
        useCode(s, p.get("phone"), code.substring(4));
        user.addProperty("phone", p.get("phone"));
        return MineApis.userRecord(s, user.get("userid").getAsString());
    }

    static JsonElement openTeenMode(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = caller(s, p.get("userid"), p.get("token"));
        checkPassword(p.get("password"), "请输入4-16位数字/字母");
        user.addProperty("young_mod", 1);
        user.addProperty("young_pwd", p.get("password"));
        return JsonNull.INSTANCE;
    }

    static void checkTeenPassword(JsonObject user, String password) throws StandInServer.ApiError {
        if (!user.has("young_pwd") || !user.get("young_pwd").getAsString().equals(password)) {
            throw new StandInServer.ApiError(1009, "青少年模式密码错误");
        }
    }

    static JsonElement closeTeenMode(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = caller(s, p.get("userid"), p.get("token"));
        checkTeenPassword(user, p.get("password"));
        user.addProperty("young_mod", 0);
        return JsonNull.INSTANCE;
    }

    static JsonElement changeTeenPassword(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = caller(s, p.get("userid"), p.get("token"));
        checkTeenPassword(user, p.get("old_password"));
        checkPassword(p.get("password"), "请输入4-16位数字/字母的新密码");
        user.addProperty("young_pwd", p.get("password"));
        return JsonNull.INSTANCE;
    }

    static JsonElement changePassword(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject user = caller(s, p.get("userid"), p.get("token"));
        if (!user.has("password") || !user.get("password").getAsString().equals(p.get("old_password"))) {
            throw new StandInServer.ApiError(1010, "原密码错误");
        }
        checkPassword(p.get("password"), "请输入4-16位数字/字母的新密码");
        user.addProperty("password", p.get("password"));
        return JsonNull.INSTANCE;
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
        String userId = user.get("userid").getAsString();
        if (TradeApis.balance(s, userId, "coin") > 0 || TradeApis.balance(s, userId, "dianquan") > 0) {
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
