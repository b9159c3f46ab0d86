package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

/**
 * Start-up: the global config (802) and the home start-up data (10200: top and bottom tabs, the
 * splash ads with their images on this server, the game for a first start, the main page's floats
 * and popup settings), from the store's "start" entry.
 */
class StartApis {

    static void install(StandInServer s) {
        s.register(802, params -> s.store.getAsJsonObject("start").get("global_config"));
        s.register(10200, params -> splashData(s, params.getOrDefault("userid", "")));
    }

    /** 10200: the start-up data; the return task (its popup) only for a returning user. */
    static JsonElement splashData(StandInServer s, String userId) {
        JsonObject start = s.store.getAsJsonObject("start");
        JsonObject data = new JsonObject();
        data.add("home_tab", withImages(s, start.get("home_tab").deepCopy()));
        data.add("bottom_tab", start.get("bottom_tab"));
        JsonArray splash = new JsonArray();
        for (JsonElement e : start.getAsJsonArray("splash")) {
            JsonObject ad = e.getAsJsonObject().deepCopy();
            ad.addProperty("image_url", s.getBaseUrl().replace("/?", "/img/") + ad.remove("image").getAsString());
            splash.add(ad);
        }
        data.add("splash", splash);
        data.add("pop_app", s.game(start.get("pop_appid").getAsString()));
        for (String key : start.getAsJsonObject("app_config").keySet()) {
            data.add(key, withImages(s, start.getAsJsonObject("app_config").get(key).deepCopy()));
        }
        if (!ReturnApis.isReturning(s, userId)) {
            data.remove("return_task");
        }
        return data;
    }

    /** The element with each "img:NAME" / "html:NAME" text made the address of NAME on this server. */
    static JsonElement withImages(StandInServer s, JsonElement e) {
        if (e.isJsonObject()) {
            for (String key : e.getAsJsonObject().keySet()) {
                e.getAsJsonObject().add(key, withImages(s, e.getAsJsonObject().get(key)));
            }
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) {
                e.getAsJsonArray().set(i, withImages(s, e.getAsJsonArray().get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsString().matches("(img|html):.*")) {
            String[] kindName = e.getAsString().split(":", 2);
            return new com.google.gson.JsonPrimitive(s.getBaseUrl().replace("/?", "/" + kindName[0] + "/") + kindName[1]);
        }
        return e;
    }

    /** /img/NAME: a plain portrait picture (a splash ad), one colour by name. */
    static void image(HttpExchange exchange) throws IOException {
        BufferedImage image = new BufferedImage(75, 162, BufferedImage.TYPE_INT_RGB);
        int rgb = 0xFF000000 | (exchange.getRequestURI().getPath().hashCode() & 0xFFFFFF);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    /** /html/NAME: a page of the store's "html_pages" (the agreements the app links to). */
    static void page(StandInServer s, HttpExchange exchange) throws IOException {
        JsonElement page = s.store.getAsJsonObject("html_pages").get(exchange.getRequestURI().getPath().substring("/html/".length()));
        byte[] body = (page == null ? "" : page.getAsString()).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page == null ? 404 : 200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** /html/home.html: the home H5 page, a link per entry of the store's "home_entries", each calling the app's bridge (its jump as HTML text). */
    static void homePage(StandInServer s, HttpExchange exchange) throws IOException {
        StringBuilder html = new StringBuilder("<html><body>");
        for (JsonElement e : s.store.getAsJsonObject("start").getAsJsonArray("home_entries")) {
            JsonObject entry = e.getAsJsonObject();
            html.append("<p><a href=\"javascript:BTGO.jumpToNativePage('").append(entry.get("jump").toString().replace("\"", "&quot;")).append("')\">")
                    .append(entry.get("title").getAsString()).append("</a></p>");
        }
        byte[] body = html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
