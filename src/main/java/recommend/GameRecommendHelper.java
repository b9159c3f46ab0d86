package recommend;

import app.core.UserPreferences;

/**
 * The game recommendations kept for the user: the games to recommend and when they were chosen.
 */
public class GameRecommendHelper {

    /** Keeps new recommendation data; empty values clear it. */
    public static void update(String appIds, String time) {
        UserPreferences.getInstance().putString("recommend_app_ids", appIds);
        UserPreferences.getInstance().putString("recommend_time", time);
    }
}
