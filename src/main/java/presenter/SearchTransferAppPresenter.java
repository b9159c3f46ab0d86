package presenter;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import listing.ListPresenter;

/**
 * The games an alt account's role can be moved into (api 12140), by a keyword of their name
 * (all before a search).
 */
public class SearchTransferAppPresenter extends ListPresenter<AppInfo> {

    public SearchTransferAppPresenter(ListHelper.View<AppInfo> view) {
        super(view, AppInfo.class, 12140, false);
    }

    public void search(String keyword) {
        addParam("keyword", keyword);
        loadPage(1);
    }
}
