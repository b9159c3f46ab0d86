package text;

/**
 * Helpers for styling parts of a text.
 */
public class TextSpanUtil {

    /** Where key first occurs in text, as {start, end}; null when it doesn't. */
    public static int[] findRange(String text, String key) {
        int start = text == null || key == null ? -1 : text.indexOf(key);
        return start < 0 ? null : new int[]{start, start + key.length()};
    }
}
