package listing;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;

import api.ApiRequest;
import appcontext.AppContextHelper;
import mvp.BasePresenter;
import paging.PageResult;
import task.RequestExecutor;

/**
 * Loads a list api page by page into beans of one class. An SDK list (fromSdk) is the host
 * game's, so it carries the game's appid. A subclass may show more of a page's data than its
 * rows (onPageData) and hear in-app broadcasts (collectActions).
 */
public class ListPresenter<T> extends BasePresenter<ListHelper.View<T>> implements ListHelper.DataSource {

    public static final int PAGE_SIZE = 20;

    private final Class<T> itemClass;
    /** Counts the loads; a reply to a load that a later one overtook is dropped. */
    private int loads;
    private final int api;
    private final boolean fromSdk;
    private Map<String, Object> params = new LinkedHashMap<>();
    private int pageSize = PAGE_SIZE;

    public ListPresenter(ListHelper.View<T> view, Class<T> itemClass, int api, boolean fromSdk) {
        super(view);
        this.itemClass = itemClass;
        this.api = api;
        this.fromSdk = fromSdk;
    }

    public void addParam(String key, Object value) {
        params.put(key, value);
    }

    /** Takes this map as the request's parameters; what is put in it later is sent too. */
    public void setRequestParams(Map<String, Object> params) {
        this.params = params;
    }

    /** Loads page 1 again. */
    public void reload() {
        loadPage(1);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Reads a page of the reply's data (a subclass may read a page that carries more). */
    protected PageResult<T> parsePage(String data) {
        return PageResult.parse(data, itemClass);
    }

    /** A page's whole data, before its rows are shown. */
    protected void onPageData(int page, JsonObject data) {
    }

    @Override
    public void loadPage(int page) {
        int load = ++loads;
        RequestExecutor.execute(() -> {
            ApiRequest request = new ApiRequest(api).addParam("page", page).addParam("pagesize", pageSize);
            if (fromSdk) {
                request.addParam("appid", AppContextHelper.getAppId());
            }
            for (Map.Entry<String, Object> e : params.entrySet()) {
                request.addParam(e.getKey(), e.getValue());
            }
            return request.send();
        }, request -> {
            if (view == null || load != loads) {
                return;
            }
            if (!request.isSuccess()) {
                view.onLoadError(request.getMessage());
                return;
            }
            onPageData(page, JsonParser.parseString(request.getData()).getAsJsonObject());
            PageResult<T> result = parsePage(request.getData());
            boolean hasMore = result.getList() != null && page * pageSize < result.getTotal();
            if (page == 1) {
                view.onRefreshSuccess(result, hasMore);
            } else {
                view.onLoadMoreSuccess(result, hasMore);
            }
        });
    }
}
