package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** The return event of returning users: its rewards and tasks, each claimed once. */
class ReturnApis {

    private final StandInServer s;
    private final PointsBook book;
    private final long endTime;
    private final Set<String> done = new HashSet<>();
    private final Set<String> claimed = new HashSet<>();

    ReturnApis(StandInServer s, PointsBook book) {
        this.s = s;
        this.book = book;
        endTime = s.startSeconds + event().get("end_offset").getAsLong();
        for (JsonElement t : event().getAsJsonArray("tasks")) {
            for (JsonElement u : t.getAsJsonObject().getAsJsonArray("done_by")) {
                done.add(u.getAsString() + "/" + t.getAsJsonObject().get("task_id").getAsLong());
            }
        }
        s.register(11640, p -> page(returning(p)));
        s.register(11641, p -> taskDone(returning(p), p.getOrDefault("content", "")));
        s.register(11642, p -> claimTask(returning(p), p.getOrDefault("task_id", "")));
        s.register(11643, p -> claimReward(returning(p), p.getOrDefault("reward_id", "")));
    }

    private JsonObject event() {
        return s.store.getAsJsonObject("return_event");
    }

    /** Whether the user is one the return event is for. */
    static boolean isReturning(StandInServer s, String user) {
        return s.store.getAsJsonObject("return_event").getAsJsonArray("users").contains(new JsonPrimitive(user));
    }

    /** The caller, who must be a returning user. */
    private String returning(Map<String, String> params) throws StandInServer.ApiError {
        String user = WelfareApis.loggedIn(params);
        if (!isReturning(s, user)) {
            throw new StandInServer.ApiError(300601, "回归活动仅限回归用户参加");
        }
        return user;
    }

    private JsonObject row(String list, String idKey, String id) throws StandInServer.ApiError {
        for (JsonElement e : event().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new StandInServer.ApiError(300001, "任务不存在");
    }

    /** 11640: the rewards still to claim and the tasks as the user stands (0 to do, 1 done, 2 claimed). */
    JsonObject page(String user) {
        JsonArray rewards = new JsonArray();
        for (JsonElement e : event().getAsJsonArray("rewards")) {
            if (!claimed.contains(user + "/r" + e.getAsJsonObject().get("reward_id").getAsString())) {
                rewards.add(e);
            }
        }
        JsonArray tasks = new JsonArray();
        for (JsonElement e : event().getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            task.remove("done_by");
            String key = user + "/" + task.get("task_id").getAsString();
            task.addProperty("status", claimed.contains(key) ? 2 : done.contains(key) ? 1 : 0);
            tasks.add(task);
        }
        JsonObject data = new JsonObject();
        data.addProperty("end_time", endTime);
        data.add("reward_list", rewards);
        data.add("task_list", tasks);
        return data;
    }

    JsonObject taskDone(String user, String content) throws StandInServer.ApiError {
        row("tasks", "task_id", content);
        done.add(user + "/" + content);
        return new JsonObject();
    }

    JsonObject claimTask(String user, String taskId) throws StandInServer.ApiError {
        JsonObject task = row("tasks", "task_id", taskId);
        String key = user + "/" + taskId;
        if (!done.contains(key) || !claimed.add(key)) {
            throw new StandInServer.ApiError(300202, "任务还未完成或奖励已领取");
        }
        book.add(user, task.get("score").getAsInt(), task.get("title").getAsString());
        JsonObject data = new JsonObject();
        data.addProperty("msg", "领取成功，获得" + task.get("score").getAsInt() + "积分");
        return data;
    }

    JsonObject claimReward(String user, String rewardId) throws StandInServer.ApiError {
        JsonObject reward = row("rewards", "reward_id", rewardId);
        if (!claimed.add(user + "/r" + rewardId)) {
            throw new StandInServer.ApiError(300201, "奖励已领取");
        }
        book.add(user, reward.get("score").getAsInt(), reward.get("title").getAsString());
        return new JsonObject();
    }
}
