/*
 * Feeds a list helper with a theme's games page by page from api 10220, asking for
 * ListPresenter.PAGE_SIZE items per page. Page 1 is reported as a refresh and later pages as
 * appends. On page 1 the theme's picture url is also read from the same reply and passed to the
 * view before the rows. Any failed request goes to onLoadError with the server's message.
 */
package presenter;

import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import api.ApiRequest;
import paging.PageResult;
import task.RequestExecutor;

/**
 * A theme's games, page by page (api 10220), and the theme's picture, told with page 1.
 */
public class ThemeDetailPresenter implements ListHelper.DataSource {

    public interface ThemeDetailView extends ListHelper.View<AppInfo> {
        /** The theme's picture; empty when it has none. */
        void onHeaderImageLoaded(String imgUrl);
    }

    private final ThemeDetailView view;
    private final String topicId;

    public ThemeDetailPresenter(ThemeDetailView view, String topicId) {
        this.view = view;
        this.topicId = topicId;
    }

    @Override
    public void loadPage(int page) {
        RequestExecutor.execute(() -> new ApiRequest(10220).addParam("id", topicId).addParam("page", page)
                .addParam("pagesize", listing.ListPresenter.PAGE_SIZE).send(), request -> {
            if (!request.isSuccess()) {
                view.onLoadError(request.getMessage());
                return;
            }
            PageResult<AppInfo> result = PageResult.parse(request.getData(), AppInfo.class);
            // More remain while the items covered so far are fewer than the total. With a page
            // size of 20 and a total of 45, page 2 gives 40 < 45 (more), and page 3 gives 60, not
            // less, so the list ends.
            boolean hasMore = page * listing.ListPresenter.PAGE_SIZE < result.getTotal();
            if (page == 1) {
                // The data string is parsed again as a plain object only to read img. A missing or
                // JSON-null img becomes an empty string, never null.
                JsonElement img = JsonParser.parseString(request.getData()).getAsJsonObject().get("img");
                view.onHeaderImageLoaded(img == null || img.isJsonNull() ? "" : img.getAsString());
                view.onRefreshSuccess(result, hasMore);
            } else {
                view.onLoadMoreSuccess(result, hasMore);
            }
        });
    }
}
