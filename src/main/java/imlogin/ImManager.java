package imlogin;

import com.google.gson.Gson;

import api.ApiRequest;
import bus.EventBus;
import busresult.BusResult;
import imconfig.ImConfig;
import task.RequestExecutor;

/**
 * Asks the app's backend for the user's IM login; the answer is posted as "BUS_IM_CONFIG".
 */
public class ImManager {

    /** Api number of the IM login (user signature). */
    public static final int API_IM_CONFIG = 16001;

    public static void login(String userId) {
        RequestExecutor.execute(() -> new ApiRequest(API_IM_CONFIG).addParam("im_user_id", userId).send(), request -> {
            ImConfig config = request.isSuccess() && request.getData() != null
                    ? new Gson().fromJson(request.getData(), ImConfig.class) : null;
            EventBus.post("BUS_IM_CONFIG", new BusResult<>(request.isSuccess(), config, request.getMessage()));
        });
    }
}
