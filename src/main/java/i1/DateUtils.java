package i1;

import com.brivivia.sdk.common.entity.AppInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date texts of the game pages.
 */
public class DateUtils {

    /** A game's open time in format, followed by suffix ("2024.06.01 10:00 首发"). */
    public static String formatOpenTime(AppInfo app, String suffix, SimpleDateFormat format) {
        return format.format(new Date(app.getOpenTimeMillis())) + suffix;
    }
}
