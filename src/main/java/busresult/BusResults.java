package busresult;

/**
 * Reads the BusResult a bus event carries; an event without one reads as a failure.
 */
public class BusResults {

    @SuppressWarnings("unchecked")
    public static <T> BusResult<T> parse(Object[] params) {
        if (params != null) {
            for (Object p : params) {
                if (p instanceof BusResult) {
                    return (BusResult<T>) p;
                }
            }
        }
        return new BusResult<>(false, null, "");
    }
}
