/*
 * Loads pages of recommended group chats and joins one of them, passing the join outcome on to the
 * view. Page loads go straight to IMGroupChatDL. A join request also goes through IMGroupChatDL,
 * and its outcome comes back later as the BUS_JOIN_GROUP_CHAT_RESULT bus event, which the
 * constructor subscribes to and onBusCall turns into a success or failure call on the view.
 */
package app.im.presenter;

import com.brivivia.android.ui2.im_group.bean.RecommendGroupChatInfo;
import com.brivivia.android.ui2.im_group.loader.IMGroupChatDL;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import bus.EventBus;
import busresult.BusResult;
import busresult.BusResults;

public class GroupChatJoinPresenter extends BaseListPresenter<GroupChatJoinPresenter.GroupChatJoinView, RecommendGroupChatInfo> {

    public GroupChatJoinPresenter(GroupChatJoinView view) {
        super(view);

        EventBus.register(this, "BUS_JOIN_GROUP_CHAT_RESULT");
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        if ("BUS_JOIN_GROUP_CHAT_RESULT".equals(eventName)) {
            if (view == null) {
                return;
            }
            // The params are parsed into a BusResult. On success its JoinGroupChatBusInfo data
            // goes to the view; any other outcome hands over its message instead.
            BusResult<IMGroupChatDL.JoinGroupChatBusInfo> busResult = BusResults.parse(params);
            if (busResult.isSuccess()) {
                view.onJoinGroupChatSuccess(busResult.getData());
            } else {
                view.onJoinGroupChatFailed(busResult.getMessage());
            }
        }
    }

    @Override
    public void loadPage(String tag, int page, String actionTag) {
        IMGroupChatDL.loadRecommendGroupChats(tag, page, actionTag);
    }

    /**
     * 加入群聊
     */
    public void joinGroupChat(RecommendGroupChatInfo item) {
        // A null item sends no request, so no result event follows for it.
        if (item != null) {
            String appId = item.getAppId();
            String groupId = item.getGroupId();

            // The argument order is group ID first, then app ID, the reverse of the reads above.
            IMGroupChatDL.joinGroupChat(groupId, appId);
        }
    }

    public interface GroupChatJoinView extends BaseListPresenter.BaseListView<RecommendGroupChatInfo> {

        void onJoinGroupChatSuccess(IMGroupChatDL.JoinGroupChatBusInfo data);

        void onJoinGroupChatFailed(String message);
    }
}
