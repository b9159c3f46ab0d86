package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The players' community: comments (a game's ratings, replies, strategy comments, strategies
 * players post), praise, the Q&A, editors' strategies with favours, and discount reports.
 * Posting, praising and favouring need a logged-in user ("userid").
 */
class CommunityApis {

    static void install(StandInServer s) {
        s.register(10801, p -> gameComments(s, p));
        s.register(10803, p -> replies(s, p));
        s.register(10804, p -> praiseComment(s, p));
        s.register(10805, p -> postComment(s, p, p.get("type"), p.get("content"), p.getOrDefault("score", "0")));
        s.register(10806, p -> templates(s));
        s.register(10807, p -> postTemplate(s, p));
        s.register(10701, p -> questions(s, p));
        s.register(10702, p -> answers(s, p));
        s.register(10703, p -> ask(s, p));
        s.register(10704, p -> myQa(s, p));
        s.register(10901, p -> StandInServer.page(strategyRows(s, p, row -> true), p));
        s.register(10902, p -> strategyRow(s, p, strategy(s, p.get("strategyid"))));
        s.register(10903, p -> favor(s, p));
        s.register(10904, p -> praiseStrategy(s, p));
        s.register(10905, p -> strategyComments(s, p));
        s.register(13106, p -> favoured(s, p));
        s.register(10601, p -> report(s, p));
    }

    // ---- helpers

    static String user(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String id = p.getOrDefault("userid", "");
        if (userInfo(s, id) == null) {
            throw new StandInServer.ApiError(1001, "请先登录");
        }
        return id;
    }

    static JsonObject userInfo(StandInServer s, String id) {
        for (JsonElement u : s.store.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("userid").getAsString().equals(id)) {
                JsonObject info = new JsonObject();
                info.addProperty("userid", id);
                info.addProperty("nickname", user.get("nickname").getAsString());
                info.addProperty("headurl", "");
                return info;
            }
        }
        return null;
    }

    static List<JsonObject> rows(StandInServer s, String key, Predicate<JsonObject> filter) {
        return s.store.getAsJsonArray(key).asList().stream().map(JsonElement::getAsJsonObject).filter(filter).collect(Collectors.toList());
    }

    static JsonObject find(StandInServer s, String key, String idKey, String id, String missing) throws StandInServer.ApiError {
        List<JsonObject> found = rows(s, key, row -> row.get(idKey).getAsString().equals(id));
        if (found.isEmpty()) {
            throw new StandInServer.ApiError(404, missing);
        }
        return found.get(0);
    }

    static String nextId(StandInServer s, String key, String idKey) {
        return String.valueOf(rows(s, key, row -> true).stream().mapToInt(row -> Integer.parseInt(row.get(idKey).getAsString())).max().orElse(0) + 1);
    }

    static boolean has(JsonObject row, String listKey, String userId) {
        return row.getAsJsonArray(listKey).contains(new JsonPrimitive(userId));
    }

    static String text(Map<String, String> p, String key) {
        return p.getOrDefault(key, "").trim();
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    // ---- comments

    /** A comment as the app shows it to the caller: writer, game, the caller's praise, replies. */
    static JsonObject commentRow(StandInServer s, JsonObject c, String caller, int floor) {
        JsonObject row = new JsonObject();
        String id = c.get("comment_id").getAsString();
        row.addProperty("comment_id", id);
        row.addProperty("content", c.has("title") ? c.get("title").getAsString() + "\n" + c.get("content").getAsString() : c.get("content").getAsString());
        row.addProperty("score", c.get("score").getAsFloat());
        row.addProperty("praise_count", c.getAsJsonArray("praised_by").size());
        row.addProperty("praise_state", has(c, "praised_by", caller) ? 1 : 0);
        row.addProperty("reply_count", rows(s, "comments", r -> r.has("to_comment_id") && r.get("to_comment_id").getAsString().equals(id)).size());
        row.addProperty("floor_num", floor);
        row.addProperty("time", c.get("time").getAsLong());
        row.add("userinfo", userInfo(s, c.get("userid").getAsString()));
        if (c.get("type").getAsInt() != 2) {
            row.add("appinfo", s.game(c.get("content_id").getAsString()));
        }
        return row;
    }

    static Comparator<JsonObject> newest() {
        return Comparator.comparingLong((JsonObject c) -> c.get("time").getAsLong()).reversed();
    }

    static Comparator<JsonObject> hottest() {
        return Comparator.comparingInt((JsonObject c) -> c.getAsJsonArray("praised_by").size()).reversed().thenComparing(newest());
    }

    static JsonObject commentPage(StandInServer s, Map<String, String> p, List<JsonObject> comments) {
        String caller = p.getOrDefault("userid", "");
        return StandInServer.page(array(comments.stream().map(c -> commentRow(s, c, caller, 1)).collect(Collectors.toList())), p);
    }

    /** 10801: a game's ratings hottest (tab 0) or newest (tab 1) first, or its players' strategies (tab 2); with its score. */
    static JsonElement gameComments(StandInServer s, Map<String, String> p) {
        String appId = p.getOrDefault("appid", "");
        int tab = Integer.parseInt(p.getOrDefault("tab", "0"));
        List<JsonObject> ratings = rows(s, "comments", c -> c.get("type").getAsInt() == 1 && !c.has("to_comment_id") && c.get("content_id").getAsString().equals(appId));
        List<JsonObject> shown = tab == 2
                ? rows(s, "comments", c -> c.get("type").getAsInt() == 4 && !c.has("to_comment_id") && c.get("content_id").getAsString().equals(appId))
                : ratings;
        shown.sort(tab == 0 ? hottest() : newest());
        JsonObject data = commentPage(s, p, shown);
        JsonObject score = new JsonObject();
        double average = ratings.stream().mapToDouble(c -> c.get("score").getAsDouble()).average().orElse(0);
        score.addProperty("score", String.format(java.util.Locale.ROOT, "%.1f", average));
        String[] keys = {"one_percent", "two_percent", "three_percent", "four_percent", "five_percent"};
        for (int star = 1; star <= 5; star++) {
            int stars = star;
            long count = ratings.stream().filter(c -> Math.max(1, Math.round(c.get("score").getAsFloat() / 2)) == stars).count();
            score.addProperty(keys[star - 1], ratings.isEmpty() ? 0 : (double) count / ratings.size());
        }
        data.add("score", score);
        return data;
    }

    /** 10803: a comment's replies oldest first, numbered by floor (the comment is floor 1), and the comment. */
    static JsonElement replies(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String id = p.getOrDefault("comment_id", "");
        JsonObject comment = find(s, "comments", "comment_id", id, "评论不存在");
        String caller = p.getOrDefault("userid", "");
        List<JsonObject> replies = rows(s, "comments", c -> c.has("to_comment_id") && c.get("to_comment_id").getAsString().equals(id));
        replies.sort(newest().reversed());
        JsonArray list = new JsonArray();
        for (int i = 0; i < replies.size(); i++) {
            list.add(commentRow(s, replies.get(i), caller, i + 2));
        }
        JsonObject data = StandInServer.page(list, p);
        data.add("comment", commentRow(s, comment, caller, 1));
        return data;
    }

    /** 10804: praises a comment, once per user. */
    static JsonElement praiseComment(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String caller = user(s, p);
        JsonObject comment = find(s, "comments", "comment_id", p.getOrDefault("comment_id", ""), "评论不存在");
        if (has(comment, "praised_by", caller)) {
            throw new StandInServer.ApiError(2001, "你已经赞过了");
        }
        comment.getAsJsonArray("praised_by").add(caller);
        JsonObject data = new JsonObject();
        data.addProperty("praise_count", comment.getAsJsonArray("praised_by").size());
        return data;
    }

    /** 10805: posts a rating (type 1, score 1..10), a strategy comment (2), a strategy (4, with title) or a reply (to_comment_id). */
    static JsonElement postComment(StandInServer s, Map<String, String> p, String type, String content, String score) throws StandInServer.ApiError {
        String caller = user(s, p);
        if (content == null || content.trim().isEmpty()) {
            throw new StandInServer.ApiError(2002, "内容不可为空");
        }
        String toId = text(p, "to_comment_id");
        JsonObject comment = new JsonObject();
        if (!toId.isEmpty()) {
            JsonObject parent = find(s, "comments", "comment_id", toId, "评论不存在");
            comment.addProperty("to_comment_id", toId);
            comment.addProperty("content_id", parent.get("content_id").getAsString());
            comment.addProperty("type", parent.get("type").getAsInt());
            score = "0";
        } else {
            comment.addProperty("content_id", text(p, "content_id"));
            comment.addProperty("type", Integer.parseInt(type));
            if ("1".equals(type) && !(Float.parseFloat(score) > 0 && Float.parseFloat(score) <= 10)) {
                throw new StandInServer.ApiError(2003, "请填上评分~");
            }
            if ("4".equals(type)) {
                if (text(p, "title").isEmpty()) {
                    throw new StandInServer.ApiError(2004, "标题不可为空");
                }
                comment.addProperty("title", text(p, "title"));
            }
        }
        String id = nextId(s, "comments", "comment_id");
        comment.addProperty("comment_id", id);
        comment.addProperty("userid", caller);
        comment.addProperty("content", content.trim());
        comment.addProperty("score", Math.round(Float.parseFloat(score)));
        comment.addProperty("time", now());
        comment.add("praised_by", new JsonArray());
        comment.addProperty("images_count", Integer.parseInt(p.getOrDefault("images_count", "0")));
        s.store.getAsJsonArray("comments").add(comment);
        JsonObject data = new JsonObject();
        data.addProperty("comment_id", id);
        return data;
    }

    /** 10806: the ready-made ratings. */
    static JsonElement templates(StandInServer s) {
        JsonObject data = new JsonObject();
        data.add("list", s.store.getAsJsonArray("comment_templates"));
        return data;
    }

    /** 10807: posts a ready-made rating as the caller's. */
    static JsonElement postTemplate(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject template = find(s, "comment_templates", "template_id", p.getOrDefault("template_id", ""), "模板不存在");
        return postComment(s, p, p.get("type"), template.get("content").getAsString(), template.get("score").getAsString());
    }

    // ---- Q&A

    static JsonObject questionRow(StandInServer s, JsonObject q) {
        JsonObject row = q.deepCopy();
        row.add("userinfo", userInfo(s, q.get("userid").getAsString()));
        row.addProperty("answer_count", rows(s, "answers", a -> a.get("qaid").equals(q.get("qaid"))).size());
        return row;
    }

    /** 10701: a game's questions newest first, with the game, the about text and the counts. */
    static JsonElement questions(StandInServer s, Map<String, String> p) {
        String appId = p.getOrDefault("appid", "");
        List<JsonObject> asked = rows(s, "questions", q -> q.get("appid").getAsString().equals(appId));
        asked.sort(newest());
        JsonObject data = StandInServer.page(array(asked.stream().map(q -> questionRow(s, q)).collect(Collectors.toList())), p);
        data.add("appinfo", s.game(appId));
        data.add("about", s.store.get("qa_about"));
        data.addProperty("question_count", asked.size());
        data.addProperty("answer_count", asked.stream().mapToInt(q -> questionRow(s, q).get("answer_count").getAsInt()).sum());
        return data;
    }

    /** 10702: a question's answers oldest first, with the question, the game and the about text. */
    static JsonElement answers(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        JsonObject question = find(s, "questions", "qaid", p.getOrDefault("qaid", ""), "问题不存在");
        List<JsonObject> answers = rows(s, "answers", a -> a.get("qaid").equals(question.get("qaid")));
        answers.sort(newest().reversed());
        JsonObject data = StandInServer.page(array(answers.stream().map(a -> {
            JsonObject row = a.deepCopy();
            row.add("userinfo", userInfo(s, a.get("userid").getAsString()));
            return row;
        }).collect(Collectors.toList())), p);
        data.add("qainfo", questionRow(s, question));
        data.add("appinfo", s.game(question.get("appid").getAsString()));
        data.add("about", s.store.get("qa_about"));
        return data;
    }

    /** 10703: asks about a game (10 characters at least) or answers question qaid. */
    static JsonElement ask(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String caller = user(s, p);
        String content = text(p, "content");
        String qaId = text(p, "qaid");
        JsonObject row = new JsonObject();
        if (qaId.isEmpty()) {
            if (content.length() < 10) {
                throw new StandInServer.ApiError(2005, "提问至少10个字");
            }
            qaId = nextId(s, "questions", "qaid");
            row.addProperty("appid", p.getOrDefault("appid", ""));
            s.store.getAsJsonArray("questions").add(row);
        } else {
            find(s, "questions", "qaid", qaId, "问题不存在");
            if (content.isEmpty()) {
                throw new StandInServer.ApiError(2002, "内容不可为空");
            }
            row.addProperty("answerid", nextId(s, "answers", "answerid"));
            s.store.getAsJsonArray("answers").add(row);
        }
        row.addProperty("qaid", qaId);
        row.addProperty("userid", caller);
        row.addProperty("content", content);
        row.addProperty("time", now());
        JsonObject data = new JsonObject();
        data.addProperty("qaid", qaId);
        return data;
    }

    /** 10704: the caller's questions (type 1) or answered questions with the answer (type 2), newest first; appids keeps to those games. */
    static JsonElement myQa(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String caller = user(s, p);
        List<String> games = p.containsKey("appids") ? List.of(p.get("appids").split(",")) : null;
        Predicate<JsonObject> inGames = q -> games == null || games.contains(q.get("appid").getAsString());
        List<JsonObject> list;
        if ("2".equals(p.get("type"))) {
            List<JsonObject> mine = rows(s, "answers", a -> a.get("userid").getAsString().equals(caller));
            mine.sort(newest());
            list = mine.stream().map(a -> {
                JsonObject row = questionRow(s, rows(s, "questions", q -> q.get("qaid").equals(a.get("qaid"))).get(0));
                row.add("answer", a.get("content"));
                return row;
            }).filter(inGames).collect(Collectors.toList());
        } else {
            List<JsonObject> mine = rows(s, "questions", q -> q.get("userid").getAsString().equals(caller) && inGames.test(q));
            mine.sort(newest());
            list = mine.stream().map(q -> questionRow(s, q)).collect(Collectors.toList());
        }
        return StandInServer.page(array(list), p);
    }

    // ---- strategies

    static JsonObject strategy(StandInServer s, String id) throws StandInServer.ApiError {
        return find(s, "strategies", "strategyid", id == null ? "" : id, "攻略不存在");
    }

    /** A strategy as the caller sees it: their favour and praise, the counts and the share. */
    static JsonObject strategyRow(StandInServer s, Map<String, String> p, JsonObject st) {
        String caller = p.getOrDefault("userid", "");
        String id = st.get("strategyid").getAsString();
        JsonObject row = new JsonObject();
        for (String key : new String[]{"strategyid", "appid", "title", "content", "time"}) {
            row.add(key, st.get(key));
        }
        row.add("appname", s.game(st.get("appid").getAsString()).get("appname"));
        row.add("userinfo", userInfo(s, st.get("userid").getAsString()));
        row.addProperty("is_favor", has(st, "favored_by", caller) ? 1 : 0);
        row.addProperty("is_praise", has(st, "praised_by", caller) ? 1 : 0);
        row.addProperty("praise_num", st.getAsJsonArray("praised_by").size());
        row.addProperty("comment_num", rows(s, "comments", c -> c.get("type").getAsInt() == 2 && c.get("content_id").getAsString().equals(id)).size());
        JsonObject share = new JsonObject();
        share.add("title", st.get("title"));
        share.addProperty("content", s.game(st.get("appid").getAsString()).get("appname").getAsString() + "攻略");
        share.addProperty("url", "https://share.invalid/strategy/" + id);
        share.addProperty("image_url", "");
        row.add("shareinfo", share);
        return row;
    }

    static JsonArray strategyRows(StandInServer s, Map<String, String> p, Predicate<JsonObject> filter) {
        List<JsonObject> list = rows(s, "strategies", filter);
        list.sort(newest());
        return array(list.stream().map(st -> strategyRow(s, p, st)).collect(Collectors.toList()));
    }

    /** 10903: favours (favor=1) or unfavours a strategy. */
    static JsonElement favor(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String caller = user(s, p);
        JsonArray by = strategy(s, p.get("strategyid")).getAsJsonArray("favored_by");
        by.remove(new JsonPrimitive(caller));
        if ("1".equals(p.get("favor"))) {
            by.add(caller);
        }
        JsonObject data = new JsonObject();
        data.addProperty("is_favor", by.contains(new JsonPrimitive(caller)) ? 1 : 0);
        return data;
    }

    /** 10904: praises a strategy, once per user. */
    static JsonElement praiseStrategy(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String caller = user(s, p);
        JsonObject st = strategy(s, p.get("strategyid"));
        if (has(st, "praised_by", caller)) {
            throw new StandInServer.ApiError(2001, "点赞1次就够啦~");
        }
        st.getAsJsonArray("praised_by").add(caller);
        JsonObject data = new JsonObject();
        data.addProperty("praise_num", st.getAsJsonArray("praised_by").size());
        return data;
    }

    /** 10905: a strategy's comments, newest (sort=newest) or most praised first. */
    static JsonElement strategyComments(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        String id = strategy(s, p.get("strategyid")).get("strategyid").getAsString();
        List<JsonObject> comments = rows(s, "comments", c -> c.get("type").getAsInt() == 2 && !c.has("to_comment_id") && c.get("content_id").getAsString().equals(id));
        comments.sort("hottest".equals(p.get("sort")) ? hottest() : newest());
        return commentPage(s, p, comments);
    }

    /** 13106: the strategies a user (ouserid, else the caller) favoured, with a count tip. */
    static JsonElement favoured(StandInServer s, Map<String, String> p) {
        String user = p.getOrDefault("ouserid", p.getOrDefault("userid", ""));
        JsonArray rows = strategyRows(s, p, st -> has(st, "favored_by", user));
        JsonObject data = StandInServer.page(rows, p);
        if (rows.size() > 0) {
            data.addProperty("tip", "共收藏了 <font color='#FF6600'>" + rows.size() + "</font> 篇攻略");
        }
        return data;
    }

    // ---- reports

    /** 10601: a report of a discount elsewhere: platform, link and contact, with 3 screenshots at least. */
    static JsonElement report(StandInServer s, Map<String, String> p) throws StandInServer.ApiError {
        for (String key : new String[]{"platform", "url", "contact"}) {
            if (text(p, key).isEmpty()) {
                throw new StandInServer.ApiError(2006, "举报信息不完整");
            }
        }
        // Only the number of screenshots is kept, as images_count in the stored report; no image
        // goes into the store.
        int images = StandInServer.files(p, "images");
        if (images < 3) {
            throw new StandInServer.ApiError(2007, "至少上传3张截图");
        }
        JsonObject report = new JsonObject();
        report.addProperty("report_id", String.valueOf(s.store.getAsJsonArray("reports").size() + 1));
        for (String key : new String[]{"userid", "appname", "platform", "url", "discount", "contact"}) {
            report.addProperty(key, p.getOrDefault(key, ""));
        }
        report.addProperty("images_count", images);
        s.store.getAsJsonArray("reports").add(report);
        return report;
    }
}
