/*
 * Manages the user's pinned and do-not-disturb settings for one group. Requests go out through
 * LoadingHelper, and the two result events come back over EventBus, registered for in the
 * constructor. Results carrying another group's id are ignored. Each result tells the view whether
 * it succeeded and which state to show. On success that is the state in the event; on error it is
 * that state's opposite.
 */
package presenters;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMGroupNotDisturbInfo;
import com.brivivia.android.imlib.base.bean.IMTopChatInfo;

import app.im.presenter.BaseBusPresenter;
import bus.EventBus;
import chat.LoadingHelper;
import imdata.EventArgs;

/**
 * A group's settings for the user: pinned, and not disturbing (messages come without notice).
 */
public class GroupSettingPresenter extends BaseBusPresenter<GroupSettingPresenter.GroupSettingView> {

    /**
     * Compared with each result's group id, so only this group's events reach the view.
     */
    public final String groupId;

    public GroupSettingPresenter(GroupSettingView view, String groupId) {
        super(view);
        this.groupId = groupId;
        // Only these two event names are registered, which is why onBusCall handles no others.
        EventBus.register(this, "ACTION_SET_GROUP_CHAT_TOP_RESULT");
        EventBus.register(this, "ACTION_SET_GROUP_NOT_DISTURB_RESULT");
    }

    /** The settings as the IM holds them; they come back as setting results. */
    public void loadGroupSetting() {
        LoadingHelper.requestGroupSetting(groupId);
    }

    public void setTop(boolean isTop) {
        LoadingHelper.setTop(groupId, isTop);
    }

    public void setNotDisturb(boolean notDisturb) {
        LoadingHelper.setMute(groupId, notDisturb);
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        // The superclass handles the event before the view check, so its part runs even after the
        // view is released.
        super.onBusCall(eventName, params);
        if (view == null) {
            return;
        }
        // The error is read once for either event; a null error means the setting succeeded.
        IMErrorInfo error = EventArgs.getErrorInfo(params);
        if ("ACTION_SET_GROUP_CHAT_TOP_RESULT".equals(eventName)) {
            IMTopChatInfo info = EventArgs.getTopChatInfo(params);
            if (info != null && groupId.equals(info.getGroupId())) {
                // A failed setting leaves the state it had.
                view.onSetTopResult(error == null, error == null ? info.isTop() : !info.isTop());
            }
        } else if ("ACTION_SET_GROUP_NOT_DISTURB_RESULT".equals(eventName)) {
            IMGroupNotDisturbInfo info = EventArgs.getNotDisturbInfo(params);
            if (info != null && groupId.equals(info.getGroupId())) {
                // Same rule as for pinning: the reported state on success, its opposite on error.
                view.onSetNotDisturbResult(error == null, error == null ? info.getIsNotDisturb() : !info.getIsNotDisturb());
            }
        }
    }

    public interface GroupSettingView extends BaseBusPresenter.BaseBusView {
        void onSetTopResult(boolean success, boolean isTop);

        void onSetNotDisturbResult(boolean success, boolean notDisturb);

        void onGroupOperationResult(String s, int i);

        void onUserOperationResult(String toUserId, int result);
    }
}
