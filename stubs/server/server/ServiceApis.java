package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/** Customer service: contacts, frequently asked questions, messages, and the feedback forms. */
class ServiceApis {

    static void install(StandInServer s) {
        s.register(21301, params -> s.store.get("service_info"));
        s.register(21303, params -> StandInServer.page(s.store.getAsJsonArray("faqs"), params));
        s.register(21304, params -> serviceMessages(s, params));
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
