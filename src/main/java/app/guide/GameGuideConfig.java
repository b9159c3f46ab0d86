package app.guide;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The game an install was drawn to the app by (game guidance): while one is set, the start-up
 * pop-ups offer no newbie welfare. Null when the install came by no game.
 */
public class GameGuideConfig {

    public static AppInfo info;
}
