/*
 * Starts local IM message searches for one group through LoadingHelper, tagging each as a keyword
 * or a date search. Each result comes back on the bus as ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT.
 * onBusCall reads the result or error, drops replies for other groups, and routes by tag. Keyword
 * searches pass the list or the error to the view; date searches pick one message or report
 * failure. The base class also relays the group change, quit and dismiss events.
 */
package app.im.presenter;

import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.Collections;
import java.util.List;

import bus.EventBus;
import chat.LoadingHelper;
import imdata.EventArgs;

/**
 * Searches one group's messages: by a keyword, or the first message of a day.
 */
public class GroupMsgSearchPresenter extends BaseBusPresenter<GroupMsgSearchPresenter.MsgSearchView> {

    public static final String TAG_KEY_SEARCH = "TAG_KEY_SEARCH";
    public static final String TAG_DATE_SEARCH = "TAG_DATE_SEARCH";

    public final String groupId;

    public GroupMsgSearchPresenter(MsgSearchView view, String groupId) {
        super(view);
        this.groupId = groupId;
        EventBus.register(this, "ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT");
    }

    public void search(String keyword) {
        // An empty parent key and -1, -1 search the whole history for the one keyword.
        LoadingHelper.searchMessages(TAG_KEY_SEARCH, groupId, "", Collections.singletonList(keyword), -1, -1);
    }

    /** The first message of the day that starts at dayStart (ms). */
    public void searchByTime(long dayStart) {
        // Milliseconds to seconds, then a one-day window: dayStart 1,700,000,000,000 ms gives from
        // 1,700,000,000 and to 1,700,086,400.
        long from = dayStart / 1000;
        LoadingHelper.searchMessages(TAG_DATE_SEARCH, groupId, "", null, from, from + 86400);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        if (view == null || !"ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT".equals(eventName)) {
            return;
        }
        // A reply carries either an IMSearchResult or an IMErrorInfo; the tag and group id come
        // from whichever is present.
        IMSearchResult result = EventArgs.getSearchResult(params);
        IMErrorInfo error = EventArgs.getErrorInfo(params);
        String tag = result != null ? result.getResultTag() : error.getExtData();
        String id = result != null ? result.getGroupId() : error.getGroupId();
        // Searches for other groups post on the same event, so those are skipped here.
        if (!TextUtils.equals(id, groupId)) {
            return;
        }
        if (TAG_KEY_SEARCH.equals(tag)) {
            if (result != null) {
                view.onSearchResult(result.getSearchList());
            } else {
                view.onSearchError(error.getDesc(), error.getCode());
            }
        } else if (TAG_DATE_SEARCH.equals(tag)) {
            List<IMMessageInfo> list = result != null ? result.getSearchList() : null;
            if (list != null && !list.isEmpty()) {
                // Newest first: the day's first message is the last.
                view.onMessageSelected((IMMessageInfo<V2TIMMessage>) list.get(list.size() - 1));
            } else {
                // An empty day with no error reports an empty message and code 0.
                view.onSearchFailed(error != null ? error.getDesc() : "", error != null ? error.getCode() : 0);
            }
        }
    }

    public interface MsgSearchView extends BaseBusPresenter.BaseBusView {
        void onSearchResult(List<IMMessageInfo> data);

        void onSearchError(String message, int errorCode);

        void onMessageSelected(IMMessageInfo<V2TIMMessage> data);

        void onSearchFailed(String message, int errorCode);
    }
}
