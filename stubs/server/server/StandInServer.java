package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend, which can't be had: an HTTP server on a loopback port that
 * answers the app's api numbers (form POST to "/?ac=N") with {code, msg, data}, computed from an
 * in-memory store seeded from data.json.
 */
public class StandInServer {

    /** A refusal: the reply's code and message. */
    public static class ApiError extends Exception {
        final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public interface Handler {
        JsonElement handle(Map<String, String> params) throws ApiError;
    }

    final JsonObject store;
    final long startSeconds = System.currentTimeMillis() / 1000;
    /** The users' points, which the welfare apis keep and the user's record shows. */
    PointsBook points;
    /** The files the app uploaded, served at /upload/N by their place here. */
    private final List<byte[]> uploads = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, Handler> handlers = new HashMap<>();
    private final HttpServer http;

    public static StandInServer start() throws IOException {
        return new StandInServer();
    }

    private StandInServer() throws IOException {
        store = JsonParser.parseReader(new InputStreamReader(
                StandInServer.class.getResourceAsStream("/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement s : store.getAsJsonArray("servers")) {
            JsonObject server = s.getAsJsonObject();
            server.addProperty("opentime", startSeconds + server.get("open_offset").getAsLong());
        }
        GameApis.install(this);
        WelfareApis.install(this);
        AccountApis.install(this);
        GameDetailApis.install(this);
        ServiceApis.install(this);
        ImApis.install(this);
        RebateApis.install(this);
        PayApis.install(this);
        TopUpApis.install(this);
        AccountPhoneApis.install(this);
        CommunityApis.install(this);
        MineApis.install(this);
        ProfileApis.install(this);
        SubscribeApis.install(this);
        MessageApis.install(this);
        BankApis.install(this);
        BossBillApis.install(this);
        TradeApis.install(this);
        PopupApis.install(this);
        CollectApis.install(this);
        MockApis.install(this);
        RecordsApis.install(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.createContext("/img/", StartApis::image);
        http.createContext("/upload/", this::upload);
        http.createContext("/html/home.html", exchange -> StartApis.homePage(this, exchange));
        http.createContext("/html/", exchange -> StartApis.page(this, exchange));
        // each exchange on its own thread, so one slow exchange does not hold up the app's next request
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        // package addresses name the port, so the home apis come after the start
        HomeApis.install(this);
        StartApis.install(this);
    }

    /** Answers api number api; each area's Apis class installs its own. */
    public void register(int api, Handler handler) {
        handlers.put(api, handler);
    }

    /** The base URL the app's URL setting takes. */
    public String getBaseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/?";
    }

    /** The SMS code last sent to a phone (for any use; type is the use asked for), as the phone would show it; null if none. */
    public String sentSmsCode(String phone, int type) {
        JsonElement code = BankApis.codes(this).get(phone);
        return code == null ? null : code.getAsString();
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        JsonObject reply = new JsonObject();
        Handler handler = handlers.get(Integer.parseInt(params.getOrDefault("ac", "0")));
        try {
            if (handler == null) {
                throw new ApiError(404, "unknown api " + params.get("ac"));
            }
            JsonElement data;
            synchronized (this) {
                data = handler.handle(params);
            }
            reply.addProperty("code", 0);
            reply.addProperty("msg", "");
            reply.add("data", data);
        } catch (ApiError e) {
            reply.addProperty("code", e.code);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] body = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** /upload/N: the Nth file the app uploaded, as it came. */
    private void upload(HttpExchange exchange) throws IOException {
        byte[] body = uploads.get(Integer.parseInt(exchange.getRequestURI().getPath().substring("/upload/".length())));
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    JsonObject game(String appId) {
        for (JsonElement g : store.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("appid").getAsString().equals(appId)) {
                return g.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject user(String userId) {
        for (JsonElement u : store.getAsJsonArray("users")) {
            if (u.getAsJsonObject().get("userid").getAsString().equals(userId)) {
                return u.getAsJsonObject();
            }
        }
        return null;
    }

    /** How many files of key the request carries (ApiRequest.addFiles: key_count, then key[i]), up to the first empty one. */
    static int files(Map<String, String> params, String key) {
        int count = Integer.parseInt(params.getOrDefault(key + "_count", "0"));
        for (int i = 0; i < count; i++) {
            if (params.getOrDefault(key + "[" + i + "]", "").trim().isEmpty()) {
                return i;
            }
        }
        return count;
    }

    /** Keeps the files of key the request carries (as files counts them); their addresses on this server. */
    JsonArray keep(Map<String, String> params, String key) {
        JsonArray urls = new JsonArray();
        for (int i = 0; i < files(params, key); i++) {
            uploads.add(Base64.getDecoder().decode(params.get(key + "[" + i + "]")));
            urls.add(getBaseUrl().replace("/?", "/upload/") + (uploads.size() - 1));
        }
        return urls;
    }

    /** One page of rows as data {list, total}, by the request's page and pagesize. */
    static JsonObject page(JsonArray rows, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("pagesize", "20"));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            list.add(rows.get(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", rows.size());
        return data;
    }
}
