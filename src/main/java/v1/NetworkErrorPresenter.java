/*
 * Retries the two start-up requests from the network-error page by running SplashPresenter's
 * blocking static calls on RequestExecutor, then hands each outcome to the Callback, skipping it
 * once the view is gone.
 */
package v1;

import com.brivivia.android.data.bean.SplashAppDataResp;

import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The network-error page's retries: the global config again, and the home start-up data.
 */
public class NetworkErrorPresenter extends BasePresenter<NetworkErrorPresenter.Callback> {

    public interface Callback {
        void onNetworkCheckResult(boolean success);

        void onLoadSplashAppDataSuccess(SplashAppDataResp data);

        void onLoadSplashAppDataFailed();
    }

    public NetworkErrorPresenter(Callback view) {
        super(view);
    }

    public void requestNetworkCheck() {
        // Any failure, a refused request or empty data, reaches the view the same way, as false.
        RequestExecutor.execute(SplashPresenter::requestGlobalConfig, success -> {
            if (view != null) {
                view.onNetworkCheckResult(success);
            }
        });
    }

    public void requestSplashAppData() {
        RequestExecutor.execute(SplashPresenter::requestSplashAppData, data -> {
            if (view == null) {
                return;
            }
            // Null means the request failed or came back empty; a non-null result has already
            // filled HomeCache and the kept tab and ad caches.
            if (data != null) {
                view.onLoadSplashAppDataSuccess(data);
            } else {
                view.onLoadSplashAppDataFailed();
            }
        });
    }
}
