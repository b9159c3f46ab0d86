package presenter;

import task.RequestExecutor;
import v1.SplashPresenter;

/**
 * Loads the home start-up data again (tabs, splash ads, the first-start game) into the home
 * caches, and tells its view, if any.
 */
public class AppDataLoader {

    private final SplashPresenter.SplashView view;

    public AppDataLoader(SplashPresenter.SplashView view) {
        this.view = view;
    }

    public void load() {
        RequestExecutor.execute(SplashPresenter::requestSplashAppData, data -> {
            if (view != null) {
                if (data != null) {
                    view.onAppDataLoaded(data);
                } else {
                    view.onRequestFailed();
                }
            }
        });
    }
}
