/*
 * Pages a group's notices from the backend through a ListPresenter. Every notice delivered since
 * the last refresh is kept, so markAllRead can flag them in UnreadMessageStore before asking the
 * backend to mark the group read. The one-argument constructor leaves list null. loadPage
 * therefore needs the group-aware constructor, and with the other one markAllRead marks nothing
 * locally.
 */
package app.im.presenter;

import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.sdk.common.base.list.ListHelper;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequest;
import imcore.UnreadMessageStore;
import listing.ListPresenter;
import paging.PageResult;
import task.RequestExecutor;

/**
 * A group's notices from the app's backend, page by page, and marking them all read.
 */
public class GroupNoticePresenter extends BaseBusPresenter<BaseBusPresenter.BaseBusView> implements ListHelper.DataSource {

    public static final int API_NOTICES = 16005;
    public static final int API_MARK_READ = 16006;

    private final ListPresenter<GroupNoticeInfo> list;
    /**
     * Notices of every page loaded since the last refresh; markAllRead walks this list.
     */
    private final List<GroupNoticeInfo> loaded = new ArrayList<>();

    /** For a screen that shows no list. */
    public GroupNoticePresenter(BaseBusView view) {
        super(view);
        list = null;
    }

    public GroupNoticePresenter(GroupNoticeView view, String groupId) {
        super(view);
        list = new ListPresenter<>(new ListHelper.View<GroupNoticeInfo>() {
            @Override
            public void onRefreshSuccess(PageResult<GroupNoticeInfo> result, boolean hasMore) {
                // A refresh starts over at the first page, so older pages are dropped before the
                // new one is kept.
                loaded.clear();
                keep(result);
                view.onRefreshSuccess(result, hasMore);
            }

            @Override
            public void onLoadMoreSuccess(PageResult<GroupNoticeInfo> result, boolean hasMore) {
                keep(result);
                view.onLoadMoreSuccess(result, hasMore);
            }

            @Override
            public void onLoadError(String message) {
                view.onLoadError(message);
            }
        }, GroupNoticeInfo.class, API_NOTICES, false);
        list.addParam("group_id", groupId);
    }

    private void keep(PageResult<GroupNoticeInfo> result) {
        // A page without a list adds nothing.
        if (result.getList() != null) {
            loaded.addAll(result.getList());
        }
    }

    @Override
    public void loadPage(int page) {
        list.loadPage(page);
    }

    /** Marks read, here and on the backend, the group's notices up to time (ms). */
    public void markAllRead(String groupId, long time) {
        for (GroupNoticeInfo notice : loaded) {
            // Notice times are seconds and time is milliseconds. A notice at 1,700,000 s becomes
            // 1,700,000,000 ms and is marked when that is at most time.
            if (notice.getTime() * 1000L <= time) {
                UnreadMessageStore.getInstance().setRead(groupId, notice.getId(), true);
            }
        }
        // The response is ignored, so local read marks stay even if the backend request fails.
        RequestExecutor.execute(() -> new ApiRequest(API_MARK_READ).addParam("group_id", groupId)
                .addParam("time", time).send(), request -> {
        });
    }

    public interface GroupNoticeView extends BaseBusView, ListHelper.View<GroupNoticeInfo> {
    }
}
