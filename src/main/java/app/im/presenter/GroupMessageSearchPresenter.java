/*
 * Searches one group's local messages for those sent by a given user, then shows the results or
 * the error. searchUserMessages sends a search tagged TAG_USER_SEARCH for the group ID given at
 * construction. The answer arrives as ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT, and onBusCall passes
 * it to the view only when its tag and group ID fit this presenter's request.
 */
package app.im.presenter;

import android.text.TextUtils;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.android.imlib.base.bean.bus.IMSearchResult;

import chat.LoadingHelper;
import bus.EventBus;
import imdata.EventArgs;

import java.util.ArrayList;
import java.util.List;

public class GroupMessageSearchPresenter extends BaseBusPresenter<GroupMessageSearchPresenter.MessageSearchView> {

    public String groupId;

    public GroupMessageSearchPresenter(MessageSearchView view, String groupId) {
        super(view);
        this.groupId = groupId;

        EventBus.register(this, "ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT");
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        if ("ACTION_GET_LOCAL_GROUP_MESSAGE_RESULT".equals(eventName)) {
            IMSearchResult searchResult = EventArgs.getSearchResult(params);
            // A null search result is treated as a failure, and its details are read from the
            // error info.
            if (searchResult == null) {
                IMErrorInfo errorInfo = EventArgs.getErrorInfo(params);
                String groupId = errorInfo.getGroupId();
                // 1. 群 ID 相等，说明本条消息命令是本页所请求发出
                // 2. 群 ID 为空时不做区分
                if (TextUtils.isEmpty(groupId) || groupId.equals(this.groupId)) {
                    // 不匹配的命令
                    if (!"TAG_USER_SEARCH".equals(errorInfo.getExtData())) {
                        return;
                    }

                    if (view != null) {
                        view.showSearchError(errorInfo.getDesc(), errorInfo.getCode());
                    }
                }
                // An error for another group, or one with another tag, ends here without reaching
                // the view.
                return;
            }
            // 标签不同
            if (!"TAG_USER_SEARCH".equals(searchResult.getResultTag())) {
                return;
            }
            // 群 ID 不同
            if (!searchResult.getGroupId().equals(groupId)) {
                return;
            }

            if (view != null) {
                view.showSearchResults(searchResult.getSearchList());
            }
        }
    }

    /**
     * 搜索指定用户消息
     *
     * @param userId   用户 ID
     */
    public void searchUserMessages(String userId) {
        String parentKey = ""; // 对于群聊，此字段为空
        ArrayList<String> keywordList = new ArrayList<>();
        // The user ID is the only keyword sent.
        keywordList.add(userId);
        long fromTime = -1;
        long toTime = -1;

        // onBusCall checks this tag on both the result and the error.
        LoadingHelper.searchMessages("TAG_USER_SEARCH", groupId, parentKey, keywordList, fromTime, toTime);
    }

    public interface MessageSearchView extends BaseBusPresenter.BaseBusView {

        void showSearchResults(List<IMMessageInfo> searchList);

        void showSearchError(String desc, int code);
    }
}
