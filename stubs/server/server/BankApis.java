package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.Random;

/** The payout account: banks, regions, SMS codes (kept for a test to read) and binding. */
class BankApis {

    private static final Random RANDOM = new Random();

    static void install(StandInServer s) {
        s.register(15141, params -> s.store.getAsJsonArray("banks"));
        s.register(15142, params -> bind(s, params));
        s.register(15143, params -> sendSmsCode(s, params));
        s.register(15144, params -> s.store.getAsJsonObject("regions"));
    }

    /** 15143: a 6-digit code for a phone and a kind (type), kept as sent. */
    static JsonElement sendSmsCode(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String phone = params.getOrDefault("phone", "");
        if (!phone.matches("1\\d{10}")) {
            throw new StandInServer.ApiError(1, "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        // No text message is sent in this stub, unlike a real SMS-code service, which delivers the
        // code to the phone; the 6-digit code is only stored under the phone in "sms_codes", which
        // bind reads.
        codes(s).addProperty(phone, code);
        return new JsonPrimitive("ok");
    }

    static JsonObject codes(StandInServer s) {
        if (!s.store.has("sms_codes")) {
            s.store.add("sms_codes", new JsonObject());
        }
        return s.store.getAsJsonObject("sms_codes");
    }

    /** 15142: checks the code sent to the caller's phone (type 7), the ID, its two photos (as files) and the card, then keeps the account. */
    static JsonElement bind(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        JsonObject user = AccountApis.user(s, params);
        JsonElement sent = codes(s).get(user.get("phone").getAsString());
        if (sent == null || !sent.getAsString().equals(params.get("code"))) {
            throw new StandInServer.ApiError(2, "验证码错误");
        }
        if (!params.getOrDefault("idcard", "").matches("\\d{17}[\\dXx]")) {
            throw new StandInServer.ApiError(3, "身份证号格式不正确");
        }
        if (!params.getOrDefault("cardno", "").matches("\\d{12,19}")) {
            throw new StandInServer.ApiError(4, "银行卡号格式不正确");
        }
        int images = StandInServer.files(params, "images");
        if (images < 2) {
            throw new StandInServer.ApiError(5, "请上传身份证照片");
        }
        JsonObject account = new JsonObject();
        for (String key : new String[]{"bank", "name", "idcard", "city", "cardno"}) {
            account.addProperty(key, params.get(key));
        }
        account.addProperty("images_count", images);
        JsonArray accounts = new JsonArray();
        accounts.add(account);
        TopUpApis.assets(s, user.get("userid").getAsString()).add("settleaccount", accounts);
        codes(s).remove(user.get("phone").getAsString());
        return new JsonPrimitive("ok");
    }
}
