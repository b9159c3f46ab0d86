/*
 * Fetches one strategy through api 10902 using the id given at construction. It then hands the
 * view either the parsed StrategyInfo or a failure signal. loadStrategy tells the view a load has
 * started before the request is queued. The result callback then reports success or failure, and
 * does nothing if the view has been released by then.
 */
package presenter;

import com.brivivia.android.common.entity.StrategyInfo;
import com.google.gson.Gson;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * One strategy (api 10902) for a page that shows its text alone.
 */
public class StrategyPresenter extends BasePresenter<StrategyPresenter.View> {

    public interface View {
        /** A load has started. */
        void onLoadStart();

        void onLoadFailed();

        void onStrategyLoaded(StrategyInfo info);
    }

    private final String strategyId;

    public StrategyPresenter(View view, String strategyId) {
        super(view);
        this.strategyId = strategyId;
    }

    public void loadStrategy() {
        view.onLoadStart();
        // The first lambda builds and sends the request. The second receives the finished request,
        // by which time the view may be gone.
        RequestExecutor.execute(() -> new ApiRequest(10902).addParam("strategyid", strategyId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // A fresh Gson maps the whole data string onto StrategyInfo.
                view.onStrategyLoaded(new Gson().fromJson(request.getData(), StrategyInfo.class));
            } else {
                view.onLoadFailed();
            }
        });
    }
}
