/*
 * Keeps a group list screen in step with IM events: an empty or filled list, new group notices,
 * and errors from group settings. The constructor subscribes to seven bus events, and onBusCall
 * handles each one by name. A conversation count of zero shows the empty layout at once; any other
 * count requests the joined group list. When a joined-list result arrives, its group IDs are
 * written to the shared GroupCache if they changed, and then the list is shown. Branches that
 * touch the view return early when there is no view.
 */
package app.im.presenter;

import com.brivivia.android.imlib.base.bean.IMGroupInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNoticeInfo;
import com.tencent.imsdk.v2.V2TIMMessage;

import chat.LoadingHelper;
import bus.EventBus;
import imdata.EventArgs;
import imdata.GroupCache;
import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupListPresenter extends BaseBusPresenter<GroupListPresenter.GroupListView> {

    public GroupListPresenter(GroupListView view) {
        super(view);
        EventBus.register(this, "ACTION_SET_GROUP_NOT_DISTURB_RESULT");
        EventBus.register(this, "ACTION_SET_GROUP_CHAT_TOP_RESULT");
        EventBus.register(this, "ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT");
        EventBus.register(this, "ACTION_HAS_NEW_GROUP_NOTICE");
        EventBus.register(this, "ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT");
        EventBus.register(this, "ACTION_MY_GROUP_LIST_IS_NULL");
        EventBus.register(this, "ACTION_MY_GROUP_LIST_NOT_NULL");
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);

        // A setting that failed is told to the user; one that held shows in the conversation list,
        // which follows the IM itself.
        if ("ACTION_SET_GROUP_NOT_DISTURB_RESULT".equals(eventName)) {
            if (EventArgs.getNotDisturbError(params) != null) {
                ToastUtils.show(EventArgs.getErrorInfo(params).getDesc());
                return;
            }
        } else if ("ACTION_SET_GROUP_CHAT_TOP_RESULT".equals(eventName)) {
            if (EventArgs.getChatTopError(params) != null) {
                ToastUtils.show(EventArgs.getErrorInfo(params).getDesc());
                return;
            }
        } else if ("ACTION_GET_ALL_GROUP_CONVERSATION_COUNT_RESULT".equals(eventName)) {
            if (view == null)
                return;
            // Zero conversations means the empty layout. Any other count does not show the list
            // yet; it asks LoadingHelper for the full joined group list first.
            if (EventArgs.getConversationCount(params) == 0) {
                view.showEmptyGroupList();
            } else {
                LoadingHelper.requestJoinedGroupList();
            }
        } else if ("ACTION_HAS_NEW_GROUP_NOTICE".equals(eventName)) {
            if (view == null)
                return;
            IMGroupNoticeInfo<V2TIMMessage> newGroupNotice = EventArgs.getNewGroupNotice(params);
            // A null notice leaves the view as it is.
            if (newGroupNotice != null) {
                view.showGroupNotice(newGroupNotice);
            }
        } else if ("ACTION_GET_ALL_JOINED_GROUP_LIST_RESULT".equals(eventName)) {
            if (view == null) return;
            List<IMGroupInfo> groupList = EventArgs.getJoinedGroupList(params);
            // A null or empty list shows the empty layout. A list whose entries are all null still
            // passes this check and yields an empty ID list, which is then compared and shown like
            // any other.
            if (groupList != null && groupList.size() > 0) {
                ArrayList<String> groupIds = new ArrayList<>();
                // Null entries are skipped, so groupIds keeps the order of the non-null groups.
                for (int i = 0; i < groupList.size(); i++) {
                    IMGroupInfo imGroupInfo = groupList.get(i);
                    if (imGroupInfo != null) {
                        groupIds.add(imGroupInfo.getGroupId());
                    }
                }
                // List equality depends on order. For example, cached [a, b] compared with new [b,
                // a] counts as changed, so the cache is replaced. The list is shown in either
                // case.
                if (groupIds.equals(GroupCache.getInstance().getGroupIds())) {
                    view.showGroupList();
                } else {
                    GroupCache.getInstance().setGroupIds(groupIds);
                    view.showGroupList();
                }
            } else {
                view.showEmptyGroupList();
            }
        } else if ("ACTION_MY_GROUP_LIST_IS_NULL".equals(eventName)) {
            if (view != null) {
                view.showEmptyGroupList();
            }
        } else if ("ACTION_MY_GROUP_LIST_NOT_NULL".equals(eventName)) {
            if (view != null) {
                view.showGroupList();
            }
        }
    }

    /**
     * Clears the group cache through LoadingHelper. The view is not told to show the empty layout
     * here.
     */
    public void clearGroupList(){
        LoadingHelper.clearGroupCache();
    }

    public interface GroupListView extends BaseBusPresenter.BaseBusView {
        //显示群消息提示
        void showGroupNotice(IMGroupNoticeInfo<V2TIMMessage> newGroupNotice);

        //如果群聊列表为空，显示一个布局
        void showEmptyGroupList();

        //显示群列表
        void showGroupList();
    }
}
