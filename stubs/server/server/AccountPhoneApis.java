package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Random;

/** Binding a phone: the SMS code (kept here, where a test can read it) and the binding. */
class AccountPhoneApis {

    static void install(StandInServer s) {
        s.register(21340, params -> sendCode(s, params));
        s.register(21341, params -> bind(s, params));
    }

    /** 21340: sends a code to the phone. */
    static JsonElement sendCode(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.ApiError(1, "手机号格式不正确");
        }
        s.store.getAsJsonObject("sms_codes").addProperty(phone, String.format("%06d", new Random().nextInt(1000000)));
        return new JsonObject();
    }

    /** 21341: binds the phone, if no other account has it, to the caller when the code is the one sent; answers the user's record. */
    static JsonElement bind(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String phone = params.getOrDefault("phone", "");
        JsonElement code = s.store.getAsJsonObject("sms_codes").get(phone);
        if (code == null || !code.getAsString().equals(params.get("code"))) {
            throw new StandInServer.ApiError(1, "验证码错误");
        }
        JsonObject user = s.user(params.getOrDefault("userid", ""));
        if (user == null) {
            throw new StandInServer.ApiError(1, "请先登录");
        }
        JsonObject owner = AccountApis.find(s, "phone", phone);
        if (owner != null && owner != user) {
            throw new StandInServer.ApiError(1007, "该手机号已绑定其他账号");
        }
        user.addProperty("phone", phone);
        s.store.getAsJsonObject("sms_codes").remove(phone);
        return MineApis.userRecord(s, user.get("userid").getAsString());
    }
}
