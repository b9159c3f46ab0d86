/*
 * Loads the tasks page and forwards to the view the points carried by sign-in bus events. The view
 * must be attached for either to reach it.
 */
package presenter;

import com.google.gson.Gson;

import api.ApiRequest;
import model.MakeMoneyData;
import mvp.BasePresenter;
import task.RequestExecutor;
import bus.EventBus;

/**
 * Loads the tasks page (api 11615) and passes on the points a sign-in leaves
 * (BUS_SIGN_IN_SCORE_REFRESH).
 */
public class MakeMoneyPresenter extends BasePresenter<MakeMoneyPresenter.Callback> {

    public interface Callback {
        void onMakeMoneyDataLoaded(MakeMoneyData data);

        void onRefreshFailed();

        void onIntegralUpdated(long integral);
    }

    public MakeMoneyPresenter(Callback view) {
        super(view);
        // Registering here means bus calls may arrive as soon as the presenter exists, before any
        // load.
        EventBus.register(this, "BUS_SIGN_IN_SCORE_REFRESH");
    }

    public void loadData() {
        RequestExecutor.execute(() -> new ApiRequest(11615).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                view.onMakeMoneyDataLoaded(new Gson().fromJson(request.getData(), MakeMoneyData.class));
            } else {
                view.onRefreshFailed();
            }
        });
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        // Only a Long first argument is passed on: params (120L) gives onIntegralUpdated(120),
        // while an Integer or no argument is ignored.
        if (view != null && params.length > 0 && params[0] instanceof Long) {
            view.onIntegralUpdated((Long) params[0]);
        }
    }
}
