package sdk;

/**
 * Stand-in for the ad-attribution reporting SDK wrapper: an ad service, not rebuilt here.
 */
public class SdkInfo {

    public static void init() {
    }
}
