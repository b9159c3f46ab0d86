package request;

import v1.SplashPresenter;

/**
 * The global config asked for again (api 802, as at start-up), for the logged-in user: a
 * successful reply is kept and bound to SdkGlobalConfig, as SplashPresenter does.
 */
public class ConfigQuery {

    private boolean success;

    /** Fetches the config; blocks, so run it off the main thread. */
    public ConfigQuery request() {
        success = SplashPresenter.requestGlobalConfig();
        return this;
    }

    public boolean isSuccess() {
        return success;
    }
}
