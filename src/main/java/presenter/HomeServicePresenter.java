package presenter;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;
import tracking.ActionTracker;

/**
 * Loads the customer-service contacts into the global config for the service centre.
 */
public class HomeServicePresenter extends BasePresenter<HomeServicePresenter.HomeServiceView> {

    public interface HomeServiceView {
        void onRequestStart();

        /** The contacts in the global config changed; still none when the load failed. */
        void onServiceInfoChanged();
    }

    public HomeServicePresenter(HomeServiceView view) {
        super(view);
    }

    public void loadServiceInfo() {
        view.onRequestStart();
        RequestExecutor.execute(() -> new ApiRequest(21301).send(), request -> {
            if (request.isSuccess()) {
                SdkGlobalConfig.getInstance().setServiceInfo(new Gson().fromJson(request.getData(), ServiceInfo.class));
            }
            if (view != null) {
                view.onServiceInfoChanged();
            }
        });
    }

    public void trackEvent(String event) {
        ActionTracker.onEvent(event);
    }
}
