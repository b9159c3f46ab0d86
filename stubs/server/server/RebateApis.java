package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/** Rebates: the recharges a rebate may be applied for, applying, and the applications. */
class RebateApis {

    static void install(StandInServer s) {
        s.register(21320, params -> rebatable(s, params));
        s.register(21321, params -> apply(s, params));
        s.register(21322, params -> history(s, params));
    }

    static JsonObject record(StandInServer s, String orderNo) {
        for (JsonElement r : s.store.getAsJsonArray("rebate_records")) {
            if (r.getAsJsonObject().get("order_no").getAsString().equals(orderNo)) {
                return r.getAsJsonObject();
            }
        }
        return null;
    }

    /** 21320: the caller's recharges (of game appid, when given) not applied for, or refused (state 2). */
    static JsonElement rebatable(StandInServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        for (JsonElement r : s.store.getAsJsonArray("recharges")) {
            JsonObject recharge = r.getAsJsonObject();
            JsonObject record = record(s, recharge.get("order_no").getAsString());
            if (recharge.get("userid").getAsString().equals(params.getOrDefault("userid", ""))
                    && (!params.containsKey("appid") || recharge.get("appid").getAsString().equals(params.get("appid")))
                    && (record == null || record.get("state").getAsInt() == 2)) {
                rows.add(recharge);
            }
        }
        return StandInServer.page(rows, params);
    }

    /** 21321: applies for the rebate of the caller's recharge order_no; a refused one is sent again. */
    static JsonElement apply(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String orderNo = params.getOrDefault("order_no", "");
        JsonObject recharge = null;
        for (JsonElement r : s.store.getAsJsonArray("recharges")) {
            JsonObject row = r.getAsJsonObject();
            if (row.get("order_no").getAsString().equals(orderNo) && row.get("userid").getAsString().equals(params.getOrDefault("userid", ""))) {
                recharge = row;
            }
        }
        if (recharge == null) {
            throw new StandInServer.ApiError(1, "订单不存在");
        }
        JsonObject record = record(s, orderNo);
        if (record != null && record.get("state").getAsInt() != 2) {
            throw new StandInServer.ApiError(1, "该订单已申请过返利");
        }
        if (record == null) {
            record = recharge.deepCopy();
            record.addProperty("id", String.valueOf(s.store.getAsJsonArray("rebate_records").size() + 1));
            record.addProperty("amount", recharge.get("amount").getAsBigDecimal().stripTrailingZeros().toPlainString());
            record.addProperty("rebate_type", "充值返利");
            s.store.getAsJsonArray("rebate_records").add(record);
        } else {
            s.store.getAsJsonArray("rebate_records").remove(record);
            s.store.getAsJsonArray("rebate_records").add(record);
            record.remove("remark_info");
        }
        record.addProperty("state", 1);
        record.addProperty("status", "审核中");
        record.addProperty("tip", "");
        record.addProperty("apply_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        return record;
    }

    /** 21322: the caller's applications, the latest first. */
    static JsonElement history(StandInServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        JsonArray records = s.store.getAsJsonArray("rebate_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getAsJsonObject().get("userid").getAsString().equals(params.getOrDefault("userid", ""))) {
                rows.add(records.get(i));
            }
        }
        return StandInServer.page(rows, params);
    }
}
