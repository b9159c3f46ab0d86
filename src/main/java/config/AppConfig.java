package config;

import java.util.List;
import java.util.Map;

/**
 * The app's global configuration, as the server's config sets it at start.
 */
public class AppConfig {

    /** The app's filing (ICP) number, shown on the settings page when set. */
    public static String icpNumber;

    /** 1 when the server offers game-preference recommendations. */
    public static int showGamePreferences;

    /** The provinces, and each province's cities, for address pickers; loaded when first needed. */
    public static List<String> provinceList;
    public static Map<String, List<String>> cityMap;
}
