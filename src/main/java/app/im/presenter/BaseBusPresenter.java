package app.im.presenter;

import bus.EventBus;
import mvp.BasePresenter;

/**
 * Base of the group presenters: hears the IM's group events on the bus and tells the view.
 */
public class BaseBusPresenter<V extends BaseBusPresenter.BaseBusView> extends BasePresenter<V> {

    public BaseBusPresenter(V view) {
        super(view);
        EventBus.register(this, "ACTION_GROUP_CHANGED");
        EventBus.register(this, "ACTION_QUIT_GROUP");
        EventBus.register(this, "ACTION_GROUP_DISMISSED");
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
        super.onBusCall(eventName, params);
        if (view == null) {
            return;
        }
        if ("ACTION_GROUP_CHANGED".equals(eventName)) {
            view.onGroupChanged();
        } else if ("ACTION_QUIT_GROUP".equals(eventName) || "ACTION_GROUP_DISMISSED".equals(eventName)) {
            String groupId = params.length > 0 && params[0] instanceof String ? (String) params[0] : "";
            if ("ACTION_QUIT_GROUP".equals(eventName)) {
                view.onQuitGroup(groupId);
            } else {
                view.onGroupDismissed(groupId);
            }
        }
    }

    /** The group events every group screen hears. */
    public interface BaseBusView {
        /** The user's groups or their conversations changed. */
        void onGroupChanged();

        void onQuitGroup(String groupId);

        void onGroupDismissed(String groupId);
    }
}
