package y0;

/**
 * Stand-in for the start-up of the app's remaining third-party SDKs, which can't be had here.
 */
public class ThirdPartyHelper {

    public static void init() {
    }
}
