package imdata;

/**
 * Reads the values that the chat bus events carry.
 */
public class EventArgs {

    /** The unread count of an unread-count event (its first value), 0 when absent. */
    public static int getUnreadCount(Object... args) {
        return args != null && args.length > 0 && args[0] instanceof Number ? ((Number) args[0]).intValue() : 0;
    }
}
