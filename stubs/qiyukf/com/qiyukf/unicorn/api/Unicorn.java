package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * Stand-in for the customer-service chat SDK (com.qiyukf.unicorn), which no registry serves. It
 * keeps the last chat asked for and shows no chat.
 */
public class Unicorn {

    public static String openedTitle;
    public static ConsultSource openedSource;

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        openedTitle = title;
        openedSource = source;
    }

    public static void initSdk() {
    }

    /** The app's user logged out: the service chat forgets what it was opened with. */
    public static void logout() {
        openedTitle = null;
        openedSource = null;
    }
}
