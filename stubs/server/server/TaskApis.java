package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Points and cards: sign-in, the tasks page, task lists, the lottery, codes, the saving card; the
 * user's trial tasks and treasure draws. Numbers the code does not give: 11127 (a trial task with
 * its steps), 11651 (a treasure round with its entries).
 */
class TaskApis {

    private final StandInServer s;
    private final PointsBook book;
    /** user -> the epoch days signed. */
    private final Map<String, Set<Long>> signed = new HashMap<>();
    /** user + task id, once done / once its points were claimed. */
    private final Set<String> tasksDone = new HashSet<>();
    private final Set<String> tasksClaimed = new HashSet<>();
    private final Random random = new Random();
    /** user + code, once redeemed. */
    private final Set<String> codesRedeemed = new HashSet<>();
    /** user -> the end of their saving card (seconds). */
    private final Map<String, Long> cardUntil = new HashMap<>();
    /** user -> 2 when they hide their name on the ranking (1, shown, by default). */
    private final Map<String, Integer> showModes = new HashMap<>();
    /** user + share offer id, once its reward was claimed. */
    private final Set<String> shareClaims = new HashSet<>();

    TaskApis(StandInServer s, PointsBook book) {
        this.s = s;
        this.book = book;
        long today = LocalDate.now().toEpochDay();
        JsonObject history = s.store.getAsJsonObject("sign_in").getAsJsonObject("history");
        for (Map.Entry<String, JsonElement> e : history.entrySet()) {
            Set<Long> days = new HashSet<>();
            for (JsonElement offset : e.getValue().getAsJsonArray()) {
                days.add(today + offset.getAsLong());
            }
            signed.put(e.getKey(), days);
        }
        for (JsonElement t : tasks().getAsJsonArray("list")) {
            for (JsonElement u : t.getAsJsonObject().getAsJsonArray("done_by")) {
                tasksDone.add(u.getAsString() + "/" + t.getAsJsonObject().get("task_id").getAsLong());
            }
        }
        s.register(11602, p -> signState(WelfareApis.user(p)));
        s.register(11603, p -> sign(WelfareApis.loggedIn(p)));
        s.register(11615, p -> makeMoney(WelfareApis.user(p)));
        s.register(11616, this::taskList);
        s.register(11620, p -> lotteryInfo(WelfareApis.user(p)));
        s.register(11621, p -> draw(WelfareApis.loggedIn(p)));
        s.register(11104, p -> StandInServer.page(book.ledger(WelfareApis.user(p), Integer.parseInt(p.getOrDefault("type", "1"))), p));
        s.register(11126, p -> StandInServer.page(trialTasks(WelfareApis.user(p)), p));
        s.register(11128, p -> StandInServer.page(byUser("card_purchases", WelfareApis.user(p)), p));
        s.register(11127, this::trialTask);
        s.register(11650, p -> StandInServer.page(treasures(WelfareApis.user(p), Integer.parseInt(p.getOrDefault("status", "0"))), p));
        s.register(11651, this::treasureRound);
        s.register(11660, this::rankings);
        s.register(11661, p -> setShowMode(WelfareApis.loggedIn(p), Integer.parseInt(p.getOrDefault("show_mode", "1"))));
        s.register(11670, p -> claimShareReward(WelfareApis.loggedIn(p), p.getOrDefault("id", "")));
        s.register(11630, p -> cardPage(WelfareApis.user(p)));
        s.register(11631, p -> claimFreeCard(WelfareApis.loggedIn(p)));
        s.register(11625, p -> redeem(WelfareApis.loggedIn(p), p.getOrDefault("code", "").trim()));
        s.register(11617, p -> claimTask(WelfareApis.loggedIn(p), Long.parseLong(p.getOrDefault("task_id", "0"))));
        s.register(11618, p -> taskDone(WelfareApis.loggedIn(p), p.getOrDefault("content", "")));
    }

    /** Days signed in a row up to yesterday. */
    private int streak(String user) {
        Set<Long> days = signed.getOrDefault(user, new HashSet<>());
        long day = LocalDate.now().toEpochDay() - 1;
        int n = 0;
        while (days.contains(day - n)) {
            n++;
        }
        return n;
    }

    private boolean signedToday(String user) {
        return signed.getOrDefault(user, new HashSet<>()).contains(LocalDate.now().toEpochDay());
    }

    private JsonArray weekPoints() {
        return s.store.getAsJsonObject("sign_in").getAsJsonArray("week_points");
    }

    /** 11602: the sign-in week as the user stands today. */
    JsonObject signState(String user) {
        JsonArray week = weekPoints();
        int pos = streak(user) % week.size();
        boolean today = signedToday(user);
        JsonArray list = new JsonArray();
        for (int i = 0; i < week.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", "第" + (i + 1) + "天");
            day.addProperty("score", week.get(i).getAsInt());
            day.addProperty("status", i < pos || (i == pos && today) ? 1 : 0);
            list.add(day);
        }
        JsonObject data = new JsonObject();
        data.addProperty("score", book.of(user));
        data.addProperty("show_ad", 0);
        data.addProperty("rule", s.store.getAsJsonObject("sign_in").get("rule").getAsString());
        data.addProperty("score_tip", "已连续签到<font color='#FF7634'>" + (streak(user) + (today ? 1 : 0))
                + "</font>天，今日签到+" + week.get(pos).getAsInt() + "积分");
        data.addProperty("signed", today ? 1 : 0);
        data.add("list", list);
        return data;
    }

    /** 11603: signs today once, adding the day's points and doing the daily sign-in task. */
    JsonObject sign(String user) throws StandInServer.ApiError {
        if (signedToday(user)) {
            throw new StandInServer.ApiError(300101, "您今天已签到，请勿重复签到");
        }
        JsonArray week = weekPoints();
        int points = week.get(streak(user) % week.size()).getAsInt();
        signed.computeIfAbsent(user, k -> new HashSet<>()).add(LocalDate.now().toEpochDay());
        book.add(user, points, "每日签到");
        // the daily task 每日签到 (201) is done
        tasksDone.add(user + "/201");
        return signState(user);
    }

    /** 11615: the tasks page: the user's points and the task entries (end times from now; the return task only for a returning user). */
    JsonObject makeMoney(String user) {
        JsonArray options = new JsonArray();
        for (JsonElement e : s.store.getAsJsonObject("make_money").getAsJsonArray("options")) {
            JsonObject option = e.getAsJsonObject().deepCopy();
            if (option.get("type").getAsString().equals("goback_task") && !ReturnApis.isReturning(s, user)) {
                continue;
            }
            if (option.has("end_offset")) {
                option.addProperty("end_time", System.currentTimeMillis() / 1000 + option.remove("end_offset").getAsLong());
            }
            options.add(option);
        }
        JsonObject data = new JsonObject();
        data.addProperty("integral", book.of(user));
        data.add("options", options);
        return data;
    }

    private JsonObject tasks() {
        return s.store.getAsJsonObject("tasks");
    }

    /** A task as the user stands: status 0 to do, 1 done, 2 claimed. */
    private JsonObject task(JsonObject row, String user) {
        JsonObject task = row.deepCopy();
        task.remove("done_by");
        String key = user + "/" + row.get("task_id").getAsLong();
        task.addProperty("status", tasksClaimed.contains(key) ? 2 : tasksDone.contains(key) ? 1 : 0);
        return task;
    }

    private JsonObject taskRow(long taskId) throws StandInServer.ApiError {
        for (JsonElement t : tasks().getAsJsonArray("list")) {
            if (t.getAsJsonObject().get("task_id").getAsLong() == taskId) {
                return t.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(300001, "任务不存在");
    }

    /** 11616: a page of the tasks of one type, with the type's rules and the user's points. */
    JsonObject taskList(Map<String, String> params) {
        String user = WelfareApis.user(params);
        String type = params.getOrDefault("type", "1");
        JsonArray rows = new JsonArray();
        for (JsonElement t : tasks().getAsJsonArray("list")) {
            if (t.getAsJsonObject().get("type").getAsString().equals(type)) {
                rows.add(task(t.getAsJsonObject(), user));
            }
        }
        JsonObject data = StandInServer.page(rows, params);
        JsonObject rules = tasks().getAsJsonObject("rules");
        data.addProperty("rule", rules.has(type) ? rules.get(type).getAsString() : "");
        JsonObject times = tasks().getAsJsonObject("times");
        data.addProperty("time", times.has(type) ? times.get(type).getAsString() : "");
        data.addProperty("integral", book.of(user));
        return data;
    }

    /** 11617: a done task's points, once. */
    JsonObject claimTask(String user, long taskId) throws StandInServer.ApiError {
        JsonObject row = taskRow(taskId);
        String key = user + "/" + taskId;
        if (tasksClaimed.contains(key)) {
            throw new StandInServer.ApiError(300201, "奖励已领取");
        }
        if (!tasksDone.contains(key)) {
            throw new StandInServer.ApiError(300202, "任务还未完成");
        }
        tasksClaimed.add(key);
        int score = row.get("score").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("integral", book.add(user, score, row.get("title").getAsString()));
        data.addProperty("msg", "领取成功，获得" + score + "积分");
        data.add("task", task(row, user));
        return data;
    }

    /** 11618: the user did the task the content names (its id). */
    JsonObject taskDone(String user, String content) throws StandInServer.ApiError {
        long taskId;
        try {
            taskId = Long.parseLong(content);
        } catch (NumberFormatException e) {
            throw new StandInServer.ApiError(300203, "任务信息有误");
        }
        taskRow(taskId);
        tasksDone.add(user + "/" + taskId);
        return new JsonObject();
    }

    private JsonObject lottery() {
        return s.store.getAsJsonObject("lottery");
    }

    /** 11620: the prizes, the cost of a draw, its rules and the user's points. */
    JsonObject lotteryInfo(String user) {
        JsonObject data = new JsonObject();
        data.addProperty("score", book.of(user));
        data.addProperty("cost", lottery().get("cost").getAsInt());
        data.addProperty("rule", lottery().get("rule").getAsString());
        data.add("list", lottery().get("prizes"));
        return data;
    }

    /** 11621: spends the cost, picks a prize at random (points prizes are added): its index. */
    JsonObject draw(String user) throws StandInServer.ApiError {
        int cost = lottery().get("cost").getAsInt();
        if (book.of(user) < cost) {
            throw new StandInServer.ApiError(300301, "积分不足，做任务可以赚积分哦");
        }
        book.add(user, -cost, "积分抽奖");
        JsonArray prizes = lottery().getAsJsonArray("prizes");
        int index = random.nextInt(prizes.size());
        JsonObject prize = prizes.get(index).getAsJsonObject();
        long score = book.of(user);
        if (prize.get("points").getAsInt() > 0) {
            score = book.add(user, prize.get("points").getAsInt(), "抽奖获得" + prize.get("name").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("index", index);
        data.addProperty("score", score);
        data.addProperty("msg", "恭喜获得" + prize.get("name").getAsString());
        return data;
    }

    /** 11625: redeems a code once per user: its rewards (points ones are added). */
    JsonArray redeem(String user, String code) throws StandInServer.ApiError {
        if (code.isEmpty()) {
            throw new StandInServer.ApiError(300401, "请输入兑换码");
        }
        for (JsonElement e : s.store.getAsJsonArray("exchange_codes")) {
            JsonObject row = e.getAsJsonObject();
            if (row.get("code").getAsString().equalsIgnoreCase(code)) {
                if (!codesRedeemed.add(user + "/" + row.get("code").getAsString())) {
                    throw new StandInServer.ApiError(300403, "该兑换码已使用");
                }
                JsonArray rewards = new JsonArray();
                for (JsonElement r : row.getAsJsonArray("rewards")) {
                    JsonObject reward = r.getAsJsonObject().deepCopy();
                    int points = reward.remove("points").getAsInt();
                    if (points > 0) {
                        book.add(user, points, "兑换码" + row.get("code").getAsString());
                    }
                    rewards.add(reward);
                }
                return rewards;
            }
        }
        throw new StandInServer.ApiError(300402, "兑换码不存在");
    }

    private JsonObject card() {
        return s.store.getAsJsonObject("save_money_card");
    }

    /** 11630: the saving card page; card_status 1 while the user's card runs. */
    JsonObject cardPage(String user) {
        JsonObject c = card();
        long left = cardUntil.getOrDefault(user, 0L) - System.currentTimeMillis() / 1000;
        JsonObject data = new JsonObject();
        data.addProperty("title", c.get("title").getAsString());
        data.addProperty("remaining_text", left > 0 ? "省钱卡剩余" + ((left + 86399) / 86400) + "天" : "");
        data.addProperty("minor_desc", c.get("minor_desc").getAsString());
        data.addProperty("desc", c.get("desc").getAsString());
        data.addProperty("content", c.get("content").getAsString());
        data.addProperty("card_status", left > 0 ? 1 : 0);
        data.add("list", c.get("cards"));
        return data;
    }

    /** 11631: the free card, once per user: the games it is good for. */
    JsonArray claimFreeCard(String user) throws StandInServer.ApiError {
        if (cardUntil.containsKey(user)) {
            throw new StandInServer.ApiError(300501, "您已领取过免费省钱卡");
        }
        cardUntil.put(user, System.currentTimeMillis() / 1000 + card().get("free_card_days").getAsLong() * 86400);
        JsonArray apps = new JsonArray();
        for (JsonElement id : card().getAsJsonArray("apps")) {
            apps.add(s.game(id.getAsString()));
        }
        return apps;
    }

    /** The rows of a per-user table of data.json. */
    private JsonArray byUser(String key, String user) {
        JsonArray rows = s.store.getAsJsonObject(key).getAsJsonArray(user);
        return rows != null ? rows : new JsonArray();
    }

    /** The user's trial tasks, each with its seconds left until its end (end_offset after the server's start). */
    private JsonArray trialTasks(String user) {
        JsonArray tasks = new JsonArray();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : byUser("trial_tasks", user)) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.addProperty("remain_time", Math.max(0, s.startSeconds + task.remove("end_offset").getAsLong() - now));
            tasks.add(task);
        }
        return tasks;
    }

    /** 11127: one of the user's trial tasks: its steps, the task in ext. */
    JsonObject trialTask(Map<String, String> params) throws StandInServer.ApiError {
        for (JsonElement e : trialTasks(WelfareApis.user(params))) {
            JsonObject task = e.getAsJsonObject();
            if (task.get("task_id").getAsString().equals(params.get("task_id"))) {
                JsonObject data = StandInServer.page(task.remove("steps").getAsJsonArray(), params);
                data.add("ext", task);
                return data;
            }
        }
        throw new StandInServer.ApiError(300901, "任务不存在");
    }

    /** An entry of a round as a draw: 1 ongoing (not drawn yet), 2 won, 3 not won. */
    private static JsonObject draw(JsonObject round, String luckyCode) {
        JsonObject draw = new JsonObject();
        draw.add("treasure_id", round.get("treasure_id"));
        draw.add("issue_id", round.get("issue_id"));
        draw.add("title", round.get("title"));
        draw.addProperty("lucky_code", luckyCode);
        String win = round.get("win_code").getAsString();
        draw.addProperty("status", win.isEmpty() ? 1 : win.equals(luckyCode) ? 2 : 3);
        return draw;
    }

    /** The user's treasure draws of one status (0: all): their entries in the rounds. */
    private JsonArray treasures(String user, int status) {
        JsonArray rows = new JsonArray();
        for (JsonElement r : s.store.getAsJsonArray("treasure_rounds")) {
            for (JsonElement e : r.getAsJsonObject().getAsJsonArray("entries")) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("userid").getAsString().equals(user)) {
                    JsonObject draw = draw(r.getAsJsonObject(), entry.get("lucky_code").getAsString());
                    if (status == 0 || draw.get("status").getAsInt() == status) {
                        rows.add(draw);
                    }
                }
            }
        }
        return rows;
    }

    /** 11651: a treasure round's entries with who joined; the round in ext, its lucky code the winning one. */
    JsonObject treasureRound(Map<String, String> params) throws StandInServer.ApiError {
        for (JsonElement r : s.store.getAsJsonArray("treasure_rounds")) {
            JsonObject round = r.getAsJsonObject();
            if (round.get("treasure_id").getAsString().equals(params.get("treasure_id"))
                    && round.get("issue_id").getAsString().equals(params.get("issue_id"))) {
                JsonArray entries = new JsonArray();
                for (JsonElement e : round.getAsJsonArray("entries")) {
                    JsonObject entry = draw(round, e.getAsJsonObject().get("lucky_code").getAsString());
                    entry.add("nickname", s.user(e.getAsJsonObject().get("userid").getAsString()).get("nickname"));
                    entries.add(entry);
                }
                JsonObject data = StandInServer.page(entries, params);
                data.add("ext", draw(round, round.get("win_code").getAsString()));
                return data;
            }
        }
        throw new StandInServer.ApiError(300902, "夺宝不存在");
    }

    /** 11660: the recharge ranking; users who hide their name show as "神秘玩家". */
    JsonObject rankings(Map<String, String> params) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.store.getAsJsonArray("recharge_rankings")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            JsonObject user = s.user(row.get("userid").getAsString());
            if (showModes.getOrDefault(row.get("userid").getAsString(), 1) == 2) {
                row.addProperty("nickname", "神秘玩家");
            } else if (user != null) {
                row.add("nickname", user.get("nickname"));
            }
            rows.add(row);
        }
        JsonObject data = StandInServer.page(rows, params);
        data.addProperty("show_mode", showModes.getOrDefault(WelfareApis.user(params), 1));
        return data;
    }

    /** 11661: whether the user shows (1) or hides (2) their name on the ranking. */
    JsonObject setShowMode(String user, int mode) throws StandInServer.ApiError {
        if (mode != 1 && mode != 2) {
            throw new StandInServer.ApiError(300701, "参数错误");
        }
        showModes.put(user, mode);
        return new JsonObject();
    }

    /** 11670: a share offer's reward (10 points), once per user and offer. */
    JsonObject claimShareReward(String user, String offerId) throws StandInServer.ApiError {
        if (offerId.isEmpty() || !shareClaims.add(user + "/" + offerId)) {
            throw new StandInServer.ApiError(300801, "分享奖励已领取");
        }
        book.add(user, 10, "分享奖励");
        return new JsonObject();
    }
}
