package com.tencent.qcloud.tuikit.timcommon.util;

import java.util.Locale;

/** Stand-in for the Tencent chat UI kit (no registry serves it): time texts. */
public class DateTimeUtil {

    /** 75 -> "01:15"; an hour or more -> "1:02:05". */
    public static String formatSecondsTo00(int seconds) {
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%d:%02d:%02d", h, m, s) : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }
}
