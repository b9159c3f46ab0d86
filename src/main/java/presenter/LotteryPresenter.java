/*
 * Drives a lottery screen. A load gives the prize list, the rules, the draw cost and the user's
 * points, and each draw gives the prize index with the points left. The points from the latest
 * successful load or draw are kept in a field, so a refused draw can still report them.
 */
package presenter;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * The lottery: its prizes, cost and the user's points (api 11620), and a draw (api 11621) that
 * spends the cost and names the prize the server chose. A refused draw comes back as prize -1
 * with the server's message.
 */
public class LotteryPresenter extends BasePresenter<LotteryPresenter.Callback> {

    public interface Callback {
        void onIntegralUpdated(long integral);

        void onDrawResult(int prizeIndex, int score, String message);

        void onLoadFailed();

        void onLotteryInfoLoaded(int score, String rule, int cost, List<LotteryItemInfo> list);
    }

    /**
     * Points from the last successful load or draw; 0 until one succeeds.
     */
    private int score;

    public LotteryPresenter(Callback view) {
        super(view);
    }

    public void loadLotteryInfo() {
        RequestExecutor.execute(() -> new ApiRequest(11620).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                view.onLoadFailed();
                return;
            }
            // The data object must hold score, list, rule and cost; a missing key fails at its get
            // call.
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            score = data.get("score").getAsInt();
            List<LotteryItemInfo> list = new Gson().fromJson(data.get("list"), new TypeToken<List<LotteryItemInfo>>() { }.getType());
            view.onLotteryInfoLoaded(score, data.get("rule").getAsString(), data.get("cost").getAsInt(), list);
        });
    }

    public void drawLottery() {
        RequestExecutor.execute(() -> new ApiRequest(11621).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                // The cached points are reported unchanged, since no draw took place.
                view.onDrawResult(-1, score, request.getMessage());
                return;
            }
            JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
            // The points after the draw replace the cache before the view hears the result.
            score = data.get("score").getAsInt();
            view.onDrawResult(data.get("index").getAsInt(), score, data.get("msg").getAsString());
        });
    }
}
