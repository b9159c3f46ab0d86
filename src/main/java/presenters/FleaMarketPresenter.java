package presenters;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import paging.PageResult;
import task.RequestExecutor;

/**
 * The 1折淘号 listings (the market's api 12101), narrowed by the filter dialog's choice and by the
 * game picked in the sale search opened from this page (search key 2) or by a listing's "more". The page and its list
 * fragment each have one: the page's shows the picked game, the list's loads.
 */
public class FleaMarketPresenter extends BasePresenter<FleaMarketPresenter.FleaMarketView> implements ListHelper.DataSource {

    /** The sale search's key of a search started from this page. */
    public static final int SEARCH_FOR_FLEA_MARKET = 2;

    public interface FleaMarketView {
        default void showKeyword(int searchForKey, String keyword) {
        }

        default void onClassListLoaded(List<ClassInfo> classList) {
        }

        default void onPriceListLoaded(List<PriceRangeInfo> priceList) {
        }

        default void onLoadError(int code, String msg) {
        }
    }

    private int minPrice;
    private int maxPrice;
    private String extDesc = "";
    private String searchAppId;

    public FleaMarketPresenter(FleaMarketView view) {
        super(view);
    }

    @Override
    public void collectActions(ArrayList<String> actionList) {
        actionList.add(Actions.SEARCH_SALE_APP_SUCCESS);
        actionList.add(Actions.MARKET_SEARCH_THIS_APP);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (view != null && Actions.MARKET_SEARCH_THIS_APP.equals(intent.getAction())) {
            // a listing's "more": that listing's game
            AppInfo appInfo = intent.getParcelableExtra("appInfo");
            view.showKeyword(SEARCH_FOR_FLEA_MARKET, appInfo.getAppName());
            setSearchAppId(appInfo.getAppId());
            return;
        }
        int key = intent.getIntExtra("search_for_key", 0);
        if (view != null && key == SEARCH_FOR_FLEA_MARKET) {
            view.showKeyword(key, intent.getStringExtra("appname"));
            setSearchAppId(intent.getStringExtra("appid"));
        }
    }

    /** The lower bound of the chosen price range (0 none). */
    public int getMinPrice() {
        return minPrice;
    }

    /** The upper bound of the chosen price range (0 none). */
    public int getMaxPrice() {
        return maxPrice;
    }

    /** The chosen class's name ("" all). */
    public String getExtDesc() {
        return extDesc;
    }

    /** The filter's tip, which this page does not keep. */
    public String getFilterTip() {
        return "";
    }

    public void setFilter(int minPrice, int maxPrice, String extDesc) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.extDesc = extDesc == null ? "" : extDesc;
        refresh();
    }

    /** The game picked in the sale search (its appid); null for all games. */
    public void setSearchAppId(String searchAppId) {
        this.searchAppId = searchAppId;
        refresh();
    }

    public void refresh() {
        loadPage(1);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadPage(int page) {
        RequestExecutor.execute(() -> new ApiRequest(12101).addParam("page", page).addParam("pagesize", 20)
                .addParam("min_price", minPrice).addParam("max_price", maxPrice).addParam("ext_desc", extDesc)
                .addParam("appid", searchAppId == null ? "0" : searchAppId).send(), request -> {
            if (!(view instanceof ListHelper.View)) {
                return;
            }
            ListHelper.View<GoodsInfo> list = (ListHelper.View<GoodsInfo>) view;
            if (!request.isSuccess()) {
                view.onLoadError(request.getCode(), request.getMessage());
                return;
            }
            PageResult<GoodsInfo> result = PageResult.parse(request.getData(), GoodsInfo.class);
            boolean hasMore = result.getList() != null && page * 20 < result.getTotal();
            if (page == 1) {
                JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
                view.onClassListLoaded(new Gson().fromJson(data.get("class_list"), new TypeToken<List<ClassInfo>>() { }.getType()));
                view.onPriceListLoaded(new Gson().fromJson(data.get("price_list"), new TypeToken<List<PriceRangeInfo>>() { }.getType()));
                list.onRefreshSuccess(result, hasMore);
            } else {
                list.onLoadMoreSuccess(result, hasMore);
            }
        });
    }
}
