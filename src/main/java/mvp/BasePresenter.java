package mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;

import broadcast.LocalBroadcastHelper;
import bus.EventBus;

/**
 * Base of the app's presenters: holds the view, hears the in-app broadcasts named by
 * collectActions and the bus events it registers for, until the screen is destroyed.
 */
public class BasePresenter<V> implements EventBus.BusListener {

    public V view;
    private BroadcastReceiver receiver;

    public BasePresenter(V view) {
        this.view = view;
        ArrayList<String> actions = new ArrayList<>();
        collectActions(actions);
        if (!actions.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            for (String action : actions) {
                filter.addAction(action);
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    BasePresenter.this.onReceive(context, intent);
                }
            };
            LocalBroadcastHelper.register(receiver, filter);
        }
    }

    /** An in-app broadcast named by collectActions. */
    public void onReceive(Context context, Intent intent) {
    }

    @Override
    public void onBusCall(String eventName, Object... params) {
    }

    /** Adds the broadcast actions this presenter hears. */
    public void collectActions(ArrayList<String> actionList) {
    }

    /** The screen is gone: stop hearing broadcasts and drop the view. */
    public void onDestroy() {
        if (receiver != null) {
            LocalBroadcastHelper.unregister(receiver);
            receiver = null;
        }
        view = null;
    }
}
