package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

/** Customer service: contacts, frequently asked questions, messages, and the feedback forms. */
class ServiceApis {

    static void install(StandInServer s) {
        s.register(21301, params -> s.store.get("service_info"));
        s.register(21303, params -> faqs(s, params));
        s.register(21304, params -> serviceMessages(s, params));
        s.register(21310, params -> form(s, params.getOrDefault("type_id", "")));
        s.register(21311, params -> submitIssue(s, params));
        s.register(21312, params -> myIssues(s, params));
    }

    /** 21310: the fields of a feedback category's form. */
    static JsonArray form(StandInServer s, String typeId) throws StandInServer.ApiError {
        if (!s.store.getAsJsonObject("issue_titles").has(typeId)) {
            throw new StandInServer.ApiError(1, "反馈类型不存在");
        }
        JsonObject forms = s.store.getAsJsonObject("issue_forms");
        return forms.getAsJsonArray(forms.has(typeId) ? typeId : "default");
    }

    /** 21311: a filled-in form, each image field's pictures as files under its key; refused with the tip of the first required field left empty. */
    static JsonElement submitIssue(StandInServer s, Map<String, String> params) throws StandInServer.ApiError {
        String typeId = params.getOrDefault("type_id", "");
        JsonObject texts = JsonParser.parseString(params.getOrDefault("texts", "{}")).getAsJsonObject();
        JsonObject images = new JsonObject();
        for (JsonElement f : form(s, typeId)) {
            JsonObject field = f.getAsJsonObject();
            String key = field.get("key").getAsString();
            JsonElement value = texts.get(key);
            boolean empty = value == null || value.isJsonNull() || value.getAsString().trim().isEmpty();
            if ("image".equals(field.get("type").getAsString())) {
                images.add(key, s.keep(params, key));
                empty = images.getAsJsonArray(key).isEmpty();
            }
            if (empty && field.get("required").getAsBoolean()) {
                throw new StandInServer.ApiError(1, field.get("required_tip").getAsString());
            }
        }
        JsonArray issues = s.store.getAsJsonArray("issues");
        JsonObject issue = new JsonObject();
        issue.addProperty("userid", params.getOrDefault("userid", ""));
        issue.addProperty("title", s.store.getAsJsonObject("issue_titles").get(typeId).getAsString());
        issue.add("texts", texts);
        issue.add("images", images);
        issue.addProperty("status", "待处理");
        issue.addProperty("time", System.currentTimeMillis() / 1000);
        issues.add(issue);
        JsonObject data = new JsonObject();
        data.addProperty("issue_id", issues.size());
        return data;
    }

    /** 21312: the feedback the caller sent, newest first. */
    static JsonElement myIssues(StandInServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        JsonArray issues = s.store.getAsJsonArray("issues");
        for (int i = issues.size() - 1; i >= 0; i--) {
            if (issues.get(i).getAsJsonObject().get("userid").getAsString().equals(params.getOrDefault("userid", ""))) {
                rows.add(issues.get(i));
            }
        }
        return StandInServer.page(rows, params);
    }

    /** 21303: the frequently asked questions of a type ("rebate"), or those of no type. */
    static JsonElement faqs(StandInServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        for (JsonElement f : s.store.getAsJsonArray("faqs")) {
            JsonElement type = f.getAsJsonObject().get("type");
            if (params.containsKey("type") ? type != null && type.getAsString().equals(params.get("type")) : type == null) {
                rows.add(f);
            }
        }
        return StandInServer.page(rows, params);
    }

    /** 21304: the messages to the caller, newest first. */
    static JsonElement serviceMessages(StandInServer s, Map<String, String> params) {
        JsonArray rows = new JsonArray();
        s.store.getAsJsonArray("service_msgs").asList().stream()
                .map(JsonElement::getAsJsonObject)
                .filter(m -> m.get("userid").getAsString().equals(params.getOrDefault("userid", "")))
                .sorted((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()))
                .forEach(rows::add);
        return StandInServer.page(rows, params);
    }
}
