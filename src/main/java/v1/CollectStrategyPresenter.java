package v1;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;

import api.ApiRequest;
import config.AppConfig;
import mvp.BasePresenter;
import paging.PageResult;
import task.RequestExecutor;

/**
 * The strategy-collection page: the campaign (api 10906: its award tips and tips page, kept in
 * AppConfig, and the games it asks strategies for) and the user's own games (api 13102, first
 * page). Both must come back for the page to show; else it offers a retry.
 */
public class CollectStrategyPresenter extends BasePresenter<CollectStrategyPresenter.Callback> {

    public static final int API_COLLECT_STRATEGY = 10906;
    public static final int API_PLAYING_GAMES = 13102;

    public interface Callback {
        void onStrategyLoaded(List<AppInfo> myList, List<StrategyAppInfo> recList);

        /** Loading failed. */
        void onLoadFailed();

        /** Loading started. */
        void onLoadStart();
    }

    public CollectStrategyPresenter(Callback view) {
        super(view);
    }

    public void loadData() {
        view.onLoadStart();
        RequestExecutor.execute(() -> new ApiRequest[]{new ApiRequest(API_COLLECT_STRATEGY).send(),
                new ApiRequest(API_PLAYING_GAMES).addParam("page", 1).addParam("pagesize", 20).send()}, requests -> {
            if (view == null) {
                return;
            }
            if (!requests[0].isSuccess() || !requests[1].isSuccess()) {
                view.onLoadFailed();
                return;
            }
            JsonObject campaign = JsonParser.parseString(requests[0].getData()).getAsJsonObject();
            AppConfig.collectStrategyAwardTips = campaign.get("award_tips").getAsString();
            AppConfig.collectStrategyTipsUrl = campaign.get("tips_url").getAsString();
            view.onStrategyLoaded(PageResult.parse(requests[1].getData(), AppInfo.class).getList(),
                    PageResult.parse(requests[0].getData(), StrategyAppInfo.class).getList());
        });
    }
}
