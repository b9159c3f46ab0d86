/*
 * Loads a group's member list through LoadingHelper and keeps the last list received in users.
 * Showing all members and searching both answer from that cache without a new request. The result
 * arrives as an EventBus event registered for in the constructor. An error for this group goes to
 * onLoadUsersFailed. A list whose group id in params[1] matches replaces the cache and is handed
 * to the view as a copy.
 */
package presenters;

import com.brivivia.android.imlib.base.bean.IMErrorInfo;
import com.brivivia.android.imlib.base.bean.IMUserInfo;
import com.brivivia.android.ui2.im_group.bean.GroupUserBean;

import java.util.ArrayList;
import java.util.List;

import app.im.presenter.BaseBusPresenter;
import bus.EventBus;
import chat.LoadingHelper;
import imdata.EventArgs;

/**
 * A group's members, and finding members by name or id.
 */
public class GroupUserPresenter extends BaseBusPresenter<GroupUserPresenter.GroupUserView> {

    public final String groupId;
    /**
     * Refilled on each matching result. The view only ever receives new lists built from it, so
     * changing the list it gets leaves this cache as it is.
     */
    private final List<GroupUserBean> users = new ArrayList<>();

    public GroupUserPresenter(GroupUserView view, String groupId) {
        super(view);
        this.groupId = groupId;
        EventBus.register(this, "ACTION_GET_GROUP_MEMBER_LIST_RESULT");
    }

    public void loadUsers() {
        LoadingHelper.loadGroupMembers(groupId);
    }

    /**
     * Before any load has answered, this gives the view an empty list.
     */
    public void showAllUsers() {
        if (view != null) {
            view.onUsersLoaded(new ArrayList<>(users));
        }
    }

    /** The members whose name or id holds key. */
    public void searchUsers(String key) {
        List<GroupUserBean> found = new ArrayList<>();
        for (GroupUserBean bean : users) {
            IMUserInfo user = bean.getUserInfo();
            // A member matches when the key is a case-sensitive substring of its name or id. A
            // null name is skipped but the id is still tested, and an empty key matches every
            // member. For example, key "12" matches id "5123".
            if ((user.getUserName() != null && user.getUserName().contains(key)) || user.getUserId().contains(key)) {
                found.add(bean);
            }
        }
        if (view != null) {
            view.onUsersSearched(key, found);
        }
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        if (view == null || !"ACTION_GET_GROUP_MEMBER_LIST_RESULT".equals(eventName)) {
            return;
        }
        IMErrorInfo error = EventArgs.getErrorInfo(params);
        // Any error returns here and never clears the cache; it is passed on only when it names
        // this group.
        if (error != null) {
            if (groupId.equals(error.getGroupId())) {
                view.onLoadUsersFailed(error.getDesc(), error.getCode());
            }
            return;
        }
        // A successful result must carry the group id as its second parameter. Results for other
        // groups, or without one, leave the cache as it is.
        if (params.length < 2 || !groupId.equals(params[1])) {
            return;
        }
        // Cleared before refilling so a reloaded list does not repeat members.
        users.clear();
        for (IMUserInfo user : EventArgs.getUserList(params)) {
            GroupUserBean bean = new GroupUserBean();
            bean.setUserInfo(user);
            users.add(bean);
        }
        view.onUsersLoaded(new ArrayList<>(users));
    }

    public interface GroupUserView extends BaseBusPresenter.BaseBusView {
        void onLoadUsersFailed(String message, int code);

        void onUsersSearched(String searchKey, List<GroupUserBean> beanList);

        void onUsersLoaded(List<GroupUserBean> beanList);
    }
}
