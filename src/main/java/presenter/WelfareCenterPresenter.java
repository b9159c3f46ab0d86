/*
 * Fetches the welfare tab's data from api 11601 with no parameters and parses it into a
 * WelfareCenterEntity for the view. On failure it tells the view without a message. A reply for a
 * released view is dropped.
 */
package presenter;

import com.brivivia.android.ui2.welfare.model.WelfareCenterEntity;
import com.google.gson.Gson;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * Loads the welfare tab (api 11601).
 */
public class WelfareCenterPresenter extends BasePresenter<WelfareCenterPresenter.View> {

    public interface View {
        void onGetWelfareCenterSuccess(WelfareCenterEntity data);

        void onGetWelfareCenterFailed();
    }

    public WelfareCenterPresenter(View view) {
        super(view);
    }

    public void requestWelfareCenter() {
        RequestExecutor.execute(() -> new ApiRequest(11601).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // A fresh Gson maps the whole data string onto the entity.
                view.onGetWelfareCenterSuccess(new Gson().fromJson(request.getData(), WelfareCenterEntity.class));
            } else {
                view.onGetWelfareCenterFailed();
            }
        });
    }
}
