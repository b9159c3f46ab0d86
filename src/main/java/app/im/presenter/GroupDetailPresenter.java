/*
 * Loads one group's profile from the backend through RequestExecutor and passes it to the view. It
 * also relays the bus's quit and dismiss events, but only those for the group fixed at
 * construction. Of the view's methods, this code calls onGroupProfileLoaded, showToast,
 * onGroupQuit and onGroupDisbanded. destroy hands off to BasePresenter's onDestroy.
 */
package app.im.presenter;

import com.google.gson.Gson;

import api.ApiRequest;
import bus.EventBus;
import model.GroupProfileResponse;
import mvp.BasePresenter;
import task.RequestExecutor;

/**
 * A group chat's profile from the app's backend, and the IM's news of the group for the chat.
 */
public class GroupDetailPresenter extends BasePresenter<GroupDetailPresenter.GroupDetailView> {

    public static final int API_GROUP_PROFILE = 16004;

    public final String groupId;

    public GroupDetailPresenter(GroupDetailView view, String groupId) {
        super(view);
        this.groupId = groupId;
        EventBus.register(this, "ACTION_QUIT_GROUP");
        EventBus.register(this, "ACTION_GROUP_DISMISSED");
    }

    public void load() {
        // The first lambda builds and sends the request; the second gets the finished request and
        // drops it if view is null by then.
        RequestExecutor.execute(() -> new ApiRequest(API_GROUP_PROFILE).addParam("group_id", groupId).send(), request -> {
            if (view == null) {
                return;
            }
            if (request.isSuccess()) {
                // A fresh Gson parses the response's data string into a GroupProfileResponse.
                view.onGroupProfileLoaded(new Gson().fromJson(request.getData(), GroupProfileResponse.class));
            } else {
                view.showToast(request.getMessage());
            }
        });
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        // id is "" when the first param is missing or not a String; any event whose id differs
        // from groupId is ignored.
        String id = params.length > 0 && params[0] instanceof String ? (String) params[0] : "";
        if (view == null || !groupId.equals(id)) {
            return;
        }
        if ("ACTION_QUIT_GROUP".equals(eventName)) {
            view.onGroupQuit();
        } else if ("ACTION_GROUP_DISMISSED".equals(eventName)) {
            // The id passed on is the event's own, which matched groupId above.
            view.onGroupDisbanded(id);
        }
    }

    public void destroy() {
        onDestroy();
    }

    public interface GroupDetailView {
        void onGroupProfileLoaded(GroupProfileResponse response);

        void onGroupRefresh();

        void onGroupQuit();

        void onGroupKicked(String groupId);

        void onMemberRemoved(String groupId);

        void onGroupDisbanded(String groupId);

        void onGroupNameChanged(String newName);

        void onGroupUpdated(String groupId);

        void showToast(String txt);
    }
}
