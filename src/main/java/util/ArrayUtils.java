package util;

/**
 * Array helpers.
 */
public class ArrayUtils {

    /** Whether two parallel arrays can be read side by side: both present and of one length. */
    public static boolean checkArrays(Object[] first, Object[] second) {
        return first != null && second != null && first.length == second.length;
    }
}
