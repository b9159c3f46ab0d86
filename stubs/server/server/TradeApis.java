package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The role market: listings ("goods": on sale at status 1, sold at 3), the sale search, a
 * listing's detail and the user's trade records. The code names no api for the closed trades or
 * the role pick of the sale and transfer forms: this stand-in chose 12117 and 12132.
 */
public class TradeApis {

    static void install(StandInServer s) {
        s.register(12101, p -> marketList(s, p));
        s.register(12102, p -> detail(s, p));
        s.register(12103, p -> cancelSale(s, p));
        s.register(12104, p -> deleteRecord(s, p));
        s.register(12105, p -> checkout(s, p));
        s.register(12106, p -> cancelOrder(s, p));
        s.register(12107, p -> renameRole(s, p));
        s.register(12110, p -> saleAppSearch(s, p));
        s.register(12111, p -> applySale(s, p));
        s.register(12112, p -> salePoints(s, p));
        s.register(12116, p -> tradeRecords(s, p));
        s.register(12117, p -> closedTrades(s, p));
        s.register(12130, p -> altAccounts(s, p));
        s.register(12131, p -> recycle(s, p));
        s.register(12133, p -> balances(s, p));
        s.register(817, p -> sdkRecyclable(s, p));
        s.register(12132, p -> sdkRecyclable(s, p));
        s.store.add("transfers", new JsonArray());
        s.register(12140, p -> transferGames(s, p));
        s.register(12141, p -> transferPlans(s, p));
        s.register(12142, p -> applyTransfer(s, p));
    }

    /** The phone bound to a user, which the market's codes are texted to. */
    static String phoneOf(StandInServer s, String userId) throws StandInServer.ApiError {
        JsonObject user = s.user(userId);
        if (user == null || !user.has("phone")) {
            throw new StandInServer.ApiError(3032, "请先绑定手机");
        }
        return user.get("phone").getAsString();
    }

    static String caller(Map<String, String> p) throws StandInServer.ApiError {
        String userId = p.getOrDefault("userid", "");
        if (userId.isEmpty()) {
            throw new StandInServer.ApiError(1000, "请先登录");
        }
        return userId;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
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
        String password = row.has("second_password") ? row.get("second_password").getAsString() : "";
        if (!password.isEmpty()) {
            out.addProperty("second_password", cipher(password));
        }
        return out;
    }

    /** A private field as the app's CipherUtils takes it: base64 of its bytes XOR the shared key. */
    static String cipher(String text) {
        byte[] in = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] key = "brivivia-market".getBytes(java.nio.charset.StandardCharsets.UTF_8);
        for (int i = 0; i < in.length; i++) {
            in[i] ^= key[i % key.length];
        }
        return java.util.Base64.getEncoder().encodeToString(in);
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

    /** 12102: a listing with up to three others of its game on sale. */
    static JsonElement detail(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject row = goods(s, p.get("goodsid"));
        JsonObject out = view(s, row, p.getOrDefault("userid", ""));
        JsonArray related = new JsonArray();
        goods(s).stream()
                .filter(r -> r != row && r.get("status").getAsInt() == 1 && r.get("appid").equals(row.get("appid")))
                .limit(3).forEach(r -> related.add(view(s, r, p.getOrDefault("userid", ""))));
        out.add("related_goods", related);
        return out;
    }

    static JsonObject sellersGoods(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject row = goods(s, p.get("goodsid"));
        if (!row.get("seller").getAsString().equals(caller(p))) {
            throw new StandInServer.ApiError(3002, "这不是您出售的角色");
        }
        return row;
    }

    /** 12103: the seller takes a listing in review, on sale or expired off sale (status 4). */
    static JsonElement cancelSale(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject row = sellersGoods(s, p);
        int status = row.get("status").getAsInt();
        if (status != 0 && status != 1 && status != 5) {
            throw new StandInServer.ApiError(3003, "该角色当前无法撤销");
        }
        row.addProperty("status", 4);
        return JsonNull.INSTANCE;
    }

    /** 12104: the seller deletes the record of a listing taken down (status 6). */
    static JsonElement deleteRecord(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject row = sellersGoods(s, p);
        if (row.get("status").getAsInt() != 6) {
            throw new StandInServer.ApiError(3004, "该记录无法删除");
        }
        s.store.getAsJsonArray("goods").remove(row);
        return JsonNull.INSTANCE;
    }

    /**
     * 12105: a listing at checkout, with its state (1 payable, 2 in trade, 3 sold, 0 off the
     * shelf) and the tips over the pay rows. A seller can't buy their own listing.
     */
    static JsonElement checkout(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        JsonObject row = goods(s, p.get("goodsid"));
        if (row.get("seller").getAsString().equals(userId)) {
            throw new StandInServer.ApiError(3005, "不能购买自己出售的角色");
        }
        int status = row.get("status").getAsInt();
        JsonObject goods = view(s, row, userId);
        goods.addProperty("state", status == 1 || status == 2 || status == 3 ? status : 0);
        goods.addProperty("trans_tips_state", 1);
        JsonObject data = new JsonObject();
        data.add("goods", goods);
        data.addProperty("content", "购买后角色将转入您的账号，请在<font color='#FF6600'>30分钟</font>内完成支付");
        return data;
    }

    /** 12116: the caller's trade records, roles sold and bought, newest first. */
    static JsonElement tradeRecords(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        JsonArray rows = new JsonArray();
        goods(s).stream()
                .filter(r -> r.get("seller").getAsString().equals(userId) || r.has("buyer") && r.get("buyer").getAsString().equals(userId))
                .sorted(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed())
                .forEach(r -> rows.add(view(s, r, userId)));
        return StandInServer.page(rows, p);
    }

    /** 12117: the market's closed trades (listings sold), newest first. */
    static JsonElement closedTrades(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        goods(s).stream()
                .filter(r -> r.get("status").getAsInt() == 3)
                .sorted(Comparator.comparingLong((JsonObject r) -> r.get("time").getAsLong()).reversed())
                .forEach(r -> rows.add(view(s, r, p.getOrDefault("userid", ""))));
        return StandInServer.page(rows, p);
    }

    /** 12107: the buyer renames the role just bought. */
    static JsonElement renameRole(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject row = goods(s, p.get("goodsid"));
        String name = p.getOrDefault("name", "").trim();
        if (!row.has("buyer") || !row.get("buyer").getAsString().equals(caller(p))) {
            throw new StandInServer.ApiError(3006, "这不是您购买的角色");
        }
        if (name.isEmpty()) {
            throw new StandInServer.ApiError(3007, "请输入小号名称");
        }
        row.addProperty("alt_name", name);
        altAccount(s, caller(p), row.get("account_id").getAsString()).addProperty("alt_name", name);
        return JsonNull.INSTANCE;
    }


    /** Whether an order (of the checkout's api 21333) pays for a role on the market (scene 11, 14). */
    static boolean isRoleScene(int scene) {
        return scene == 11 || scene == 14;
    }

    /** Whether an order pays for a trade (a role, or redeeming an alt account: scene 4), which earns no rebate. */
    static boolean isTradeScene(JsonObject order) {
        int scene = order.has("scene") ? order.get("scene").getAsInt() : 0;
        return isRoleScene(scene) || scene == 4;
    }

    /**
     * Before the checkout makes an order of scene 11/14 (a listing, cp_order_id its goods id) or
     * 4 (redeeming a recycled alt account, cp_order_id its alt id): the thing must be for sale and
     * money its price.
     */
    static void checkOrder(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        int scene = intParam(p, "scene");
        double money = Double.parseDouble(p.getOrDefault("money", "0"));
        double price;
        if (isRoleScene(scene)) {
            JsonObject row = goods(s, p.getOrDefault("cp_order_id", ""));
            if (row.get("status").getAsInt() != 1) {
                throw new StandInServer.ApiError(3011, "该角色已不在出售中");
            }
            price = row.get("price").getAsDouble();
        } else if (scene == 4) {
            JsonObject alt = altAccount(s, caller(p), p.getOrDefault("cp_order_id", ""));
            if (!alt.get("status").getAsString().equals("recycled")) {
                throw new StandInServer.ApiError(3030, "该小号无需赎回");
            }
            price = alt.get("price").getAsDouble();
        } else {
            return;
        }
        if (Math.round(price * 100) != Math.round(money * 100)) {
            throw new StandInServer.ApiError(3012, "支付金额异常");
        }
    }

    /**
     * An order was paid (billing told the server): a role bought leaves the market, its alt
     * account passes to the buyer and the seller earns the sale's points (as 12112 counts them);
     * an alt account redeemed is the user's again.
     */
    static void onPaid(StandInServer s, JsonObject order) throws StandInServer.ApiError {
        int scene = order.has("scene") ? order.get("scene").getAsInt() : 0;
        String thing = order.has("cp_order_id") ? order.get("cp_order_id").getAsString() : "";
        if (isRoleScene(scene)) {
            JsonObject row = goods(s, thing);
            row.addProperty("status", 3);
            row.add("buyer", order.get("userid"));
            row.addProperty("time", now());
            JsonObject alt = altAccount(s, row.get("seller").getAsString(), row.get("account_id").getAsString());
            JsonObject bought = alt.deepCopy();
            alt.addProperty("status", "sold");
            bought.add("userid", order.get("userid"));
            s.store.getAsJsonArray("alt_accounts").add(bought);
            s.points.add(row.get("seller").getAsString(), row.get("price").getAsInt(), "出售角色");
        } else if (scene == 4) {
            altAccount(s, order.get("userid").getAsString(), thing).addProperty("status", "normal");
        }
    }

    /** 12106: the buyer gave up paying: the order is marked so and the listing stays on sale. */
    static JsonElement cancelOrder(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject order = PayApis.find(s, p.getOrDefault("orderid", ""));
        if (!order.get("paid").getAsBoolean()) {
            order.addProperty("cancelled", true);
        }
        return JsonNull.INSTANCE;
    }

    static JsonObject altAccount(StandInServer s, String userId, String altId) throws StandInServer.ApiError {
        for (JsonElement a : s.store.getAsJsonArray("alt_accounts")) {
            JsonObject alt = a.getAsJsonObject();
            if (alt.get("alt_id").getAsString().equals(altId) && alt.get("userid").getAsString().equals(userId)) {
                return alt;
            }
        }
        throw new StandInServer.ApiError(3020, "该小号不存在");
    }

    /** 12112: the points a sale at price (yuan) earns the seller: one a yuan. */
    static JsonElement salePoints(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        try {
            JsonObject data = new JsonObject();
            data.addProperty("points", (int) Double.parseDouble(p.getOrDefault("price", "")));
            return data;
        } catch (NumberFormatException e) {
            throw new StandInServer.ApiError(3021, "请输入正确的价格");
        }
    }

    /**
     * 12111: lists a role of the caller's alt account (account_id, in game appid) at price, with the
     * code texted to the caller's phone; with a goodsid, changes that listing. The stand-in has no
     * reviewers, so a listing goes on sale at once.
     */
    static JsonElement applySale(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        JsonObject alt = altAccount(s, userId, p.getOrDefault("account_id", ""));
        if (!alt.get("appid").getAsString().equals(p.get("appid")) || !alt.get("status").getAsString().equals("normal")) {
            throw new StandInServer.ApiError(3022, "该小号无法出售");
        }
        if (intParam(p, "price") < 6) {
            throw new StandInServer.ApiError(3023, "价格不能不少于6元");
        }
        String goodsId = p.getOrDefault("goodsid", "");
        for (JsonObject r : goods(s)) {
            int status = r.get("status").getAsInt();
            if (r.get("account_id").getAsString().equals(alt.get("alt_id").getAsString()) && status >= 0 && status <= 2
                    && !r.get("goods_id").getAsString().equals(goodsId)) {
                throw new StandInServer.ApiError(3024, "该小号已在出售中");
            }
        }
        AccountApis.useCode(s, phoneOf(s, userId), p.get("code"));
        JsonObject row;
        if (goodsId.isEmpty()) {
            row = new JsonObject();
            row.addProperty("goods_id", String.valueOf(goods(s).stream().mapToInt(r -> r.get("goods_id").getAsInt()).max().orElse(5000) + 1));
            row.addProperty("seller", userId);
            row.addProperty("class_name", "角色");
            row.addProperty("verify_desc", "");
            s.store.getAsJsonArray("goods").add(row);
        } else {
            row = sellersGoods(s, p);
        }
        row.add("appid", alt.get("appid"));
        row.add("account_id", alt.get("alt_id"));
        row.add("alt_name", alt.get("alt_name"));
        row.add("role_name", alt.get("role_name"));
        for (String key : new String[]{"server_name", "title", "role_desc", "second_password"}) {
            row.addProperty(key, p.getOrDefault(key, ""));
        }
        row.addProperty("content", p.getOrDefault("role_desc", ""));
        row.addProperty("price", intParam(p, "price"));
        row.addProperty("status", 1);
        row.addProperty("time", now());
        JsonArray images = new JsonArray();
        for (String url : p.getOrDefault("image_urls", "").split(",")) {
            if (!url.isEmpty()) {
                images.add(url);
            }
        }
        images.addAll(s.keep(p, "images"));
        row.add("image_urls", images);
        return new com.google.gson.JsonPrimitive("提交成功，角色已上架");
    }

    static boolean listed(StandInServer s, JsonObject alt) {
        return goods(s).stream().anyMatch(r -> r.get("account_id").equals(alt.get("alt_id"))
                && r.get("status").getAsInt() >= 0 && r.get("status").getAsInt() <= 2);
    }

    static List<JsonObject> alts(StandInServer s, String userId, String status) {
        return s.store.getAsJsonArray("alt_accounts").asList().stream().map(JsonElement::getAsJsonObject)
                .filter(a -> a.get("userid").getAsString().equals(userId) && a.get("status").getAsString().equals(status))
                .filter(a -> !status.equals("normal") || !listed(s, a))
                .collect(Collectors.toList());
    }

    /**
     * 12130: the caller's alt accounts by game: type 1 those that can be recycled (not on the
     * market), 4 those recycled; subtype 1 normal games, 2 new games (typeid 2). For type 1 the
     * tip says where recycling pays to.
     */
    static JsonElement altAccounts(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        boolean newGames = p.getOrDefault("subtype", "1").equals("2");
        JsonArray rows = new JsonArray();
        java.util.LinkedHashMap<String, JsonArray> byGame = new java.util.LinkedHashMap<>();
        for (JsonObject alt : alts(s, userId, p.getOrDefault("type", "1").equals("1") ? "normal" : "recycled")) {
            JsonObject game = s.game(alt.get("appid").getAsString());
            if ((game.get("typeid").getAsInt() == 2) == newGames) {
                byGame.computeIfAbsent(alt.get("appid").getAsString(), k -> new JsonArray()).add(alt);
            }
        }
        byGame.forEach((appId, list) -> {
            JsonObject game = s.game(appId);
            JsonObject info = new JsonObject();
            info.addProperty("game_id", appId);
            info.add("game_name", game.get("appname"));
            info.add("icon", game.get("icon"));
            JsonObject row = new JsonObject();
            row.add("game_info", info);
            row.add("alt_list", list);
            rows.add(row);
        });
        JsonObject data = StandInServer.page(rows, p);
        data.addProperty("tip", "回收所得金币将存入当前账号");
        return data;
    }

    /** A user's balance in a currency (coin 金币, dianquan 点券, welfare_coin 福利币), kept in the user's assets. */
    static double balance(StandInServer s, String userId, String currency) {
        JsonObject assets = TopUpApis.assets(s, userId);
        return assets.has(currency) ? assets.get(currency).getAsDouble() : 0;
    }

    /** 12133: the caller's balances: 金币, 点券 and 福利币. */
    static JsonElement balances(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        JsonObject data = new JsonObject();
        for (String currency : new String[]{"coin", "dianquan", "welfare_coin"}) {
            data.addProperty(currency, balance(s, userId, currency));
        }
        return data;
    }

    /**
     * 12131: recycles an alt account of the caller's (altid), with the code texted to the bound
     * phone: it is no longer the caller's to play, and its price goes to the caller's 金币.
     */
    static JsonElement recycle(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        JsonObject alt = altAccount(s, userId, p.getOrDefault("altid", ""));
        if (!alt.get("status").getAsString().equals("normal") || listed(s, alt)) {
            throw new StandInServer.ApiError(3031, "该小号无法回收");
        }
        AccountApis.useCode(s, phoneOf(s, userId), p.get("code"));
        alt.addProperty("status", "recycled");
        TopUpApis.assets(s, userId).addProperty("coin", balance(s, userId, "coin") + alt.get("price").getAsDouble());
        return new com.google.gson.JsonPrimitive("回收成功，" + alt.get("price").getAsString() + "金币已存入您的账号");
    }

    /**
     * 817 (the host game's, to recycle) and 12132 (the role pick of the sale and transfer forms):
     * the caller's alt accounts in game appid that are free: the caller's to play, not on the market.
     */
    static JsonElement sdkRecyclable(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String appId = p.getOrDefault("appid", "");
        JsonArray rows = new JsonArray();
        alts(s, caller(p), "normal").stream().filter(a -> a.get("appid").getAsString().equals(appId)).forEach(rows::add);
        return StandInServer.page(rows, p);
    }

    /** 12140: the games a role can be moved into, whose name holds keyword (all before a search). */
    static JsonElement transferGames(StandInServer s, Map<String, String> p) {
        String keyword = p.getOrDefault("keyword", "").toLowerCase();
        JsonArray rows = new JsonArray();
        for (JsonElement id : s.store.getAsJsonArray("transfer_games")) {
            JsonObject game = s.game(id.getAsString());
            if (game.get("appname").getAsString().toLowerCase().contains(keyword)) {
                rows.add(game);
            }
        }
        return StandInServer.page(rows, p);
    }

    /** 12141: the transfer plans of a game (appid). */
    static JsonElement transferPlans(StandInServer s, Map<String, String> p) {
        JsonArray rows = new JsonArray();
        for (JsonElement plan : s.store.getAsJsonArray("transfer_plans")) {
            if (plan.getAsJsonObject().get("appid").getAsString().equals(p.getOrDefault("appid", ""))) {
                rows.add(plan);
            }
        }
        return StandInServer.page(rows, p);
    }

    /**
     * 12142: applies to move the role of the caller's alt account (out_app_id, out_alt_id,
     * out_server_name, out_role_name) into game app_id under one of its plans (plan_id), to account,
     * server_name and role_name there; role_id may be empty. The application waits for staff.
     */
    static JsonElement applyTransfer(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String userId = caller(p);
        for (String key : new String[]{"out_app_id", "out_alt_id", "out_server_name", "out_role_name",
                "app_id", "account", "server_name", "role_name", "plan_id"}) {
            if (p.getOrDefault(key, "").trim().isEmpty()) {
                throw new StandInServer.ApiError(3040, "请填写完整的转游信息");
            }
        }
        JsonObject alt = altAccount(s, userId, p.get("out_alt_id"));
        if (!alt.get("appid").getAsString().equals(p.get("out_app_id")) || !alt.get("status").getAsString().equals("normal")) {
            throw new StandInServer.ApiError(3041, "该小号无法转游");
        }
        boolean planOfGame = s.store.getAsJsonArray("transfer_plans").asList().stream().map(JsonElement::getAsJsonObject)
                .anyMatch(plan -> plan.get("plan_id").getAsString().equals(p.get("plan_id")) && plan.get("appid").getAsString().equals(p.get("app_id")));
        if (!planOfGame) {
            throw new StandInServer.ApiError(3042, "该转游方案不可用");
        }
        JsonObject transfer = new JsonObject();
        for (String key : new String[]{"out_app_id", "out_alt_id", "out_server_name", "out_role_name",
                "app_id", "account", "server_name", "role_id", "role_name", "plan_id"}) {
            transfer.addProperty(key, p.getOrDefault(key, ""));
        }
        transfer.addProperty("userid", userId);
        transfer.addProperty("status", "审核中");
        s.store.getAsJsonArray("transfers").add(transfer);
        return JsonNull.INSTANCE;
    }

    /** The transfer applications made so far, as staff would see them. */
    public static JsonArray transfers(StandInServer s) {
        return s.store.getAsJsonArray("transfers");
    }
}
