package presenter;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * Games opening servers, one row per server (the game with that server's opening time), page by
 * page (api 10231): on one day (DAY_TODAY, DAY_FUTURE, DAY_HISTORY), of all games or of the
 * legend games only (KIND_LEGEND), optionally matching a keyword.
 */
public class AppSearchPresenter implements ListHelper.DataSource {

    public static final int DAY_TODAY = 0;
    public static final int DAY_FUTURE = 1;
    public static final int DAY_HISTORY = 2;
    public static final int KIND_ALL = 0;
    public static final int KIND_LEGEND = 1;

    private final listing.ListPresenter<AppInfo> pages;
    private int day;

    public AppSearchPresenter(ListHelper.View<AppInfo> view, int day) {
        this(view, day, KIND_ALL);
    }

    public AppSearchPresenter(ListHelper.View<AppInfo> view, int day, int kind) {
        pages = new listing.ListPresenter<>(view, AppInfo.class, 10231, false);
        this.day = day;
        pages.addParam("day", day);
        pages.addParam("kind", kind);
    }

    @Override
    public void loadPage(int page) {
        pages.loadPage(page);
    }

    /** The servers of another day, from page 1. */
    public void setDay(int day) {
        this.day = day;
        pages.addParam("day", day);
        loadPage(1);
    }

    public int getDay() {
        return day;
    }

    /** The servers of the games whose name matches keyword, from page 1. */
    public void search(String keyword) {
        pages.addParam("keyword", keyword);
        loadPage(1);
    }
}
