package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The role market: listings ("goods": on sale at status 1, sold at 3), the sale search, a
 * listing's detail and the user's trade records.
 */
public class TradeApis {

    static void install(StandInServer s) {
        s.register(12101, p -> marketList(s, p));
        s.register(12110, p -> saleAppSearch(s, p));
    }

    static List<JsonObject> goods(StandInServer s) {
        return s.store.getAsJsonArray("goods").asList().stream().map(JsonElement::getAsJsonObject).collect(Collectors.toList());
    }

    static JsonObject goods(StandInServer s, String goodsId) throws StandInServer.ApiError {
        for (JsonObject row : goods(s)) {
            if (row.get("goods_id").getAsString().equals(goodsId)) {
                return row;
            }
        }
        throw new StandInServer.ApiError(3001, "该商品不存在");
    }

    /** A listing as the caller sees it: with its game, and type 1 for the seller, 2 for the buyer, else 0. */
    static JsonObject view(StandInServer s, JsonObject row, String userId) {
        JsonObject out = row.deepCopy();
        out.remove("seller");
        out.remove("buyer");
        out.add("appinfo", s.game(row.get("appid").getAsString()));
        int type = row.get("seller").getAsString().equals(userId) ? 1
                : row.has("buyer") && row.get("buyer").getAsString().equals(userId) ? 2 : 0;
        out.addProperty("type", type);
        return out;
    }

    static int intParam(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.isEmpty() ? 0 : Integer.parseInt(v);
    }

    /**
     * 12101: the listings on sale, of one game (appid, "0" for all), a class (ext_desc) and a price
     * range (min_price, max_price; 0 no bound), by sort_type (1 price down, 2 price up, 3 newest;
     * 4 best value, which the stand-in has no score for: newest too). With the classes and price ranges to filter by.
     */
    static JsonElement marketList(StandInServer s, Map<String, String> p) {
        String appId = p.getOrDefault("appid", "0");
        String extDesc = p.getOrDefault("ext_desc", "");
        int min = intParam(p, "min_price");
        int max = intParam(p, "max_price");
        Comparator<JsonObject> byPrice = Comparator.comparingDouble(r -> r.get("price").getAsDouble());
        Comparator<JsonObject> byTime = Comparator.comparingLong(r -> r.get("time").getAsLong());
        int sort = intParam(p, "sort_type");
        Comparator<JsonObject> order = sort == 1 ? byPrice.reversed() : sort == 2 ? byPrice : byTime.reversed();
        JsonArray rows = new JsonArray();
        goods(s).stream()
                .filter(r -> r.get("status").getAsInt() == 1)
                .filter(r -> appId.isEmpty() || appId.equals("0") || r.get("appid").getAsString().equals(appId))
                .filter(r -> extDesc.isEmpty() || r.get("class_name").getAsString().equals(extDesc))
                .filter(r -> r.get("price").getAsDouble() >= min && (max <= 0 || r.get("price").getAsDouble() <= max))
                .sorted(order)
                .forEach(r -> rows.add(view(s, r, p.getOrDefault("userid", ""))));
        JsonObject data = StandInServer.page(rows, p);
        data.add("class_list", s.store.get("goods_classes"));
        data.add("price_list", s.store.get("goods_price_ranges"));
        return data;
    }

    /** 12110: the games whose name holds keyword (all before a search), to pick one to sell or filter by. */
    static JsonElement saleAppSearch(StandInServer s, Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement g : s.store.getAsJsonArray("games")) {
            if (g.getAsJsonObject().get("appname").getAsString().toLowerCase().contains(keyword)) {
                rows.add(g);
            }
        }
        return StandInServer.page(rows, p);
    }
}
