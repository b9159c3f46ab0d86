/*
 * One request fills the whole page. If the request fails, or the view has been cleared, nothing is
 * shown and no error reaches the view.
 */
package presenter;

import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The "boss pays" promotion (api 15151): its rules as HTML, the games out now and the games
 * to pre-order.
 */
public class BossBillPresenter extends BasePresenter<BossBillPresenter.BossBillView> {

    public static final int API_BOSS_BILL = 15151;

    public interface BossBillView {
        void showBill(String billDesc, List<AppInfo> downloadedGames, List<AppInfo> preDownloadGames);
    }

    public BossBillPresenter(BossBillView view) {
        super(view);
    }

    public void requestBossBill() {
        RequestExecutor.execute(() -> new ApiRequest(API_BOSS_BILL).send(), request -> {
            if (view == null || !request.isSuccess()) {
                return;
            }
            // A missing "desc" becomes null. A missing "download" or "subscribe" makes Gson return
            // null for that list, so showBill can receive null lists.
            JsonObject data = new Gson().fromJson(request.getData(), JsonObject.class);
            // The same list Type serves both game lists.
            Type games = new TypeToken<List<AppInfo>>() {
            }.getType();
            view.showBill(data.has("desc") ? data.get("desc").getAsString() : null,
                    new Gson().fromJson(data.get("download"), games), new Gson().fromJson(data.get("subscribe"), games));
        });
    }
}
