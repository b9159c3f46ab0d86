/*
 * Pages through market listings for a list view, building each request from the current sort,
 * price range, class text and game id. Each setter stores its value and reloads from page 1. The
 * first page's reply also carries the filter choices shown to the user. Without a fixed game, a
 * local broadcast receiver follows the game chosen elsewhere; onDestroy unregisters it and drops
 * the view so late replies are ignored.
 */
package presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import api.ApiRequest;
import broadcast.LocalBroadcastHelper;
import paging.PageResult;
import task.RequestExecutor;

/**
 * The market's listings on sale (api 12101), page by page, in a sort order (1 price down, 2 price
 * up, 3 newest, 4 best value) and narrowed by a price range, a class and a game. The game is the
 * one picked in the sale search from the market (search key 1) or by "more of this game".
 */
public class MarketListPresenter implements ListHelper.DataSource {

    public static final int API = 12101;
    /**
     * Sent as pagesize, and used to decide whether more pages remain.
     */
    public static final int PAGE_SIZE = 20;

    public interface MarketListView extends ListHelper.View<GoodsInfo> {
        void onFilterOptionsLoaded(List<ClassInfo> classes, List<PriceRangeInfo> priceRanges);
    }

    private MarketListView view;
    /**
     * 3, newest first, is the starting order.
     */
    private int sortType = 3;
    /**
     * In the filter tip, a price of 0 or less counts as unset.
     */
    private int minPrice;
    private int maxPrice;
    private String extDesc = "";
    /**
     * "0" asks for every game.
     */
    private String searchAppId = "0";
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Actions.SEARCH_SALE_APP_SUCCESS.equals(intent.getAction())) {
                // A sale-search result is taken only when the search was started from the market;
                // searches for other keys leave the game as it is.
                if (intent.getIntExtra("search_for_key", 0) == MarketPresenter.SEARCH_FOR_MARKET) {
                    setSearchAppId(intent.getStringExtra("appid"));
                }
            } else {
                AppInfo appInfo = intent.getParcelableExtra("appInfo");
                if (appInfo != null) {
                    setSearchAppId(appInfo.getAppId());
                }
            }
        }
    };

    public MarketListPresenter(MarketListView view) {
        this(view, null);
    }

    /** With a game (appId): that game's listings only, whatever game is picked elsewhere. */
    public MarketListPresenter(MarketListView view, String appId) {
        this.view = view;
        // A fixed game skips the receiver entirely, so broadcasts never change it.
        if (appId != null) {
            searchAppId = appId;
            return;
        }
        IntentFilter filter = new IntentFilter(Actions.SEARCH_SALE_APP_SUCCESS);
        filter.addAction(Actions.MARKET_SEARCH_THIS_APP);
        LocalBroadcastHelper.register(receiver, filter);
    }

    public void refresh() {
        loadPage(1);
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
        refresh();
    }

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    /** The chosen class's name; "" for all. */
    public String getExtDesc() {
        return extDesc;
    }

    /** What the filter in force narrows to, in words. */
    public String getFilterTip() {
        // E.g. min 10 and max 50 give the class text, then 10-50元. Min 10 with max 0 gives 10-元,
        // and both at 0 or less give the no-limit text. An empty class name uses the all-types
        // text.
        return (extDesc.isEmpty() ? "全部类型" : extDesc) + " · "
                + (minPrice <= 0 && maxPrice <= 0 ? "不限价格" : minPrice + "-" + (maxPrice > 0 ? maxPrice : "") + "元");
    }

    public void applyFilter(int minPrice, int maxPrice, String extDesc) {
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        // A null class is stored as "", so getExtDesc and the tip never see null.
        this.extDesc = extDesc == null ? "" : extDesc;
        refresh();
    }

    /** The game whose listings are shown; "0" for all games. */
    public void setSearchAppId(String appId) {
        this.searchAppId = appId;
        refresh();
    }

    @Override
    public void loadPage(int page) {
        RequestExecutor.execute(() -> new ApiRequest(API).addParam("page", page).addParam("pagesize", PAGE_SIZE)
                .addParam("sort_type", sortType).addParam("min_price", minPrice).addParam("max_price", maxPrice)
                .addParam("ext_desc", extDesc).addParam("appid", searchAppId).send(), request -> {
            if (view == null) {
                return;
            }
            if (!request.isSuccess()) {
                view.onLoadError(request.getMessage());
                return;
            }
            PageResult<GoodsInfo> result = PageResult.parse(request.getData(), GoodsInfo.class);
            // E.g. with total 45, page 2 ends at 40, so more remain, and page 3 ends at 60, so
            // none remain. A null list means no more.
            boolean hasMore = result.getList() != null && page * PAGE_SIZE < result.getTotal();
            // Only page 1 reads class_list and price_list, and the view gets the filter options
            // before the refreshed rows.
            if (page == 1) {
                JsonObject data = JsonParser.parseString(request.getData()).getAsJsonObject();
                Gson gson = new Gson();
                view.onFilterOptionsLoaded(
                        gson.fromJson(data.get("class_list"), new TypeToken<List<ClassInfo>>() { }.getType()),
                        gson.fromJson(data.get("price_list"), new TypeToken<List<PriceRangeInfo>>() { }.getType()));
                view.onRefreshSuccess(result, hasMore);
            } else {
                view.onLoadMoreSuccess(result, hasMore);
            }
        });
    }

    public void onDestroy() {
        LocalBroadcastHelper.unregister(receiver);
        // Clearing the view makes replies still in flight return early.
        view = null;
    }
}
