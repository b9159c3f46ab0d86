package presenter;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * The newest games, page by page, each page with the server's time for their countdowns (api
 * 10241).
 */
public class ListPresenter implements ListHelper.DataSource {

    public interface ListView extends ListHelper.View<AppInfo> {
    }

    private final listing.ListPresenter<AppInfo> pages;

    public ListPresenter(ListView view) {
        pages = new listing.ListPresenter<>(view, AppInfo.class, 10241, false);
    }

    @Override
    public void loadPage(int page) {
        pages.loadPage(page);
    }

    /** Loads the list again from page 1. */
    public void refresh() {
        loadPage(1);
    }
}
