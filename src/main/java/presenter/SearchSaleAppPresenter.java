package presenter;

import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import listing.ListPresenter;

/**
 * The sale search: games whose name holds the keyword (api 12110; all games before a search).
 * searchForKey and overbalanceType tell the server which page the game is picked for.
 */
public class SearchSaleAppPresenter extends ListPresenter<SaleAppInfo> {

    public static final int API = 12110;

    public interface View extends ListHelper.View<SaleAppInfo> {
    }

    public SearchSaleAppPresenter(View view, int searchForKey, int overbalanceType) {
        super(view, SaleAppInfo.class, API, false);
        addParam("search_for_key", searchForKey);
        addParam("overbalance_type", overbalanceType);
    }

    public void search(String keyword) {
        addParam("keyword", keyword);
        loadPage(1);
    }
}
