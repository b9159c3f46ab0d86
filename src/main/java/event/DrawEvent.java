package event;

/**
 * Something handed to a drawing surface: a bullet comment to add (ACTION_ADD) or the order to
 * clear them (ACTION_CLEAR).
 */
public class DrawEvent {

    public static final int ACTION_ADD = 1;
    public static final int ACTION_CLEAR = 2;

    private final String text;

    public DrawEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
